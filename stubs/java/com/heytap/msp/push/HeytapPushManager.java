// Stand-in for OPPO push (com.heytap.msp.push): not served on Maven Central; only the members this app calls. There is no push server: registering gives a register id made once per install.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/** Registers the app for push. */
public final class HeytapPushManager {
    private static volatile boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    /** Answers onRegister(0, this install's register id), or onError when init() has not run. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (!initialized) {
            callback.onError(-1, "init() has not run");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("register_id", id).apply();
        }
        callback.onRegister(0, id);
    }

    /** Asking for the notification permission needs the OPPO system; nothing is asked here. */
    public static void requestNotificationPermission() {
    }
}
