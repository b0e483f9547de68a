// Stand-in for the QQ SDK (com.tencent.tauth, com.tencent.connect): not served on Maven Central; only the members this app calls. Sign-in is simulated, with no QQ app or server.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Entry point of QQ sign-in and sharing. */
public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Signs in at once, with no QQ app: each call answers with a new open id and access token, the
     * way the QQ app answers a sign-in.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put(Constants.PARAM_OPEN_ID, newId());
            answer.put(Constants.PARAM_ACCESS_TOKEN, newId());
            answer.put(Constants.PARAM_EXPIRES_IN, String.valueOf(EXPIRES_IN_SECONDS));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(answer);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isReady() {
        return token.isSessionValid();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sign-in answers at once here, so no result is waiting for an activity result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void releaseResource() {
    }

    /** Hands title, summary and link to the QQ app as plain text; fails when QQ is not installed. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY, QQShare.SHARE_TO_QQ_TARGET_URL}) {
            String value = params.getString(key);
            if (!TextUtils.isEmpty(value)) {
                text.append(text.length() == 0 ? "" : "\n").append(value);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(intent);
        listener.onComplete(new JSONObject());
    }
}
