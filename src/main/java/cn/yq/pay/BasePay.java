/*
 * Common base for the payment implementations: keeps the Activity only through a weak reference
 * and gives no-op defaults for the optional SXPay methods.
 */
package cn.yq.pay;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class BasePay implements SXPay {

	public static final int WEIXIN = 1;
	public static final int ALIPAY = 0;

	private final WeakReference<Activity> wrAct;

	public BasePay(Activity act) {
		this.wrAct = new WeakReference<Activity>(act);
	}

	/**
	 * May return null once the Activity has been garbage collected.
	 */
	public final Activity getActivity() {
		return wrAct.get();
	}

	@Override
	public Object auth(Object... param) {
		return null;
	}

	@Override
	public void handPaypalService(boolean autoPay) {
	}

	@Override
	public Object payInterceptorWithUrl(Object... param) {
		return null;
	}

}
