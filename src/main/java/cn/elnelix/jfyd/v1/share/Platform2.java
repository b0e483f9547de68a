package cn.elnelix.jfyd.v1.share;

/**
 * 平台
 */
public enum Platform2 {
    /**
     * 微信好友
     */
    WX,
    /**
     * 微信朋友圈
     */
    WX_CIRCLE,
    /**
     * QQ好友
     */
    QQ,
    /**
     * QQ空间
     */
    QQ_ZONE,
    /**
     * Neither isQq nor isWx matches SINA, and toShareFlag treats it like QQ.
     */
    SINA
}
