/*
 * Selectable week option: a number, a display title and a checked flag.
 */
package cn.elnelix.jfyd.model.fc

data class QaWeekInfo(
    var numValue: Int,
    var title: String,
    var checked: Boolean = false
)
