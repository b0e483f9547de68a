package cn.elnelix.jfyd.spare;

/**
 * 占位类
 */
public final class SpareHolder {
}
