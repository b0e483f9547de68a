/*
 * Groups a start and end timestamp with a week count, all defaulting to zero.
 */
package cn.elnelix.jfyd.model.jf

data class TempWeekCalcResult(
    var startDate:Long = 0L,
    var endDate:Long = 0L,
    var totalWeek:Int = 0
)
