/*
 * Lists three kinds of share content: image, image with text, and text.
 */
package cn.elnelix.jfyd.v1.share;

public enum ShareContentType {
    /**
     * 图片
     */
    IMAGE,

    /**
     * 图文
     */
    IMAGE_TEXT,

    /**
     * 文字
     */
    TEXT;

    private ShareContentType() {
    }
}
