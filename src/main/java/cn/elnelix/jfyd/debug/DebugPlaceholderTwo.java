package cn.elnelix.jfyd.debug;

/**
 * 占位类2
 */
public final class DebugPlaceholderTwo {
}
