package cn.elnelix.jfyd.placeholder;

/**
 * 占位类2
 */
public final class PlaceholderTwo {
}
