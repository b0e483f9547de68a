// Stand-in for the QQ SDK (com.tencent.tauth, com.tencent.connect): not served on Maven Central; only the members this app calls. Sign-in is simulated, with no QQ app or server.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in user's profile. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers with a profile made from the open id (there is no QQ server): a nickname, and empty
     * gender, province and city.
     */
    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in", null));
            return;
        }
        String openId = token.getOpenId();
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ" + openId.substring(Math.max(0, openId.length() - 6)));
            answer.put("gender", "");
            answer.put("province", "");
            answer.put("city", "");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(answer);
    }
}
