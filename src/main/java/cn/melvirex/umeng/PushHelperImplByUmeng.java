package cn.melvirex.umeng;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Umeng push channel, the one PushDispatcher falls back to. It keeps the device token as its token
 * and uploads each new one. There is one instance, held lazily by the holder class.
 */
public class PushHelperImplByUmeng extends PushTokenUploader {

    private PushHelperImplByUmeng() {
    }

    public static PushHelperImplByUmeng get() {
        return PushHelperImplByUmeng.Tmp5Factory.getInstance();
    }

    /**
     * Stays null until register reports success.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    @Override
    public void init(Context context) {
        LogUtil.d(TAG, "init()");
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.i(TAG, "onSuccess(),deviceToken=" + deviceToken);
                setToken(deviceToken, "register()");
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtil.e(TAG, "onFailure(),errCode=" + errCode + ",errDesc=" + errDesc);
            }
        });
    }

    @Override
    public void onActivityCreated(Context activity) {
        PushAgent.getInstance(activity).onAppStart();
    }

    /**
     * Each call replaces the stored token and triggers a fresh upload.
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

    /**
     * PushDispatcher compares this ignoring case: "umeng" may init outside the main process.
     */
    @Override
    public String getPushType() {
        return "Umeng";
    }

    @Override
    public void setNotificationOnOff(Context context, boolean value, Bundle bundle) {

    }

    private static class Tmp5Factory {
        private final static PushHelperImplByUmeng INSTANCE = new PushHelperImplByUmeng();

        static PushHelperImplByUmeng getInstance() {
            return PushHelperImplByUmeng.Tmp5Factory.INSTANCE;
        }
    }
}
