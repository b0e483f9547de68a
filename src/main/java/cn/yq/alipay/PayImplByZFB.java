/*
 * Wraps the Alipay SDK behind the SXPay contract. startPay passes an order string to PayTask.payV2
 * and returns its result map parsed into a PayResult, so the outcome comes back directly.
 * payInterceptorWithUrl lets the SDK take over a web page URL and reports any non-blank return URL
 * through the listener from setListener.
 */
package cn.yq.alipay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.yq.pay.BasePay;
import cn.yq.pay.PayListener;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.Map;

public class PayImplByZFB extends BasePay {

	private static final String TAG = "PayImplByZFB";

	/**
	 * Set by setListener and read only in the H5 pay callback; while it is null, the callback
	 * result is dropped.
	 */
	private PayListener listener;
	private final PayTask payTask;

	public PayImplByZFB(Activity act) {
		super(act);
		this.payTask = new PayTask(act);
	}

	@Override
	public Object auth(Object... param) {
		Log.e(TAG, "auth()");
		// An empty param array or a null first element throws here before any SDK call.
		String srcAppId = param[0].toString();
		AuthTask authTask = new AuthTask(this.getActivity());
		return authTask.authV2(srcAppId, true);
	}

	@Override
	public Object payInterceptorWithUrl(Object... param) {

		String url = param[0].toString();

		Log.e(TAG, "payInterceptorWithUrl()");

		// Stays false when the SDK call throws, since the exception is only printed.
		boolean hadIntercepted = false;
		try {
			hadIntercepted = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
				@Override
				public void onPayResult(H5PayResultModel result) {

					if (result == null) {
						return;
					}

					final String url = result.getReturnUrl();
					if (null != url && url.trim().length() > 0) {
						if (listener != null) {
							listener.onPaySuc(url);
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hadIntercepted;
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
		this.listener = listener;
	}

	@Override
	public Object startPay(Object param) {
		Log.e(TAG, "startPay(),param=" + param);
		String orderInfo = param.toString();

		Map<String, String> map = payTask.payV2(orderInfo, true);
		PayResult pr = new PayResult(map);
		Log.e(TAG, "startPay(),pr.toStr()=" + pr.toStr());
		return pr;
	}

}
