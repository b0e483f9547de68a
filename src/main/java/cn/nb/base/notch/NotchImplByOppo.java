/*
 * Handles the notch on pre-API 28 devices matched by isOppo: presence is a declared system
 * feature, and the size is parsed from the ro.oppo.screen.heteromorphism system property.
 */
package cn.nb.base.notch;

import android.view.Window;

import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.StringUtils;

import java.lang.reflect.Method;

public class NotchImplByOppo extends NotchImplByAndroidP {
    /**
     * Reads a string system property by reflection and returns an empty string if the lookup
     * fails.
     */
    private static String get(String key) {
        String ret = "";
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method_get = SystemProperties.getMethod("get", String.class);
            method_get.setAccessible(true);//开启访问权限
            ret = (String) method_get.invoke(SystemProperties.newInstance(), key);
        } catch (Exception e) {
            LogUtil.e("error", "get error() ", e);
        }
        return ret;
    }

    /**
     * Strips the brackets, splits at ':' into two corner points and splits each point at ','. For
     * example, "[100,0:900,80]" gives left 100, top 0, right 900 and bottom 80, so the width is
     * 800 and the height 80. An empty value returns the untouched NotchSize.
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize ret = new NotchSize();
        String notchSize = get("ro.oppo.screen.heteromorphism");
        if (StringUtils.isEmpty(notchSize)) {
            return ret;
        }
        notchSize = notchSize.replace("[", "").replace("]", "");

        String rec1;
        String rec2;
        String[] recs = notchSize.split(":");
        rec1 = recs[0];
        rec2 = recs[1];
        if (StringUtils.isEmpty(rec1) || StringUtils.isEmpty(rec2)) {
            return ret;
        }
        String[] rec1s = rec1.split(",");
        String[] rec2s = rec2.split(",");
        int left = Integer.parseInt(rec1s[0]);
        int top = Integer.parseInt(rec1s[1]);
        int right = Integer.parseInt(rec2s[0]);
        int bottom = Integer.parseInt(rec2s[1]);
        ret.setHeight(bottom - top);
        ret.setWidth(right - left);
        return ret;
    }

    /**
     * Only the feature flag decides; there is no DisplayCutout check.
     */
    @Override
    public boolean isNotchScreen() {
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
