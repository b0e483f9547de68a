/*
 * Receives WeChat SDK responses, turns each into an OrderInfo and passes it through reflection to
 * a static onPayComplete on OnPayResultCallback, then closes itself. onCreate and onNewIntent both
 * give the current intent to the api field, which calls back onResp; onNewIntent relies on
 * onCreate having set that field.
 */
package cn.elnelix.jfyd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.elnelix.jfyd.pay.OnPayResultCallback;
import cn.yq.pay.order.OrderInfo;
import cn.yq.pay.order.Pay_Method;
import cn.yq.pay.order.WXOrderConstants;
import cn.yq.wxpay.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

public class PayEntryActivity extends Activity implements IWXAPIEventHandler {

	private final String TAG = "WXPayEntryActivity";

	private IWXAPI api;

	private void notifyPayStatus(OrderInfo orderInfo){
		try {
			// Any lookup or invocation failure is only logged, so the caller is never notified in
			// that case.
			Method notifyStatus = OnPayResultCallback.class.getDeclaredMethod("onPayComplete", OrderInfo.class);
			notifyStatus.setAccessible(true);
			notifyStatus.invoke(null, orderInfo);//set null for static method
		} catch (Exception e) {
			Log.e(TAG, "notify recharge fail:" + e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_wxpay);
		api = WXAPIFactory.createWXAPI(this, WXOrderConstants.APP_ID(this));
		api.handleIntent(getIntent(), this);
		Log.e(TAG, "onCreate()");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates the stored intent so later getIntent calls return this newer one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setPayMethod(Pay_Method.WX.name());

		// A null response or any non-OK code is reported with a message of errStr_errCode, e.g. a
		// null errStr and code -2 give "null_-2".
		if(resp == null || resp.errCode != BaseResp.ErrCode.ERR_OK){
			if(resp == null) {
				Log.e(TAG, "resp is null.");
				orderInfo.setResultMsg("resp is null");
			} else {
				Log.e(TAG, "errorMsg:" + resp.errStr + "; errorCode:" + resp.errCode);
				orderInfo.setResultMsg(resp.errStr + "_" + resp.errCode);
			}

			notifyPayStatus(orderInfo);
			finish();
			return;
		}

		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		if(bundle.size() == 0){
			orderInfo.setResultMsg("resp.toBundle() is empty");
			notifyPayStatus(orderInfo);
			finish();
			return;
		}

		int payType = resp.getType();
		if(payType == ConstantsAPI.COMMAND_PAY_BY_WX){
			// The prepay id, read from the response bundle, is the key for finding the stored
			// order.
			String wxOrderId = bundle.getString("_wxapi_payresp_prepayid");
			if(TextUtils.isEmpty(wxOrderId)){
				orderInfo.setResultMsg("wxOrderId is null");
				notifyPayStatus(orderInfo);
				Log.e(TAG, "wxOrderId is null.");
				finish();
				return;
			} else {
				OrderInfo wxOrderInfo = OrderInfo.getWxOrderInfoByWxOrderId(wxOrderId);
				if (wxOrderInfo != null) {
					wxOrderInfo.setStatus(true);
					wxOrderInfo.setWxOrderId(wxOrderId);

					// On this path errCode is ERR_OK, so the message ends in "_0".
					wxOrderInfo.setResultMsg(resp.errStr + "_" + resp.errCode);
					notifyPayStatus(wxOrderInfo);
				} else {
					orderInfo.setResultMsg("wxOrderInfo is null");
					notifyPayStatus(orderInfo);
				}
				finish();
			}
		} else {
			// Non-pay responses close the activity without any notification.
			finish();
		}

		// Runs after finish() on both the pay and non-pay paths, since finish() does not return
		// from this method.
		Log.e(TAG, "respType:" + resp.getType());
	}
}
