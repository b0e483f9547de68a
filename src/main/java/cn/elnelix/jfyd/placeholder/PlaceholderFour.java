package cn.elnelix.jfyd.placeholder;

/**
 * 占位类4
 */
public final class PlaceholderFour {
}
