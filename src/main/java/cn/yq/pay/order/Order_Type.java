/*
 * Order kinds with numeric codes. intValueOf maps 1 to 3 back to their constants and any other
 * number, such as 0 or 99, to UNKNOWN.
 */
package cn.yq.pay.order;

public enum Order_Type {
	UNKNOWN(99), // 未知
	BUY(1), // 买断
	REWARD(2), // 打赏
	SUBSCRIBE(3);// 订阅 -- 连载

	int value;

	private Order_Type(int value) {
		this.value = value;
	}

	public static Order_Type intValueOf(int feildValue) {
		if (feildValue == 1) {
			return BUY;
		}

		if (feildValue == 2) {
			return REWARD;
		}

		if (feildValue == 3) {
			return SUBSCRIBE;
		}

		return UNKNOWN;
	}

	public int getValue() {
		return value;
	}

}
