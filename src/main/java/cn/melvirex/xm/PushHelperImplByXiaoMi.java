/*
 * Registers the app with MiPush and keeps the register ID as the push token. init registers only
 * in the main process. The ID later reaches setToken through
 * XiaoMiMessageReceiver.onReceiveRegisterResult, which stores it for getToken and uploads it. In
 * debug mode the instance also serves as the SDK logger, routing its messages to LogUtil.
 */
package cn.melvirex.xm;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;

import com.blankj.utilcode.util.ProcessUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByXiaoMi extends PushTokenUploader implements LoggerInterface {

    private final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    private final String AppSecret = "YOUR_XIAOMI_APP_SECRET";


    private PushHelperImplByXiaoMi() {
    }

    public static PushHelperImplByXiaoMi get() {
        return PushHelperImplByXiaoMi.Tmp2Factory.getInstance();
    }

    /**
     * Null until the receiver delivers a register ID.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    @Override
    public void init(Context context) {
        LogUtil.d(TAG, "init()");
        // Other processes of the app skip registration, so registerPush is called from one process
        // only.
        if (ProcessUtils.isMainProcess()) {
            // 跟小米云服务器对接，客户端初始化信息。
            MiPushClient.registerPush(context, APP_ID, APP_KEY);
            if (AppConstants.INSTANCE.isDebugMode()) {
                Logger.setLogger(context, this);//设置消息日志
            }
        }
    }

    @Override
    public void log(String msg) {
        LogUtil.i(TAG, "log_1(),msg=" + msg);
    }

    /**
     * Tags from the SDK are ignored.
     */
    @Override
    public void setTag(String tag) {

    }

    /**
     * Package-private for XiaoMiMessageReceiver; stores the ID, then uploads it.
     */
    void setToken(String token, String tag) {
        mTokenRef.set(token);
        LogUtil.d(TAG, "setToken(),from=" + tag + ",token=" + token);
        uploadTokenToServer(token, null);
    }

    @Override
    public void log(String msg, Throwable t) {
        // SDK errors go to LogUtil at error level, with the throwable's message.
        LogUtil.e(TAG, "log_2(),msg=" + msg + ",errMsg=" + t.getMessage());
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {
    }

    @Override
    public String getPushType() {
        return "Xiaomi";
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return mTokenRef.get();
    }

    @Override
    public void setNotificationOnOff(Context context, boolean vlaue, Bundle bundle) { }

    /**
     * Holder class created once by the JVM on the first get().
     */
    private static class Tmp2Factory {
        private final static PushHelperImplByXiaoMi INSTANCE = new PushHelperImplByXiaoMi();

        static PushHelperImplByXiaoMi getInstance() {
            return PushHelperImplByXiaoMi.Tmp2Factory.INSTANCE;
        }
    }

}
