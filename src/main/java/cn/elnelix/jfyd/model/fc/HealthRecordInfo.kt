/*
 * Holds a user's weight, BMI, progress and six body circumference measurements, each circumference
 * with an optional tip text. Instances come from three factories: an empty default, one seeded
 * from a UserProfile, and one filled from a list of BodyCirInfo entries by type code. toMap then
 * exports only the circumferences above zero, so unset measurements drop out.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.JFUtils

data class HealthRecordInfo(
    var initialWeight: Double = 0.0,
    var targetWeight: Double = 0.0,
    var currentWeight: Double = 0.0,
    var currentBmi: Double = 0.0,
    var completedDay: Int = 0,
    var currentScore: Double = 0.0,
    var chestCir: Double = 0.0,
    var waistLine: Double = 0.0,
    var hipLine: Double = 0.0,
    var armCir: Double = 0.0,
    var thighCir: Double = 0.0,
    var calfCir: Double = 0.0,
    var height: Int = 0,
    var gender: Int = 0,
    var chestCirTips: String? = null,
    var waistLineTips: String? = null,
    var hipLineTips: String? = null,
    var armCirTips: String? = null,
    var thighCirTips: String? = null,
    var calfCirTips: String? = null,
) {

    /**
     * Gender code 1 means man and 2 means woman; the default 0 makes both isMan and isWoman false.
     */
    fun isMan(): Boolean {
        return gender == 1
    }

    fun isWoman(): Boolean {
        return gender == 2
    }

    /** Collects only the body circumferences that have a positive value. */
    fun toMap(): Map<String, Any> {
        // mutableMapOf keeps insertion order, so keys come out as chest, waist, hip, arm, thigh,
        // calf. For example, only waistLine = 70.0 gives {waistLine=70.0}, and zero or negative
        // values are left out.
        val map = mutableMapOf<String, Any>()
        if (chestCir > 0.0) {
            map["chestCir"] = chestCir
        }
        if (waistLine > 0.0) {
            map["waistLine"] = waistLine
        }
        if (hipLine > 0.0) {
            map["hipLine"] = hipLine
        }
        if (armCir > 0.0) {
            map["armCir"] = armCir
        }
        if (thighCir > 0.0) {
            map["thighCir"] = thighCir
        }
        if (calfCir > 0.0) {
            map["calfCir"] = calfCir
        }
        return map
    }

    companion object {
        /**
         * Type codes 1 to 6 map to thigh, calf, waist, arm, hip and chest. Other codes are
         * ignored, a repeated code lets the later entry win, and unmatched fields stay 0.0, so
         * toMap omits them.
         */
        fun createByBodyCirLst(bodyCirInfoLst: List<BodyCirInfo>): HealthRecordInfo {
            val healthRecordInfo = HealthRecordInfo()
            for (bodyCirInfo in bodyCirInfoLst) {
                val value = bodyCirInfo.displayValue().toDouble()
                when {
                    bodyCirInfo.type == 1 -> {
                        healthRecordInfo.thighCir = value
                    }
                    bodyCirInfo.type == 2 -> {
                        healthRecordInfo.calfCir = value
                    }
                    bodyCirInfo.type == 3 -> {
                        healthRecordInfo.waistLine = value
                    }
                    bodyCirInfo.type == 4 -> {
                        healthRecordInfo.armCir = value
                    }
                    bodyCirInfo.type == 5 -> {
                        healthRecordInfo.hipLine = value
                    }
                    bodyCirInfo.type == 6 -> {
                        healthRecordInfo.chestCir = value
                    }
                }

            }
            return healthRecordInfo
        }

        /**
         * Starts current weight at the initial weight with no circumferences, days or score.
         * Gender is set to 0, so neither isMan nor isWoman holds until it is assigned.
         */
        fun createByUserProfile(up: UserProfile): HealthRecordInfo {
            return HealthRecordInfo(
                initialWeight = up.initialWeight,
                targetWeight = up.targetWeight,
                currentWeight = up.initialWeight,
                currentBmi = JFUtils.calcBmiValue(up.initialWeight / 2, up.height.toDouble()),
                completedDay = 0,
                currentScore = 0.0,
                chestCir = 0.0,
                waistLine = 0.0,
                hipLine = 0.0,
                armCir = 0.0,
                thighCir = 0.0,
                calfCir = 0.0,
                height = up.height,
                gender = 0
            )
        }

        fun createDefault(): HealthRecordInfo {
            return HealthRecordInfo()
        }
    }
}
