// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.ups.VUpsManager;

/** The app's push client. */
public final class PushClient {
    private static PushClient instance;

    private final Context context;
    private boolean initialized;
    private volatile String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    /** Turns push on by registering this install's token; answers 0, or 1 when initialize() has not run. */
    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1);
            return;
        }
        VUpsManager.getInstance().registerToken(context, null, null, null, result -> {
            regId = result.getToken();
            listener.onStateChanged(result.getReturnCode());
        });
    }

    /** The reg id once push was turned on, else null. */
    public String getRegId() {
        return regId;
    }
}
