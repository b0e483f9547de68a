package cn.elnelix.jfyd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.elnelix.jfyd.share.ShareImplByWX;
import cn.elnelix.jfyd.share.ShareUtil;
import cn.elnelix.jfyd.v1.share.Platform2;
import cn.elnelix.jfyd.v1.share.TokenResult2;
import cn.nb.base.bus.LogUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * WeChat opens this screen (as .wxapi.WXEntryActivity) with the answer to a request sent by
 * ShareImplByWX. A login answer (SendAuth.Resp) carries a code, traded here for the access token;
 * the token goes on to ShareUtil.onResultForGetToken, which fetches the user info for the waiting
 * UserInfoRequest (LoginActivity). Share answers only close the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";
	private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
	private static final int WHAT_ACCESS_TOKEN = 1;

	/** openid of the last WeChat login, or null. */
	private static volatile String openID;

	public static String getOpenID() {
		return openID;
	}

	/** Receives the access_token answer; outlives this screen, which finishes at once. */
	private static final Handler TOKEN_HANDLER = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != WHAT_ACCESS_TOKEN) {
				return;
			}
			TokenResult2 token;
			try {
				JSONObject json = new JSONObject(msg.getData().getString("result"));
				String openid = json.getString("openid");
				// Same order as the refresh in ShareImplByWX: openid, access token, refresh token.
				token = new TokenResult2(Platform2.WX.name(), openid, json.getString("access_token"),
						json.getString("refresh_token"), true);
				token.setScope(json.optString("scope"));
				openID = openid;
			} catch (Exception e) {
				LogUtil.e(TAG, "access_token failed,errMsg=" + e.getMessage());
				token = failedToken();
			}
			ShareUtil.INSTANCE.onResultForGetToken(token);
		}
	};

	private static TokenResult2 failedToken() {
		return new TokenResult2(Platform2.WX.name(), null, null, null, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareImplByWX.getInstance().getWxApi().handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		ShareImplByWX.getInstance().getWxApi().handleIntent(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (!(resp instanceof SendAuth.Resp)) {
			return;
		}
		SendAuth.Resp authResp = (SendAuth.Resp) resp;
		if (authResp.errCode != BaseResp.ErrCode.ERR_OK || TextUtils.isEmpty(authResp.code)) {
			LogUtil.e(TAG, "onResp(),errCode=" + authResp.errCode + ",errStr=" + authResp.errStr);
			ShareUtil.INSTANCE.onResultForGetToken(failedToken());
			return;
		}
		String url = String.format(
				"https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
				WX_APP_ID, WX_APP_SECRET, authResp.code);
		NetworkUtil.sendWxAPI(TOKEN_HANDLER, url, WHAT_ACCESS_TOKEN);
	}
}
