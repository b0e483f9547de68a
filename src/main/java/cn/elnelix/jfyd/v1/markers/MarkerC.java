/*
 * Empty final class holding nothing; instances can be made but not extended.
 */
package cn.elnelix.jfyd.v1.markers;

public final class MarkerC {}
