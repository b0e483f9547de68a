/*
 * Declares an empty final class with no fields, methods or state.
 */
package cn.elnelix.jfyd.v1.extra;

public final class PlaceholderD {}
