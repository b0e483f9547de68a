/*
 * Registers with the Heytap push SDK and keeps the returned register ID as the push token,
 * uploading it through the inherited uploader. init starts the SDK and registers with the key and
 * secret. The onRegister callback passes a successful ID to setToken, which stores it in mTokenRef
 * for getToken. deleteToken and setNotificationOnOff do nothing.
 */
package cn.melvirex.oppo;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByOppo extends PushTokenUploader {

    private final String TAG = PushHelperImplByOppo.class.getSimpleName();

    private final String APP_ID = "YOUR_OPPO_APP_ID";
    private final String APP_KEY = "YOUR_OPPO_APP_KEY";
    private final String APP_SECRET = "YOUR_OPPO_APP_SECRET";


    private PushHelperImplByOppo() {
    }

    public static PushHelperImplByOppo get() {
        return PushHelperImplByOppo.Tmp3Factory.getInstance();
    }


    /**
     * Null until onRegister reports success; a later success replaces the value.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    @Override
    public void init(Context context) {
        LogUtil.d(TAG, "init()");
        HeytapPushManager.init(context, true);
        HeytapPushManager.register(context, APP_KEY, APP_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                // A response code of 0 is treated as success; any other code is only logged, and
                // no token is stored.
                if (responseCode == 0) {
                    LogUtil.i(TAG, "onRegister(),success,registerID=" + registerID);
                    setToken(registerID, "onRegister()");
                } else {
                    LogUtil.e(TAG, "onRegister(),failed,responseCode=" + responseCode);
                }
            }

            // The remaining callbacks are empty, so errors reported through onError are not
            // logged.
            @Override
            public void onUnRegister(int responseCode) {
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
            }

            @Override
            public void onError(int responseCode, String message) {
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {
            }
        });
        // Runs right after register is called, without waiting for onRegister.
        HeytapPushManager.requestNotificationPermission();// 申请通知权限
    }

    /**
     * Called from the register callback; stores the ID, then uploads it.
     */
    void setToken(String token, String tag) {
        mTokenRef.set(token);
        LogUtil.d(TAG, "setToken(),from=" + tag + ",token=" + token);
        uploadTokenToServer(token, null);
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {

    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return mTokenRef.get();
    }

    @Override
    public String getPushType() {
        return "Oppo";
    }

    @Override
    public void setNotificationOnOff(Context context, boolean value, Bundle bundle) {

    }


    /**
     * Holder class: the JVM builds INSTANCE once, on the first get().
     */
    private static class Tmp3Factory {
        private final static PushHelperImplByOppo INSTANCE = new PushHelperImplByOppo();

        static PushHelperImplByOppo getInstance() {
            return PushHelperImplByOppo.Tmp3Factory.INSTANCE;
        }
    }
}
