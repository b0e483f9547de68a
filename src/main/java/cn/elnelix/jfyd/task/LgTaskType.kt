/*
 * Whether a task runs once or repeatedly, with integer codes.
 */
package cn.elnelix.jfyd.task

enum class LgTaskType(val intValue: Int) {
    SINGLE(1), REPEAT(2)
}
