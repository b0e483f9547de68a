/*
 * Holds a platform name and classifies it by case-insensitive match against Platform2 constant
 * names: QQ or QQ_ZONE counts as QQ, WX or WX_CIRCLE as WX. A null name matches neither.
 */
package cn.elnelix.jfyd.v1.share;

public class ShareChannel {

    private String platform;

    public ShareChannel(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isQqPlatform() {
        return Platform2.QQ.name().equalsIgnoreCase(this.platform) || Platform2.QQ_ZONE.name().equalsIgnoreCase(this.platform);
    }

    public boolean isWxPlatform() {
        return Platform2.WX.name().equalsIgnoreCase(this.platform) || Platform2.WX_CIRCLE.name().equalsIgnoreCase(this.platform);
    }
}
