// Stand-in for Umeng common (com.umeng.commonsdk): the real SDK reports to Umeng's servers, which no run here may reach; only the members this app calls. Nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

/** Umeng's set-up: remembers that init ran and gives this install an id. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d(TAG, "log " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.d(TAG, "preInit " + appKey + " channel=" + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
        Log.d(TAG, "init deviceType=" + deviceType);
    }

    public static boolean getInitStatus() {
        return initialized;
    }

    /** This install's id, made once; null before init, as the app checks. */
    public static String getUMIDString(Context context) {
        if (!initialized) return null;
        SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }

    /** No device here has an OAID service, so the answer is null. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
