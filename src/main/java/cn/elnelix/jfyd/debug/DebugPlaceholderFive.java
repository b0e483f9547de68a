package cn.elnelix.jfyd.debug;

/**
 * 占位类5
 */
public final class DebugPlaceholderFive {
}
