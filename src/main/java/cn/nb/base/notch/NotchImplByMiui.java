/*
 * Handles the notch on pre-API 28 devices matched by isXiaoMi. Detection reads the ro.miui.notch
 * system property, enabling toggles window extra flags by reflection, and the size comes from
 * framework dimension resources, all through the window bound by init.
 */
package cn.nb.base.notch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Window;

import java.lang.reflect.Method;

public class NotchImplByMiui extends NotchImplByAndroidP {
    private static final int FLAG_NOTCH_SUPPORT = 0x00000100 | 0x00000200;//是否允许在刘海区显示

    /**
     * Invokes Window.addExtraFlags with both bits of FLAG_NOTCH_SUPPORT at once; where that method
     * is absent, the exception is printed and the window is left as is.
     */
    private static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.setAccessible(true);
            method.invoke(window, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the same two bits with clearExtraFlags.
     */
    private static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        try {
            Method method = Window.class.getMethod("clearExtraFlags", int.class);
            method.setAccessible(true);
            method.invoke(window, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridden so that this class's private helpers, not the parent's, are called.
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
     * Looks up notch_height and notch_width as dimen resources of the android package. An
     * identifier of 0 means the resource is absent, so that dimension is left unset;
     * getDimensionPixelSize converts each found value to whole pixels.
     */
    @Override
    public NotchSize getNotchSize() {
        Window window = getSelfWindow();
        NotchSize notchSize = new NotchSize();
        if (window == null) return notchSize;
        Context context = window.getContext();
        if (context == null) return notchSize;
        int pixelId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (pixelId > 0) {
            notchSize.setHeight(context.getResources().getDimensionPixelSize(pixelId));
        }
        pixelId = context.getResources().getIdentifier("notch_width", "dimen", "android");
        if (pixelId > 0) {
            notchSize.setWidth(context.getResources().getDimensionPixelSize(pixelId));
        }
        return notchSize;
    }

    /**
     * Same property check as the parent's isNotchScreen_by_miui, but without the DisplayCutout
     * step: true only when ro.miui.notch equals 1.
     */
    @Override
    public boolean isNotchScreen() {
        boolean ret = false;
        Window window = getSelfWindow();
        if (window == null) return ret;
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            @SuppressLint("PrivateApi") Class<?> clazz = classLoader.loadClass("android.os.SystemProperties");
            Method method_getInt = clazz.getMethod("getInt", new Class[]{String.class, int.class});
            Object obj_ret = method_getInt.invoke(clazz, "ro.miui.notch", 0);
            ret = (int) obj_ret == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
