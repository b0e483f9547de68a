package cn.elnelix.jfyd.debug;

/**
 * 占位类6
 */
public final class DebugPlaceholderSix {
}
