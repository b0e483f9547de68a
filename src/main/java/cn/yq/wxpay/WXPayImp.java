/*
 * Starts WeChat payments through the OpenSDK. The constructor builds an IWXAPI for the configured
 * app id and registers it. startPay then reads a map of order fields and sends either an
 * auto-renewal business request or a regular PayReq. Results are not reported through PayListener,
 * since setListener keeps nothing and startPay always returns null.
 */
package cn.yq.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.yq.pay.BasePay;
import cn.yq.pay.PayListener;
import cn.yq.pay.order.WXOrderConstants;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayImp extends BasePay {

	private static final String TAG = "WXPayImp";

	private final IWXAPI mWXEngine;

	public WXPayImp(Activity act) {
		super(act);
		final String appId = WXOrderConstants.APP_ID(act);// 微信的AppId；
		this.mWXEngine = WXAPIFactory.createWXAPI(act, appId, true);
		this.mWXEngine.registerApp(appId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void setParams(Object... params) {
	}

	@Override
	public void setListener(PayListener listener) {
		// do nothing
	}

	@Override
	public Object startPay(Object param) {
		// Any non-map parameter, including null, is only logged.
		if (param instanceof Map) {

			Log.i(TAG, "startPay(),param=" + param);

			@SuppressWarnings("unchecked")
			final Map<String, ?> value = (Map<String, ?>) param;

			// Only the presence of the key matters, not its value.
			if (value.containsKey(WXOrderConstants.AUTO_RENEWAL)) {

				WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
				HashMap<String, String> bundle = new HashMap<String, String>(2);
				// The prepayId entry doubles as the entrustment id; a non-String value throws
				// ClassCastException.
				bundle.put("pre_entrustweb_id", (String) value.get("prepayId"));
				req.businessType = 12;
				req.queryInfo = bundle;
				mWXEngine.sendReq(req);

			} else {

				final PayReq request = new PayReq();
				request.appId = (String) value.get("appId");
				request.partnerId = (String) value.get("partnerId");
				request.prepayId = (String) value.get("prepayId");
				request.packageValue = (String) value.get("packageValue");
				request.nonceStr = (String) value.get("nonceStr");
				// The map key is lowercase timestamp, while the field is timeStamp.
				request.timeStamp = (String) value.get("timestamp");
				request.sign = (String) value.get("sign");

				boolean isPrmsLegal = request.checkArgs();
				// A failed check is only logged; the request is still sent.
				if (!isPrmsLegal) {
					Log.e(TAG, "startPay(),参数不合法");
				}

				/** 调起支付接口,该接口是异步方法,无法确认支付状态 */
				final boolean isSendSuc = mWXEngine.sendReq(request);
				if (!isSendSuc) {
					Log.e(TAG, "startPay(),isSendSuc=false");
				} else {
					Log.i(TAG, "startPay(),isSendSuc=true");
				}
			}
		} else {
			Log.e(TAG, "startPay(),param not map");
		}
		return null;
	}

}
