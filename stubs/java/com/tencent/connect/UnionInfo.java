// Stand-in for the QQ SDK (com.tencent.tauth, com.tencent.connect): not served on Maven Central; only the members this app calls. Sign-in is simulated, with no QQ app or server.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The signed-in user's union id. */
public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers with the open id and a union id derived from app id and open id. */
    public void getUnionId(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in", null));
            return;
        }
        String openId = token.getOpenId();
        byte[] seed = (token.getAppId() + ":" + openId).getBytes(StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        try {
            answer.put("client_id", token.getAppId());
            answer.put("openid", openId);
            answer.put("unionid", "UID_" + UUID.nameUUIDFromBytes(seed).toString().replace("-", "").toUpperCase());
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(answer);
    }
}
