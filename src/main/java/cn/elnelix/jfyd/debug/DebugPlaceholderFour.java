package cn.elnelix.jfyd.debug;

/**
 * 占位类4
 */
public final class DebugPlaceholderFour {
}
