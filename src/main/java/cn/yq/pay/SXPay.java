/*
 * Common contract for every payment provider: startPay begins a payment, setListener registers
 * result callbacks, and Activity lifecycle hooks are forwarded to it.
 */
package cn.yq.pay;

import android.content.Intent;

public interface SXPay {

	Object startPay(Object param);

	void setParams(Object... param);

	Object auth(Object... param);

	void setListener(PayListener listener);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);

	/**
	 * 拦截支付宝派发来的URL；本方法只用于支付宝；
	 */
	Object payInterceptorWithUrl(Object... param);

	void handPaypalService(boolean autoPay);

}
