/*
 * Holds a user's profile, ids and access token for one platform and keeps a retry count.
 * setProfile writes all six profile fields together, while ids and token have their own setters.
 * The inherited platform checks decide getPlatformType and isPrimary. incrementRetry raises the
 * count and isRetryLimitReached tests it, resetting it to zero whenever it reports the limit.
 */
package cn.elnelix.jfyd.v1.share;

import java.util.concurrent.atomic.AtomicInteger;

public class UserInfoResult extends ShareChannel {

    /**
     * These profile fields are package-private, so other classes in this package can read or write
     * them directly without setProfile.
     */
    String nickname;

    String avatarUrl;

    String gender;

    String city;

    String province;

    String country;

    private String openId;

    private String unionId;

    private String accessToken;

    /**
     * Shared by incrementRetry and isRetryLimitReached; being final keeps the lock in
     * isRetryLimitReached on one object.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);

    public UserInfoResult(String platform) {
        super(platform);
    }

    public void setProfile(String nickname, String avatarUrl, String gender, String city, String province, String country) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCountry() {
        return country;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * "3" for QQ, "2" for WeChat and the rest.
     */
    public String getPlatformType() {
        // Matching ignores case, so "qq_zone" yields "3", while "WX" or a null platform yields
        // "2".
        return isQqPlatform() ? "3" : "2";
    }

    /**
     * WeChat is the primary sign-in.
     */
    public boolean isPrimary() {
        return isWxPlatform();
    }

    /**
     * A result is valid once it carries a unionId.
     */
    public boolean isValid() {
        // An empty string counts as missing, but a unionId of only spaces passes.
        return unionId != null && !unionId.isEmpty();
    }

    public void incrementRetry() {
        this.retryCounter.incrementAndGet();
    }

    public boolean isRetryLimitReached() {
        // Check and reset happen under one lock: after two incrementRetry calls this returns true
        // and sets the count to 0, so the next call returns false until two more increments.
        synchronized (retryCounter) {
            boolean result = this.retryCounter.get() >= 2;//最多重试2次
            if (result) {
                this.retryCounter.set(0);
            }
            return result;
        }
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
