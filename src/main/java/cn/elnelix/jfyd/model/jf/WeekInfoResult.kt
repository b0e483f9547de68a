/*
 * Splits calendar days into Monday-to-Sunday rows of WeekInfo for a plan and answers related week
 * questions. buildWeekInfoResultLst moves the start back to Monday and the end forward to Sunday.
 * It then walks every day in between, groups the days in sevens, and notes which row holds today;
 * the private addWeeInfo is how it fills a row. weekLst returns the seven days of the current
 * week. testBuild finds the day on which a given number of exercise days is reached and how many
 * weeks that walk touches. Each call starts from fresh Calendar instances in the default time
 * zone.
 */
package cn.elnelix.jfyd.model.jf

import cn.elnelix.jfyd.model.pub.UserProfile
import cn.nb.base.utils.DateUtils
import java.io.Serializable
import java.util.Calendar

data class WeekInfoResult(
    var weekInfoLst: MutableList<WeekInfo> =  mutableListOf<WeekInfo>()) : Serializable {
    private fun addWeeInfo(weekInfo: WeekInfo) {
        weekInfoLst.add(weekInfo)
    }

    companion object {
        private const val serialVersionUID = 1L

        fun buildWeekInfoResultLst(
            startTime: Long,
            endTime: Long,
        ): WeekInfoDisplayParam {
            val calPlanStartTime = Calendar.getInstance().apply {
                this.timeInMillis = startTime
            }
            // Calendar numbers Sunday as 1, so Sunday sits 6 days after Monday and is handled
            // apart; any other day minus 2 is its distance from Monday, e.g. Wednesday (4) moves
            // back 2 days.
            var dayOfWeek = calPlanStartTime[Calendar.DAY_OF_WEEK]
            if (dayOfWeek == Calendar.SUNDAY) {
                dayOfWeek = 6
            } else {
                dayOfWeek -= 2 // 2代表周一，得到距本周一的天数
            }
            if (dayOfWeek > 0) {
                calPlanStartTime.add(Calendar.DATE, -dayOfWeek)
            }
            val aPlanStartDate: Long = calPlanStartTime.timeInMillis

            val calPlanEndTime = Calendar.getInstance().apply {
                this.timeInMillis = endTime
            }

            // 如果结束日期不为周日，需要用补齐至周日
            val endDayOfWeek = calPlanEndTime[Calendar.DAY_OF_WEEK]
            // Days forward to Sunday are 8 - endDayOfWeek, so Wednesday (4) moves forward 4. Sunday stays,
            // so every week row ends up with exactly 7 days.
            val days = if (endDayOfWeek != Calendar.SUNDAY) {
                7 - endDayOfWeek + 1
            } else {
                0
            }
            if (days > 0) {
                calPlanEndTime.add(Calendar.DATE, days)
            }
            // Days are compared as yyyy-MM-dd strings, so only the calendar day matters and not
            // the time of day.
            val strPlanEndDate: String = DateUtils.formatDate(
                calPlanEndTime.timeInMillis, "yyyy-MM-dd"
            )

            val curDate: Long = System.currentTimeMillis()
            val strCurDate: String = DateUtils.formatDate(
                curDate, "yyyy-MM-dd"
            )

            // 用于记录免费天数
            var freeDayCount = 0
            var indexOfWeekByCurDate = 0
            val countdownLst: MutableList<WeekInfoResult> = mutableListOf<WeekInfoResult>()
            val calTime = Calendar.getInstance().apply {
                this.timeInMillis = aPlanStartDate
                this[Calendar.HOUR_OF_DAY] = 11
            }
            var weekInfoResult = WeekInfoResult()
            while (true) {
                val timeInMillis: Long = calTime.timeInMillis

                val curDayDate = DateUtils.formatDate(
                    timeInMillis, "yyyy-MM-dd"
                )
                // Today's week number is countdownLst.size + 1, because a row is added to
                // countdownLst only once it holds seven days; if today is outside the range, the
                // index stays 0.
                weekInfoResult.addWeeInfo(WeekInfo(timeInMillis))

                // 判断当前天是否为免费天
                if (strCurDate == curDayDate) {
                    // 当前日期第几个循环，并从1开始计数，0代表当前计划未开始
                    indexOfWeekByCurDate = countdownLst.size + 1
                } else if (indexOfWeekByCurDate != 0) {
                    // Once today has been seen, each later day up to the padded Sunday adds one,
                    // so the total is the number of days left after today; it stays 0 when today
                    // is outside the range.
                    freeDayCount += 1
                }

                // The walk starts on a Monday and ends on a Sunday, so every row fills to exactly
                // seven days and the last row is added on the end date before the loop breaks.
                if (weekInfoResult.weekInfoLst.size >= 7) {
                    countdownLst.add(weekInfoResult)
                    weekInfoResult = WeekInfoResult()
                }

                if (curDayDate.equals(strPlanEndDate, ignoreCase = true)) {
                    // 刚好为结束日期，直接返回
                    break
                }
                calTime.add(Calendar.DATE, 1)
            }
            return WeekInfoDisplayParam(indexOfWeekByCurDate, countdownLst, freeDayCount)
        }

        /**
         * 获取一周的日期
         * 从周一开始
         */
        val weekLst: List<WeekInfo>
            get() {
                val calendar = Calendar.getInstance()

                val currTimeMills = calendar.timeInMillis
                // dayOfWeek is read once, so each loop's first test only skips the loop when today
                // is already Monday or Sunday; otherwise the check on the moved calendar inside
                // the loop ends it.
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] //1表示周日开始，7表示一周的结束

                val weekList: MutableList<WeekInfo> = java.util.ArrayList()
                weekList.add(WeekInfo(currTimeMills))

                while (true) {
                    if (dayOfWeek == Calendar.MONDAY) {
                        break
                    }
                    calendar.add(Calendar.DATE, -1)
                    // Inserting at index 0 keeps the days in order with Monday first; with the
                    // forward loop below, the list always ends up with seven days.
                    weekList.add(0, WeekInfo(calendar.timeInMillis))
                    // 上一天如果是周一,直接退出
                    if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                        break
                    }
                }

                // 用于计算周日
                calendar.timeInMillis =currTimeMills
                while (true) {
                    if (dayOfWeek == Calendar.SUNDAY) {
                        break
                    }
                    calendar.add(Calendar.DATE, 1)
                    weekList.add(WeekInfo(calendar.timeInMillis))
                    // 下一天如果是周日,直接退出
                    if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                        break
                    }
                }

                return weekList
            }

        /**
         * @param totalCount 练习次数
         */
        fun testBuild(
            totalCount:Int,planInfo:PlanInfo
        ):TempWeekCalcResult{
            val aPlanStartDate = planInfo.startDate
            val calTime = Calendar.getInstance().apply {
                this.timeInMillis = planInfo.startDate
            }
            val startDayOfWeek = calTime[Calendar.DAY_OF_WEEK]
            // Exercise days are turned into Calendar DAY_OF_WEEK values so they can be matched
            // against calTime directly.
            val weekExerciseDayLst = UserProfile.toJavaDayOfWeekLst(
                planInfo.exerciseDaysList
            )

            //计算第几个循环
            var lastWeekDays = 0
            var planExerciseCN = 0
            while (true) {
                val dayOfWeek = calTime[Calendar.DAY_OF_WEEK]

                if (weekExerciseDayLst.contains(dayOfWeek)) {
                    // 计入锻炼天数
                    planExerciseCN += 1
                }

                // Each Sunday passed closes one Monday-to-Sunday week, including the stopping day
                // if it is a Sunday.
                if (dayOfWeek==Calendar.SUNDAY) {
                    lastWeekDays++
                }
                // The total is checked after the day is counted, so the loop stops on the day the
                // total is reached; a totalCount of zero or less stops on the start day.
                if (planExerciseCN>=totalCount) {
                    break
                }
                // 往后移一天
                calTime.add(Calendar.DATE, 1)
            }

            //最后一个锻炼日的日期
            val endTime = calTime.time.time
            //最后一个锻炼日是周几
            val dayOfWeek = calTime[Calendar.DAY_OF_WEEK]
            // A last day other than Sunday opens one more partial week. Example: a Monday start
            // with Mon/Wed/Fri exercise days and totalCount 4 reaches the total on the following
            // Monday after passing one Sunday, so lastWeekDays is 2.
            if ( dayOfWeek != Calendar.SUNDAY){
                lastWeekDays++
            }

            return TempWeekCalcResult(
                aPlanStartDate,endTime, lastWeekDays
            )
        }
    }
}
