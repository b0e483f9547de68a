package cn.elnelix.jfyd.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.nb.base.bus.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the WeChat web API: an HTTP GET on a background thread, whose body comes back to the
 * handler as a Message with the given what, under the "result" key of its data (null on failure).
 */
public class NetworkUtil {
	private static final String TAG = "NetworkUtil";
	private static final int TIMEOUT_MILLIS = 15000;

	public static void sendWxAPI(final Handler handler, final String url, final int what) {
		new Thread(() -> {
			Bundle data = new Bundle();
			data.putString("result", httpGet(url));
			Message msg = handler.obtainMessage(what);
			msg.setData(data);
			handler.sendMessage(msg);
		}, "wx-api-" + what).start();
	}

	private static String httpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MILLIS);
			conn.setReadTimeout(TIMEOUT_MILLIS);
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				LogUtil.e(TAG, "httpGet(),responseCode=" + code);
				return null;
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				return out.toString("UTF-8");
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "httpGet(),errMsg=" + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
