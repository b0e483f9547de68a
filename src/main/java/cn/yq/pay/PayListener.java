/*
 * Callback through which a payment implementation reports success or failure with a free-form
 * payload.
 */
package cn.yq.pay;

public interface PayListener {
	void onPaySuc(Object param);

	void onPayFail(Object param);
}
