/*
 * Detects a notch on pre-API 28 devices matched by isVivo by asking FtFeature whether
 * NOTCH_IN_SCREEN_VOIO_MARK is supported; sizing and enabling are inherited unchanged from the
 * parent.
 */
package cn.nb.base.notch;

import android.annotation.SuppressLint;
import android.view.Window;

import cn.nb.base.bus.LogUtil;

import java.lang.reflect.Method;

public class NotchImplByVivo extends NotchImplByAndroidP {
    private final String TAG = NotchImplByVivo.class.getSimpleName();
    private static final int NOTCH_IN_SCREEN_VOIO_MARK = 0x00000020;//是否有刘海屏
    private static final int ROUNDED_IN_SCREEN_VOIO_MARK = 0x00000008;//是否有圆角

    /**
     * Returns false without a bound window or when the class or method cannot be reached, logging
     * the error as well as printing it.
     */
    @Override
    public boolean isNotchScreen() {
        boolean ret = false;
        try {
            Window window = getSelfWindow();
            if (window == null) return ret;
            ClassLoader classLoader = window.getContext().getClassLoader();
            @SuppressLint("PrivateApi") Class<?> clazz = classLoader.loadClass("android.util.FtFeature");
            Method method_isFeatureSupport = clazz.getMethod("isFeatureSupport", int.class);
            Object obj_ret = method_isFeatureSupport.invoke(clazz, NOTCH_IN_SCREEN_VOIO_MARK);
            ret = (boolean) obj_ret;//是否有凹槽
            LogUtil.i(TAG, "isNotchScreen()," + "ret=" + ret);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "isNotchScreen()," + "errMsg=", e);
        }
        return ret;
    }
}
