/*
 * Payment methods with numeric codes 0 to 4 and 99, plus a mapping from a method to its Chinese
 * display label.
 */
package cn.yq.pay.order;

public enum Pay_Method {
	ZFB(0), // 支付宝
	WX(1), // 微信
	WAP(2), // WAP
	APPLE_PAY(3), // 苹果支付

	QQ(4), // QQ钱包支付

	UNKNOWN(99) // 未知方式；
	;

	int value;

	private Pay_Method(int value) {
		this.value = value;
	}

	public static String getNameText(Pay_Method type) {

		if (type == ZFB) {
			return "支付宝";
		} else if (type == WX) {
			return "微信";
		} else if (type == WAP) {
			return "网页";
		} else if (type == QQ) {
			return "QQ";
		} else {
			// Reached for APPLE_PAY, UNKNOWN and null alike, so all three show the unknown label.
			return "未知";
		}
	}

	public static Pay_Method intValueOf(int feildValue) {
		if (feildValue == 0) {
			return ZFB;
		}

		if (feildValue == 1) {
			return WX;
		}

		if (feildValue == 2) {
			return WAP;
		}

		if (feildValue == 3) {
			return APPLE_PAY;
		}

		if (feildValue == 4) {
			return QQ;
		}

		// Any code outside 0 to 4, such as 5 or 99, gives UNKNOWN.
		return UNKNOWN;
	}

	public int getValue() {
		return value;
	}

}
