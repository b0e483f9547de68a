/*
 * Carries the output of buildWeekInfoResultLst: today's week number, the week rows and the count
 * of days after today.
 */
package cn.elnelix.jfyd.model.jf

data class WeekInfoDisplayParam(
    /** 当前日期是第几周（从1开始计数，i.e 第一个循环的第一周为1），为0代表当前计划未开始 */
    var indexOfWeekByCurDate: Int,
    var weekInfoResultLst: List<WeekInfoResult>,
    var freeDayCount: Int
)
