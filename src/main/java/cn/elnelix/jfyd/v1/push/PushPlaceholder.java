/*
 * Empty final class with no fields, methods or behavior.
 */
package cn.elnelix.jfyd.v1.push;

public final class PushPlaceholder {}
