/*
 * Carries plan and course completion counts, each zero until set.
 */
package cn.elnelix.jfyd.model.fc

data class SportStatInfo(
    var planCompleteCount: Int = 0,
    var courseCompleteCount: Int = 0
)
