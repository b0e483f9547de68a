/*
 * Declares an empty final class with no fields, methods or state.
 */
package cn.elnelix.jfyd.v1.shortcut;

public final class ShortcutStubA {
}
