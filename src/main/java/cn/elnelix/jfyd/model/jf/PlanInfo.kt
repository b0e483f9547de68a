/*
 * Holds one plan's figures (weights, BMI, calorie consumption, intake and differences, each paired
 * with tip text) and its schedule, and turns some of them into display strings and day checks. The
 * date checks format epoch milliseconds as yyyyMMdd through DateUtils, parse the result as an Int
 * and compare the numbers. Only the calendar day matters, not the time. startDate and endDate must
 * hold real values before these checks mean anything. The class is Serializable with a fixed
 * serialVersionUID.
 */
package cn.elnelix.jfyd.model.jf

import cn.nb.base.utils.DateUtils
import java.io.Serializable
import kotlin.math.abs

/**
 * Every property has a default, so an empty instance can be built and filled in field by field.
 * The tip strings and the two shape image lists are nullable, so readers must handle null even
 * though the defaults are empty.
 */
data class PlanInfo(
    //初始体重
    var initialWeight: Double = 0.0,
    //初始体重提示信息
    var initialWeightTips: String? = "",
    //初始体BMI
    var bmi: Double = 0.0,
    //初始体BMI提示信息
    var bmiTips: String? = "",
    //目标体重
    var targetWeight: Double = 0.0,
    //目标体重提示信息
    var targetWeightTips: String? = "",
    //目标体重目标BMI
    var targetBmi: Double = 0.0,
    //目标体重目标BMI提示信息
    var targetBmiTips: String? = "",
    //当前正常消耗
    var currentNormalConsume: Int = 0,
    //当前正常消耗提示信息
    var currentNormalConsumeTips: String? = "",
    //目标正常消耗
    var targetNormalConsume: Int = 0,
    //目标正常消耗提示信息
    var targetNormalConsumeTips: String? = "",
    //当前运动消耗
    var currentSportConsume: Int = 0,
    //当前运动消耗提示信息
    var currentSportConsumeTips: String? = "",
    //目标运动消耗
    var targetSportConsume: Int = 0,
    //目标运动消耗提示信息
    var targetSportConsumeTips: String? = "",
    //当前饮食摄入
    var currentDietaryIntake: Int = 0,
    //当前饮食摄入提示信息
    var currentDietaryIntakeTips: String? = "",
    //目标饮食摄入
    var targetDietaryIntake: Int = 0,
    //目标饮食摄入提示信息
    var targetDietaryIntakeTips: String? = "",
    //当前热量差
    var currentDiff: Int = 0,
    //当前热量差提示信息
    var currentDiffTips: String? = "",
    //目标热量差
    var targetDiff: Int = 0,
    //目标热量差提示信息
    var targetDiffTips: String? = "",
    //当前效果tag图片
    var currentEffectTagImg: String? = null,
    //目标效果tag图片
    var targetEffectTagImg: String? = null,
    //当前体型图片列表
    var currentShapeImgList: MutableList<String>? = ArrayList(),
    //目标体型图片列表
    var targetShapeImgList: MutableList<String>? = ArrayList(),
    //效果图片列表(已废弃)
    @Deprecated(message = "未使用") var effectImgList: MutableList<String> = ArrayList(),
    //反馈列表(已废弃)
    @Deprecated(message = "未使用") var feedBackList: MutableList<String> = ArrayList(),
    //运动场所列表
    var exercisePlaceList: MutableSet<Int> = mutableSetOf(),
    //计划id
    var id: String = "",
    //计划标题
    var title: String = "专属懒人式瘦身计划",
    //总天数
    var totalDay: Int = 0,
    //计划状态
    var state: Int = 0,
    //计划选择
    var checkedPlan: Int = 1,
    //运动日列表
    var exerciseDaysList: MutableSet<Int> = mutableSetOf(),
    //总周数
    var totalWeek: Int = 0,
    //开始时间
    var startDate: Long = 0,
    //结束时间
    var endDate: Long = 0,
    //示例动作列表
    var samplePoseInfoList: MutableList<SamplePoseInfo> = ArrayList(),
    //每天运动次数
    var numberOfDay: Int = 0,
    //每次运动分钟数
    var minuteOfNumber: Int = 0,
    //有氧燃脂占比(%)
    var aerobicRatio: Double = 0.0,
    //无氧塑形占比(%)
    var anaerobicRatio: Double = 0.0,
) : Serializable {

    /**
     * 当前热量差
     * */
    fun currentDiffText(): String {
        // Zero and positive values get an explicit plus sign. For example, 300 gives "+300kcal",
        // -250 gives "-250kcal" and 0 gives "+0kcal".
        return when {
            currentDiff < 0 -> {
                "$currentDiff" + "kcal"
            }
            else -> {
                "+$currentDiff" + "kcal"
            }
        }
    }

    /**
     * 目标热量差
     * 格式:-xxxkcal
     * */
    fun targetDiffText(): String {
        // The sign of targetDiff is ignored and the text always starts with a minus, so both 500
        // and -500 give "-500kcal".
        val differential = abs(targetDiff)
        return "-" + differential + "kcal"
    }

    /**
     * 是否在开始日期之前
     * @param timeMillis 日期
     * */
    fun isBeforeOfStartDate(timeMillis: Long): Boolean {
        // An eight-digit yyyyMMdd number grows with each later day, so an integer comparison
        // orders days correctly. Two timestamps on the same day compare equal here.
        return DateUtils.formatDate(timeMillis, "yyyyMMdd")
            .toInt() < DateUtils.formatDate(startDate, "yyyyMMdd")
            .toInt()
    }

    /**
     * 是否在结束日期之后
     * @param timeMillis 日期
     * */
    fun isAfterOfEndDate(timeMillis: Long): Boolean {
        return DateUtils.formatDate(timeMillis, "yyyyMMdd")
            .toInt() > DateUtils.formatDate(endDate, "yyyyMMdd")
            .toInt()
    }

    /**
     * 是否在开始日期和结束日期之间
     * @param timeMillis 日期
     * */
    fun isBetweenOfStartDateAndEndDate(timeMillis: Long): Boolean {
        // Both ends are inclusive, so a timestamp anywhere on the start day or the end day counts
        // as inside the plan.
        val targetDate = DateUtils.formatDate(timeMillis, "yyyyMMdd").toInt()
        val startDay = DateUtils.formatDate(startDate, "yyyyMMdd").toInt()
        val endDay = DateUtils.formatDate(endDate, "yyyyMMdd").toInt()
        return targetDate in startDay..endDay
    }

    /**
     * 计划是否已完成
     * */
    fun isCompleted(): Boolean {
        // Only state 1 counts as completed; the default 0 and every other value do not.
        return this.state == 1
    }

    fun toStr(): String {
        val startData = DateUtils.formatDate(startDate, "yyyyMMdd")
        // This local shadows the endDate property. Its initializer still reads the property,
        // because a local is not in scope inside its own initializer.
        val endDate = DateUtils.formatDate(endDate, "yyyyMMdd")
        return "id=$id,title=$title,date=$startData~$endDate"
    }

    // The list is a set, so a day added twice is counted once.
    fun exerciseDaysOfWeek(): Int {
        return this.exerciseDaysList.size
    }

    companion object {
        /**
         * A fixed serialVersionUID stops the JVM from computing one from the class shape, so
         * serialized instances keep their identifier when members change.
         */
        private const val serialVersionUID = 1L
    }
}
