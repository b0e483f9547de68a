/*
 * Result state of a task, each with an integer code.
 */
package cn.elnelix.jfyd.task

enum class LgTaskStatus(val intValue: Int) {
    IDLE(0), SUC(1), FAIL(2)
}
