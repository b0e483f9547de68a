/*
 * Turns on vivo push and collects a token from up to three sources: the register ID after
 * turnOnPush succeeds, the token from VUpsManager.registerToken, and
 * VivoMessageReceiver.onReceiveRegId. Each one goes through setToken, so getToken returns
 * whichever arrived last, and every arrival is uploaded.
 */
package cn.melvirex.vivo;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;

import com.vivo.push.PushClient;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.VUpsManager;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByVivo extends PushTokenUploader {

    private final String TAG = PushHelperImplByVivo.class.getSimpleName();

    private final String APP_ID = "YOUR_VIVO_APP_ID";
    private final String APP_KEY = "YOUR_VIVO_APP_KEY";
    private final String APP_SECRET = "YOUR_VIVO_APP_SECRET";

    private PushHelperImplByVivo() {
    }

    public static PushHelperImplByVivo get() {
        return PushHelperImplByVivo.Tmp4Factory.getInstance();
    }

    /**
     * Null until one of the token sources succeeds.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    @Override
    public void init(Context context) {
        LogUtil.d(TAG, "init()");

        try {
            PushClient.getInstance(context).initialize();
            // State 0 is treated as success, and only then is the register ID read and stored.
            PushClient.getInstance(context).turnOnPush(i -> {
                LogUtil.i(TAG, "turnOnPush(),state=" + i);
                if (i == 0) {
                    setToken(PushClient.getInstance(context).getRegId(), "turnOnPush()");
                }
            });
            // A null result and a non-zero return code are logged separately; neither one changes
            // the stored token.
            VUpsManager.getInstance().registerToken(context, APP_ID, APP_KEY, APP_SECRET, (TokenResult tokenResult) -> {
                if (tokenResult != null && tokenResult.getReturnCode() == 0) {
                    String token = tokenResult.getToken();
                    LogUtil.i(TAG, "registerToken_1(),token=" + token);
                    setToken(token, "registerToken()");
                } else {
                    if (tokenResult != null) {
                        LogUtil.e(TAG, "registerToken_2(),token获取失败,returnCode=" + tokenResult.getReturnCode());
                    } else {
                        LogUtil.e(TAG, "registerToken_3(),token获取失败,tokenResult is null");
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown by the setup calls themselves; errors inside the lambdas
            // are caught here only if those lambdas run before init returns.
            LogUtil.e(TAG, "registerToken_4(),token获取出错,errMsg=" + e.getMessage());
        }

    }

    /**
     * Package-private so VivoMessageReceiver can pass tokens in; stores the token, then uploads
     * it, on every call.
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
        return "Vivo";
    }

    @Override
    public void setNotificationOnOff(Context context, boolean vlaue, Bundle bundle) { }


    /**
     * Holder class built once by the JVM on the first get(), which VivoMessageReceiver also uses.
     */
    private static class Tmp4Factory {
        private final static PushHelperImplByVivo INSTANCE = new PushHelperImplByVivo();

        static PushHelperImplByVivo getInstance() {
            return PushHelperImplByVivo.Tmp4Factory.INSTANCE;
        }
    }
}
