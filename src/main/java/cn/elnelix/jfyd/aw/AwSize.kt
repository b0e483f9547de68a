/*
 * Widget sizes, each mapped to the integer stored for it in the database.
 */
package cn.elnelix.jfyd.aw

enum class AwSize(val dbValue: Int) {
    SMALL(1), MIDDLE(2),
}
