// Stand-in for Umeng apm (com.umeng.umcrash): the real SDK reports to Umeng's servers, which no run here may reach; only the members this app calls. Logs go to the log.
package com.umeng.umcrash;

import android.util.Log;

/** Custom crash logs, written to the log under the tag UMCrash. */
public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String message, String type) {
        Log.w("UMCrash", type + ": " + message);
    }
}
