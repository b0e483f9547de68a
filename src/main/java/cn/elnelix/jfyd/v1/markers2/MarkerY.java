/*
 * Empty final class that declares nothing; it cannot be subclassed.
 */
package cn.elnelix.jfyd.v1.markers2;

public final class MarkerY {}
