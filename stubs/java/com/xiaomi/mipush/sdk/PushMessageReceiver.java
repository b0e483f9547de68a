// Stand-in for Xiaomi push (com.xiaomi.mipush): not served on Maven Central; only the members this app calls. There is no push server: registering gives a reg id made once per install.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

/** The app's receiver of push results; a command result goes to onReceiveRegisterResult (for "register") and onCommandResult. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_RESULT_CODE = "result_code";
    static final String EXTRA_ARGUMENT = "argument";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (command == null) {
            return;
        }
        String argument = intent.getStringExtra(EXTRA_ARGUMENT);
        MiPushCommandMessage message = new MiPushCommandMessage(command, intent.getLongExtra(EXTRA_RESULT_CODE, -1L),
                argument == null ? Collections.emptyList() : Collections.singletonList(argument));
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
