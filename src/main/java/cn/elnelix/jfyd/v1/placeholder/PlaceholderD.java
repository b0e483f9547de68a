/*
 * Empty final class that declares nothing and cannot be extended.
 */
package cn.elnelix.jfyd.v1.placeholder;

public final class PlaceholderD {}
