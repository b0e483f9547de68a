// Stand-in for the QQ SDK (com.tencent.tauth, com.tencent.connect): not served on Maven Central; only the members this app calls. Sign-in is simulated, with no QQ app or server.
package com.tencent.tauth;

/** Receives the outcome of a QQ request; onComplete gets a JSONObject. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
