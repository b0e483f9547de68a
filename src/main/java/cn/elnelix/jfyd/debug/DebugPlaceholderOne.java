package cn.elnelix.jfyd.debug;

/**
 * 占位类1
 */
public final class DebugPlaceholderOne {
}
