// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/** The app's receiver of push events. The reg id is handed back through the PushClient callbacks, and no server sends here. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
