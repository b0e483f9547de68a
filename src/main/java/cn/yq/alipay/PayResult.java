/*
 * Turns the string map from PayTask.payV2 into three fields and answers whether the status means
 * success.
 */
package cn.yq.alipay;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class PayResult {

	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(Map<String, String> rawResult) {

		// A null or empty map leaves resultStatus, result and memo all null, so isSuc then returns
		// false.
		if (rawResult == null) {
			return;
		}

		if (rawResult.size() == 0) {
			return;
		}

		Set<String> keySet = rawResult.keySet();
		// Only the three known keys are copied; any other key is ignored.
		for (String key : keySet) {
			if (TextUtils.equals(key, "resultStatus")) {
				this.resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				this.result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				this.memo = rawResult.get(key);
			}
		}
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public boolean isSuc() {
		if (TextUtils.isEmpty(resultStatus)) {
			return false;
		}
		// Spaces are trimmed first, so " 9000 " counts as success while "6001" does not.
		return "9000".equals(resultStatus.trim());

	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	/**
	 * Nulls print as the word null: status 9000 with no memo and result abc gives 9000#null#abc.
	 */
	public String toStr() {
		return resultStatus + "#" + memo + "#" + result;
	}
}
