/*
 * Creates payment implementations by class name through reflection, so each class is loaded only
 * when asked for. The named class needs a public constructor taking an Activity and must extend
 * BasePay, or the cast fails.
 */
package cn.yq.pay;

import android.app.Activity;

import java.lang.reflect.Constructor;

public class PayUtil {
	// 修改此处的类路径，进行其它两方支付的动态反射做处理。
	private final static String QQPAY_CLASS_PATH = "cn.yq.qqpay.PayImplByQQWallet";
	private final static String WXPAY_CLASS_PATH = "cn.yq.wxpay.WXPayImp";
	private final static String ZFBPAY_CLASS_PATH = "cn.yq.alipay.PayImplByZFB";

	public static SXPay getSXPayByQQ(Activity act) throws Exception {
		return getSXPayInstance(QQPAY_CLASS_PATH, act);
	}

	public static SXPay getSXPayByWx(Activity act) throws Exception {
		return getSXPayInstance(WXPAY_CLASS_PATH, act);
	}

	public static SXPay getSXPayByZFB(Activity activity) throws Exception {
		return getSXPayInstance(ZFBPAY_CLASS_PATH, activity);
	}

	/**
	 * 相关支付类不存在的情况下，此处会抛出异常；
	 */
	private static BasePay getSXPayInstance(String classPath, Activity act) throws Exception {
		// Failures in Class.forName, getConstructor and newInstance reach the caller as
		// exceptions.
		Class<?> clazz = Class.forName(classPath);
		Constructor<?> constructor = clazz.getConstructor(Activity.class);
		return (BasePay) constructor.newInstance(act);
	}

}
