/*
 * Picks one push-service implementation when the shared instance is first requested, then forwards
 * each push call to it. The constructor tests bit flags from AppConstants' push platform against
 * NotchUtil's device-maker checks in a fixed order and loads the chosen class by passing its name
 * and "get" to ReflectionUtil.invoke; when no flag-and-device pair matches it falls back to the
 * Umeng class. Each overridden method first checks the helper field and does nothing, or returns
 * null, when it is unset. The nested holder class defers construction to the first getInstance
 * call.
 */
package cn.elnelix.jfyd.v1.push;

import android.content.Context;
import android.os.Bundle;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.push.PushTokenUploader;
import cn.nb.base.bus.LogUtil;
import cn.nb.base.hk.ReflectionUtil;
import cn.nb.base.notch.NotchUtil;

import com.blankj.utilcode.util.ProcessUtils;

public final class PushDispatcher extends PushTokenUploader {

    /**
     * Log tag built from the simple class name, so entries read PushDispatcher.
     */
    private final String TAG = PushDispatcher.class.getSimpleName();

    /**
     * Stays null if the reflective call returns null or throws before assignment; every forwarding
     * method checks this first.
     */
    private PushTokenUploader helper;

    private PushDispatcher() {
        try {
            // 根据设备类型选择初始化--start
            int platform = AppConstants.INSTANCE.getPushPlatform();
            // The first branch whose flag and device check both pass wins: platform 12 has bits 4
            // and 8 set, so a Huawei device gets the Huawei helper and a Xiaomi device fails that
            // branch and gets the Xiaomi one.
            if ((platform & 4) > 0 && NotchUtil.isHuaWei()) {
                helper = (PushTokenUploader) ReflectionUtil.invoke("cn.melvirex.hw.PushHelperImplByHW", "get", null, null, null);
                LogUtil.d(TAG, "platform=" + platform + ",选中[HUAWEI]");
            } else if ((platform & 8) > 0 && NotchUtil.isXiaoMi()) {
                helper = (PushTokenUploader) ReflectionUtil.invoke("cn.melvirex.xm.PushHelperImplByXiaoMi", "get", null, null, null);
                LogUtil.d(TAG, "platform=" + platform + ",选中[XiaoMi]");
            } else if ((platform & 0x10) > 0 && NotchUtil.isOppo()) {
                helper = (PushTokenUploader) ReflectionUtil.invoke("cn.melvirex.oppo.PushHelperImplByOppo", "get", null, null, null);
                LogUtil.d(TAG, "platform=" + platform + ",选中[OPPO]");
            } else if ((platform & 0x20) > 0 && NotchUtil.isVivo()) {
                helper = (PushTokenUploader) ReflectionUtil.invoke("cn.melvirex.vivo.PushHelperImplByVivo", "get", null, null, null);
                LogUtil.d(TAG, "platform=" + platform + ",选中[VIVO]");
            } else {
                // Reached with no flag requirement, so platform 0 or an unrecognised device still
                // gets the Umeng helper.
                helper = (PushTokenUploader) ReflectionUtil.invoke("cn.melvirex.umeng.PushHelperImplByUmeng", "get", null, null, null);
                LogUtil.d(TAG, "platform=" + platform + ",选中[Umeng]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "errMsg=", e);
        }
    }

    /**
     * The first call loads SingletonHolder, which runs the constructor once; class initialization
     * makes concurrent first calls see the same instance.
     */
    public static PushDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void deleteToken(final Context context, Bundle params) {
        if (null == helper) {
            return;
        }
        helper.deleteToken(context, params);
    }

    @Override
    public String getPushType() {
        // Null here also stops init from treating the helper as Umeng, since init only reaches
        // that check with a non-null helper.
        return (null != helper) ? helper.getPushType() : null;
    }

    @Override
    public String getToken(final Context context, Bundle params) {
        if (null == helper) {
            LogUtil.d(TAG, "getToken(),mHelper is null");
            return null;
        }
        return helper.getToken(context, params);
    }

    @Override
    public void init(final Context context) {
        if (null == helper) {
            LogUtil.d(TAG, "init(),mHelper is null");
            return;
        }
        // By default init runs only in the app's main process and is refused in any other.
        boolean canInvokeInitMethod = ProcessUtils.isMainProcess();
        // The type comparison ignores case, so "Umeng" or "UMENG" also lets init run in every
        // process.
        if ("umeng".equalsIgnoreCase(helper.getPushType())) {
            //原因：PUSH为友盟推送
            canInvokeInitMethod = true;
        }
        LogUtil.d(TAG, "init(),helper.pushType=" + helper.getPushType() + ",canInvokeInitMethod=" + canInvokeInitMethod);
        if (canInvokeInitMethod) {
            helper.init(context);
        } else {
            LogUtil.e(TAG, "init(),can't call init method");
        }
    }

    @Override
    public void onActivityCreated(final Context context) {
        if (null == helper) {
            return;
        }
        if (AppConstants.INSTANCE.isDebugMode()) {
            // This makes an extra getToken call with null params only for the debug log, before
            // the helper sees the activity.
            LogUtil.i(TAG, "onActivityCreated(),pushType=" + getPushType() + ",token=" + helper.getToken(context,  null));
        }
        helper.onActivityCreated(context);
    }

    @Override
    public void setNotificationOnOff(Context context, boolean isOpen, Bundle params) {
        if (null == helper) {
            return;
        }
        helper.setNotificationOnOff(context, isOpen, params);
    }

    /**
     * INSTANCE is created when this class is first used, and only getInstance refers to it.
     */
    private static class SingletonHolder {
        private static final PushDispatcher INSTANCE = new PushDispatcher();

        static PushDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
