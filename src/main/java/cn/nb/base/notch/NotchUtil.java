/*
 * Picks one notch helper when the class loads and exposes static calls that bind an Activity's
 * window to it, then detect, enable or measure the notch. The helper is shared, so each Activity
 * call rebinds it to that Activity's window, and getNotchSize works on whichever window was bound
 * last.
 */
package cn.nb.base.notch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.StringUtils;

import com.blankj.utilcode.util.BarUtils;

public class NotchUtil {
    private static final String TAG = NotchUtil.class.getSimpleName();
    private static volatile String DEV_MANUFACTURER = "";//设备(品牌)生产商
    private static volatile NotchImplByAndroidP notchImpl = null;

    static {
        // Joins manufacturer and brand and lower-cases them; e.g. MANUFACTURER "Abc" and BRAND
        // "Xyz" give "abc_xyz". The is* checks match substrings of this value, so either part can
        // select a vendor.
        DEV_MANUFACTURER = StringUtils.toLowerCase(Build.MANUFACTURER + "_" + Build.BRAND);
        // API 28 and above always gets NotchImplByAndroidP, which runs its own vendor fallbacks.
        // Below that, the first matching vendor wins, and other devices get no helper.
        if(isAndroidP()){
            notchImpl = new NotchImplByAndroidP();
        }else if(isHuaWei()){
            notchImpl = new NotchImplByHuaWei();
        }else if(isXiaoMi()){
            notchImpl = new NotchImplByMiui();
        }else if(isVivo()){
            notchImpl = new NotchImplByVivo();
        }else if(isOppo()){
            notchImpl = new NotchImplByOppo();
        }
        if (notchImpl != null) LogUtil.i(TAG, "DEV_MANUFACTURER=" + DEV_MANUFACTURER + ",op=" + notchImpl.getClass().getName());
        else LogUtil.e(TAG, "DEV_MANUFACTURER=" + DEV_MANUFACTURER + ",op is null");
    }
    /**
     * Binds the window, then enables full-screen only when isNotchScreen confirms a notch.
     */
    public static int enableNotchScreen(Activity activity){

        if (activity == null) return -3;//输入的窗口对象为空
        if (notchImpl == null) return -1;//没有适配该类设备或该类设备不支持
        try{
            notchImpl.init(activity.getWindow());
            if (!notchImpl.isNotchScreen()) return -2;//此设备不是刘海屏
            notchImpl.enableNotchScreen(true);//开启、配置刘海屏(全面屏)
            return 1;
        }catch (Exception e){
            return -4;//发生异常
        }
    }
    /**
     * Needs a window bound by an earlier enableNotchScreen or isNotchScreen(Activity) call;
     * without one, or without a notch, it returns a fresh NotchSize.
     */
    public static NotchSize getNotchSize(Context context) {
        NotchSize ret = new NotchSize();
        if (notchImpl == null){
            return ret;
        }
        if(notchImpl.getSelfWindow() == null){
            return ret;
        }
        if (!notchImpl.isNotchScreen()){
            return ret;
        }
        NotchSize notchSize = null;
        try{
            notchSize = notchImpl.getNotchSize();
        }catch (Exception e){
            LogUtil.e(TAG, "getNotchSize(),err_msg=" + e.getMessage());
        }

        if (notchSize == null){
            notchSize = new NotchSize();
        }
        // A height of 0, e.g. from a failed vendor lookup, is replaced by the status bar height
        // from BarUtils.
        if (notchSize.getHeight() == 0){
            notchSize.setHeight(BarUtils.getStatusBarHeight());
        }
        return notchSize;
    }
    private static boolean isAndroidP(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    public static boolean isHuaWei() {
        if (DEV_MANUFACTURER == null) return false;
        return DEV_MANUFACTURER.contains("huawei") || DEV_MANUFACTURER.contains("honor");
    }
    public static boolean isMeiZu() {
        if (DEV_MANUFACTURER == null) return false;
        return DEV_MANUFACTURER.contains("meizu");
    }
    public static boolean isNotchScreen(Activity activity){
        if (notchImpl == null) return false;
        try{
            if(activity == null) return false;
            notchImpl.init(activity.getWindow());
            return notchImpl.isNotchScreen();
        }catch (Exception e){
            LogUtil.e(TAG, "isNotchScreen(),err_msg=" + e.getMessage());
        }
        return false;
    }
    public static boolean isOppo() {
        if (DEV_MANUFACTURER == null) return false;
        return DEV_MANUFACTURER.contains("oppo");
    }
    public static boolean isVivo() {
        if (DEV_MANUFACTURER == null) return false;
        return DEV_MANUFACTURER.contains("vivo");
    }
    public static boolean isXiaoMi() {
        if (DEV_MANUFACTURER == null) return false;
        return DEV_MANUFACTURER.contains("xiaomi");
    }
}
