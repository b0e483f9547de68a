/*
 * Mutable description of one share. The source is fixed at construction, and the platform managers
 * read the platform and content fields through getters. Setters return the same object so calls
 * can chain, for example new ShareRequest(source).setPlatform(Platform2.QQ).setImageUrl(path).
 */
package cn.elnelix.jfyd.v1.share;

/**
 * 分享请求
 */
public class ShareRequest {

    //region 分享参数

    /**
     * 分享来源
     */
    private final ShareContentType source;

    /**
     * 平台
     */
    private Platform2 platform;
    /**
     * 网站地址
     */
    private String targetUrl;
    /**
     * 标题
     */
    private String title;
    /**
     * 摘要
     */
    private String summary;

    /**
     * 图片链接
     */
    private String imageUrl;

    /**
     * 分享标记
     */
    private int flag;

    private boolean reservedA = false;
    private boolean reservedB = false;
    //endregion

    //region 初始化

    public ShareRequest(ShareContentType source) {
        this.source = source;
    }

    //endregion

    //region get方法
    public ShareContentType getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Null until setPlatform is called; QqShareManager then uses the hide-Qzone flag.
     */
    public Platform2 getPlatform() {
        return platform;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }
    //endregion

    public boolean isQq() {
        // QQ and QQ_ZONE both count as QQ. A null platform makes both this method and isWx return
        // false.
        return this.platform == Platform2.QQ || this.platform == Platform2.QQ_ZONE;
    }

    public boolean isWx() {
        return this.platform == Platform2.WX || this.platform == Platform2.WX_CIRCLE;
    }

    public ShareRequest setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareRequest setPlatform(Platform2 platform) {
        this.platform = platform;
        return this;
    }
}
