package cn.elnelix.jfyd.placeholder;

/**
 * 占位类5
 */
public final class PlaceholderFive {
}
