/*
 * Declares a final class with no members, so it holds no state and no behaviour.
 */
package cn.elnelix.jfyd.v1.event;

public final class BufferingEvent {}
