/*
 * Declares an empty final class with no members or behavior.
 */
package cn.elnelix.jfyd.reserved;

public final class ReservedConstants {
}
