// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push.ups;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Requests the push token. */
public final class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    private VUpsManager() {
    }

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    /** Answers with this install's token, made on first use and kept. */
    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("reg_id", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", token).apply();
        }
        callback.onResult(new TokenResult(0, token));
    }
}
