package cn.elnelix.jfyd.placeholder;

/**
 * 占位类1
 */
public final class PlaceholderOne {
}
