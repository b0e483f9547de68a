package cn.elnelix.jfyd.placeholder;

/**
 * 占位类3
 */
public final class PlaceholderThree {
}
