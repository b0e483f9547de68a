/*
 * Empty final class; it holds nothing and cannot be subclassed.
 */
package cn.elnelix.jfyd.v1.reserved;

public final class ReservedA {}
