// Stand-in for the QQ SDK (com.tencent.tauth, com.tencent.connect): not served on Maven Central; only the members this app calls. Sign-in is simulated, with no QQ app or server.
package com.tencent.connect.common;

/** Keys of the sign-in answer and the request codes of QQ results. */
public final class Constants {
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
    public static final String PARAM_OPEN_ID = "openid";
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    private Constants() {
    }
}
