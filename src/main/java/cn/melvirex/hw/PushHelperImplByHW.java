/*
 * Obtains the HMS push token, keeps it in memory and passes it to the inherited upload step. init
 * fetches the token on an IO worker, and setToken stores it in mTokenRef before calling
 * uploadTokenToServer. getToken then reads the stored value. One instance exists, reached through
 * get().
 */
package cn.melvirex.hw;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;

import com.blankj.utilcode.util.ThreadUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByHW extends PushTokenUploader {

    private final String TAG = PushHelperImplByHW.class.getSimpleName();

    private PushHelperImplByHW() {
    }

    public static PushHelperImplByHW get() {
        return Tmp1Factory.getInstance();
    }

    /**
     * Reads the app id from the AGConnect services config; deleteToken passes it with the "HCM"
     * scope.
     */
    private String getAppID(Context ctx) {
        return AGConnectServicesConfig.fromContext(ctx).getString("client/app_id");
    }

    /**
     * Holds the latest token and stays null until setToken runs; it is written from callbacks and
     * read by getToken on other threads.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    @Override
    public void deleteToken(Context ctx, Bundle bundle) {
        try {
            // Any exception here, including a failed config lookup, is logged and not rethrown.
            HmsInstanceId.getInstance(ctx).deleteToken(getAppID(ctx), "HCM");
            LogUtil.i(TAG, "deleteToken(),success");
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteToken(),failed,errMsg=", e);
        }
    }

    @Override
    public String getPushType() {
        return "Huawei";
    }

    @Override
    public String getToken(Context ctx, Bundle filterParams) {
        return mTokenRef.get();
    }

    @Override
    public void init(Context ctx) {
        // A value returned by doInBackground goes to onSuccess, and a thrown error goes to onFail.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                LogUtil.e(TAG, "init_onFail(),errMsg=" + throwable.getMessage());
            }

            @Override
            public String doInBackground() throws Throwable {
                String appId = "YOUR_HUAWEI_APP_ID";
                String token = HmsInstanceId.getInstance(ctx).getToken(appId, "HCM");
                return token;
            }

            @Override
            public void onSuccess(String token) {
                LogUtil.i(TAG, "init_onSuccess(),token=" + token);
                setToken(token, "init()");
            }
        });
    }

    @Override
    public void setNotificationOnOff(Context context, boolean value, Bundle bundle) {
        HmsMessaging instance = HmsMessaging.getInstance(context);
        if (value) {
            // The listeners are empty, so the result of switching push on or off is not reported
            // to the caller.
            instance.turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        } else {
            instance.turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        }
    }

    /**
     * Stores the token before uploading, so getToken returns the new token from the moment the
     * upload starts.
     */
    void setToken(String token, String tag) {
        mTokenRef.set(token);
        LogUtil.d(TAG, "setToken(),from=" + tag + ",token=" + token);
        uploadTokenToServer(token, null);
    }

    /**
     * Holder class: the JVM initializes it once, on the first get(), so every caller receives the
     * same lazily built instance.
     */
    private static class Tmp1Factory {
        private final static PushHelperImplByHW INSTANCE = new PushHelperImplByHW();

        static PushHelperImplByHW getInstance() {
            return Tmp1Factory.INSTANCE;
        }
    }
}
