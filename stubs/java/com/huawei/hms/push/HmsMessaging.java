// Stand-in for Huawei push (com.huawei.hms, com.huawei.hmf.tasks, com.huawei.agconnect): not served on Maven Central; only the members this app calls. There is no push server: the token is made once per install.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** Switches push messages on and off; with no push server both finish at once. */
public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return new Task<>();
    }

    public Task<Void> turnOffPush() {
        return new Task<>();
    }
}
