/*
 * Handles the notch on pre-API 28 devices chosen by NotchUtil's isHuaWei check, replacing the
 * parent's cutout logic with reflective calls into the vendor classes LayoutParamsEx and
 * HwNotchSizeUtil. The window comes from the parent's getSelfWindow, so init must precede every
 * call. Reflection failures are caught and leave the default result.
 */
package cn.nb.base.notch;

import android.annotation.SuppressLint;
import android.view.Window;
import android.view.WindowManager;

import cn.nb.base.bus.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class NotchImplByHuaWei extends NotchImplByAndroidP {
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;//是否允许在刘海区显示

    /**
     * Wraps the window's current LayoutParams in a LayoutParamsEx and calls addHwFlags on that
     * wrapper with FLAG_NOTCH_SUPPORT; if the vendor class is missing, the exception is printed
     * and ignored.
     */
    private static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(lp);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the full-screen helper but calls clearHwFlags with the same flag.
     */
    private static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(lp);
            Method method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needed even though its body matches the parent's: the helpers are private statics, so only
     * this copy calls the vendor versions instead of the parent's cutout-mode ones.
     */
    @Override
    public void enableNotchScreen(boolean fullScreen) {
        try {
            Window window = getSelfWindow();
            if (fullScreen) {
                setFullScreenWindowLayoutInDisplayCutout(window);
            } else {
                setNotFullScreenWindowLayoutInDisplayCutout(window);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects getNotchSize to return an int array of width then height. If loading or invoking
     * fails, the array stays {0, 0} and the result is 0 x 0, whose zero height NotchUtil later
     * replaces with the status bar height.
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize ret = new NotchSize();
        int[] notchSize = {0, 0};

        try {
            Class<?> HwNotchSizeUtil = null;
            Window window = getSelfWindow();
            if (window != null) {
                // Prefers the window context's class loader and falls back to Class.forName when
                // no window is bound.
                HwNotchSizeUtil = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            } else {
                HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            }
            Method method = HwNotchSizeUtil.getMethod("getNotchSize");
            notchSize = (int[]) method.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            LogUtil.e("test", "getNotchSize Exception");
        }
        ret.setWidth(notchSize[0]);
        ret.setHeight(notchSize[1]);
        return ret;
    }

    /**
     * Skips the parent's DisplayCutout check and asks hasNotchInScreen directly.
     */
    @Override
    public boolean isNotchScreen() {
        boolean ret = false;
        Window window = getSelfWindow();
        if (window == null) return ret;
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            @SuppressLint("PrivateApi") Class<?> clazz = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method_hasNotchInScreen = clazz.getMethod("hasNotchInScreen");
            method_hasNotchInScreen.setAccessible(true);
            ret = (boolean) method_hasNotchInScreen.invoke(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
