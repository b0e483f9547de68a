package cn.elnelix.jfyd.debug;

/**
 * 占位类3
 */
public final class DebugPlaceholderThree {
}
