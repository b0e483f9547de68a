/*
 * Cross-checks a server plan's date range against one rebuilt locally from the same total training
 * days, and reports a mismatch to the log and to statistics without changing the plan.
 */
package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.model.CourseStatus
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.WeekInfoResult
import cn.elnelix.jfyd.stat.UU
import cn.nb.base.bus.LogUtil

/**
 * 检查方案是否有效
 */
suspend fun checkPlanIsValid(planInfo: PlanInfo,fragment:TabPlanFragment) {
    try {
        // Key is start date, end date and week count joined by underscores, so a difference in any
        // of the three triggers the report.
        val serverFlag = CourseStatus.buildDateYmdStr(planInfo.startDate) + "_" +
                CourseStatus.buildDateYmdStr(planInfo.endDate) + "_" +
                planInfo.totalWeek

        val totalTrainDay = planInfo.totalDay
        // Only used in the error message.
        val weekTrainCount = planInfo.exerciseDaysOfWeek()
        val testPlan = WeekInfoResult.testBuild(totalTrainDay, planInfo)

        val clientFlag =
            CourseStatus.buildDateYmdStr(testPlan.startDate) + "_" +
                    CourseStatus.buildDateYmdStr(testPlan.endDate) + "_" +
                    testPlan.totalWeek

        if (serverFlag != clientFlag) {
            val errMsg = "服务端日期计算出错," +
                    "训练日共${totalTrainDay}天," +
                    "每周训练${weekTrainCount}天," +
                    "serverFlag=${serverFlag},clientFlag=${clientFlag}"
            LogUtil.e(fragment.TAG,"checkPlanIsValid(),$errMsg")
            UU.add("auto_error", "auto_error_plan_invalid", errMsg)
        }
    } catch (e: Exception) {
       // An exception is only logged, not rethrown.
       LogUtil.e(fragment.TAG,"checkPlanIsValid(),errMsg=${e.message}")
    }
}
