/*
 * Declares an empty final class with no fields, methods or state.
 */
package cn.elnelix.jfyd.v1.dao;

public final class DaoStubF {
}
