/*
 * Receives vivo push callbacks and forwards each new register ID to the shared
 * PushHelperImplByVivo instance, which stores and uploads it; clicks are ignored.
 */
package cn.melvirex.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoMessageReceiver  extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) { }

    @Override
    public void onReceiveRegId(Context context, String token) {
        PushHelperImplByVivo.get().setToken(token, "onReceiveRegId()");
    }
}
