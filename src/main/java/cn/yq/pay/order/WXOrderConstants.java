/*
 * Holds the WeChat app id lookup and the map key that switches WXPayImp to the auto-renewal
 * request.
 */
package cn.yq.pay.order;

import android.content.Context;

/**
 * 微信支付相关常量
 */
public final class WXOrderConstants {
	/** 调起微信连续包月的标识； */
	public static final String AUTO_RENEWAL = "auto_renewal";

	public static String APP_ID(Context ctx) {
		return "YOUR_WX_APP_ID";
	}

}
