/*
 * Carries a platform's token outcome: open id, access and refresh tokens and a success flag, all
 * fixed at construction, plus a scope set later.
 */
package cn.elnelix.jfyd.v1.share;

public class TokenResult2 extends ShareChannel {

    private String accessToken;

    private String openId;

    private String refreshToken;

    private boolean success;

    private String scope;

    /**
     * The scope is not set here; it stays null until setScope runs.
     */
    public TokenResult2(String platform, String openId, String accessToken, String refreshToken, boolean success) {
        // openId comes before accessToken; both are String, so swapping the two arguments still
        // compiles.
        super(platform);
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        // isSuccess reports only this flag, not whether any token is null.
        this.success = success;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
