/*
 * Empty final class with no members; it declares no share constants.
 */
package cn.elnelix.jfyd.v1.share;

public final class ShareConstants {}
