package cn.elnelix.jfyd.v1.share;

public class TokenResult2 extends ShareChannel {

    private String openId;

    private String appId;

    private String unionId;

    private boolean success;

    private String token;

    /**
     * The token is not set here; it stays null until setToken runs.
     */
    public TokenResult2(String platform, String appId, String openId, String unionId, boolean success) {
        super(platform);
        this.appId = appId;
        this.openId = openId;
        this.unionId = unionId;
        this.success = success;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUnionId() {
        return unionId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
