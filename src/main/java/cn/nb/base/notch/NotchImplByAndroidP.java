/*
 * Detects and configures a display notch for one window, preferring the API 28 DisplayCutout and
 * falling back to vendor probes. init keeps a weak reference to the window, and isNotchScreen
 * caches that window's decor view in wrView and checks its root insets for a cutout. getNotchSize
 * measures the cutout from that cached view, so it yields a size only after isNotchScreen has run.
 * enableNotchScreen either lets the window lay out into the cutout or keeps it out. Reflection and
 * vendor lookups catch and print their failures, returning false or leaving the result unchanged.
 */
package cn.nb.base.notch;

import android.annotation.SuppressLint;
import android.graphics.Region;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import cn.nb.base.bus.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class NotchImplByAndroidP implements OpNotch {
    private static final String TAG = NotchImplByAndroidP.class.getSimpleName();
    /**
     * Held weakly so this object does not keep the window alive; once the window is collected,
     * getSelfWindow returns null and every method returns its no-notch result.
     */
    protected WeakReference<Window> winRef;
    /**
     * Written only by isNotchScreen on API 28 and above; getNotchSize reads it, so before that
     * call it is null and the size stays unset.
     */
    private WeakReference<View> wrView = null;
    static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT = 0;
    /**
     * 全屏显示，允许窗口延伸进刘海区域。
     */
    static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS = 1;
    static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER = 2;

    private static final int NOTCH_IN_SCREEN_VOIO_MARK = 0x00000020;//是否有刘海屏
    private static final int ROUNDED_IN_SCREEN_VOIO_MARK = 0x00000008;//是否有圆角

    /**
     * Does nothing for a null window or below API 28. Otherwise it sets full-screen system UI
     * flags and the ALWAYS cutout mode, and writes the altered attributes back through
     * setAttributes so the window picks them up.
     */
    private static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                LogUtil.i(TAG, "setFullScreenWindowLayoutInDisplayCutout()");
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches only the cutout mode to NEVER; system UI flags set by the full-screen path are left
     * as they are.
     */
    private static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (null == window) return;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                LogUtil.i(TAG, "setNotFullScreenWindowLayoutInDisplayCutout()");
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Reads the cutout from the view cached by isNotchScreen rather than from the window. Below
     * API 28, or with no cached view, null insets or no cutout, the new NotchSize is returned
     * untouched.
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize ret = new NotchSize();
        View rootView = wrView == null ? null : wrView.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && rootView != null) {
            //获取屏幕信息,Android P
            WindowInsets windowInsets = rootView.getRootWindowInsets();
            DisplayCutout displayCutout = null;

            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            }
            if (displayCutout != null) {
                try {
                    //反射获取是否有boundingRects方法，简单反射
                    boolean hasBoundingRects = false;
                    boolean hasSafeInset = false;

                    // Finds the two getters by scanning the declared methods by name. getBounds is
                    // preferred because it gives both width and height, while getSafeInsetTop
                    // gives only a height.
                    Class clz = Class.forName(DisplayCutout.class.getName());
                    Method[] methods = clz.getDeclaredMethods();
                    if (methods.length > 0) {
                        for (Method each : methods) {
                            if (each.getName().equals("getBounds")) {
                                hasBoundingRects = true;
                            }
                            if (each.getName().equals("getSafeInsetTop")) {
                                hasSafeInset = true;
                            }
                        }
                    }
                    if (hasBoundingRects) {
                        Region realRegion = (Region) clz.getMethod("getBounds").invoke(displayCutout);
                        // Width and height come from the region's bounding box; e.g. left 400, top
                        // 0, right 680 and bottom 90 give width 280 and height 90.
                        int width = realRegion.getBounds().right - realRegion.getBounds().left;
                        int height = realRegion.getBounds().bottom - realRegion.getBounds().top;
                        ret.setWidth(width);
                        ret.setHeight(height);
                    } else if (hasSafeInset) {
                        // Without bounds, the width is set to 0 and the top safe inset stands in
                        // for the height; e.g. an inset of 90 gives 0 x 90.
                        int safeTop = (int) clz.getMethod("getSafeInsetTop").invoke(displayCutout);
                        ret.setWidth(0);
                        ret.setHeight(safeTop);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Returns null when init has not been called or the window has been collected; subclasses
     * reach the window only through this method.
     */
    public Window getSelfWindow() {
        return winRef == null ? null : winRef.get();
    }

    @Override
    public void init(Window window) {
        // Each call replaces the window; the next isNotchScreen() call caches its root view in
        // wrView.
        winRef = new WeakReference<Window>(window);
    }

    /**
     * A missing window returns false. On API 28 and above, a cutout in the root insets means true;
     * otherwise the manufacturer checks decide, including while the insets are still null, e.g.
     * before the decor view is attached. tips records which value was null for the log line.
     */
    @Override
    public boolean isNotchScreen() {
        boolean ret = false;
        Window window = getSelfWindow();
        if (window == null) {
            LogUtil.e(TAG, "isNotchScreen()," + "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT + ",window is null");
            return ret;
        }
        View rootView = window.getDecorView();
        String tips = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && rootView != null) {
            if (wrView == null || wrView.get() != rootView) {
                wrView = new WeakReference<View>(rootView);
            }
            WindowInsets windowInsets = rootView.getRootWindowInsets();
            DisplayCutout displayCutout = null;

            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            }
            if (windowInsets == null) {
                tips = "wi is null";
            } else if (displayCutout == null) {
                tips = "dc is null";
            }
            if (displayCutout != null) {
                ret = true;
            }
        }
        // Only the first matching manufacturer check runs, in the order XiaoMi, Vivo, Oppo,
        // HuaWei; if none matches, ret stays false.
        if (!ret) {
            if (NotchUtil.isXiaoMi()) {
                ret = isNotchScreen_by_miui();
            } else if (NotchUtil.isVivo()) {
                ret = isNotchScreen_by_vivo();
            } else if (NotchUtil.isOppo()) {
                ret = isNotchScreen_by_oppo();
            } else if (NotchUtil.isHuaWei()) {
                ret = isNotchScreen_by_huawei();
            }
        }
        LogUtil.i(TAG, "isNotchScreen()," + "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT + ",ret=" + ret + ",tips=" + tips);
        return ret;
    }

    /**
     * Reads the integer system property ro.miui.notch through SystemProperties loaded by name,
     * with 0 as the default. Only a value of exactly 1 counts as a notch, and any reflection
     * failure yields false.
     */
    private boolean isNotchScreen_by_miui() {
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

    /**
     * Returns the boolean from FtFeature.isFeatureSupport for NOTCH_IN_SCREEN_VOIO_MARK; a missing
     * window, class or method gives false, and failures are both printed and logged.
     */
    public boolean isNotchScreen_by_vivo() {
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

    /**
     * Calls HwNotchSizeUtil.hasNotchInScreen through the window context's class loader; any
     * failure gives false.
     */
    public boolean isNotchScreen_by_huawei() {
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

    /**
     * Asks the package manager whether the system feature com.oppo.feature.screen.heteromorphism
     * is declared; no window or an exception gives false.
     */
    public boolean isNotchScreen_by_oppo() {
        boolean ret = false;
        Window window = getSelfWindow();
        if (window == null) return ret;
        try {
            ret = window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
