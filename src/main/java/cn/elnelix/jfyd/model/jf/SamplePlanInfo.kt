/*
 * Holds a plan's weights, BMI, scores, week and day counters and weight records as mutable
 * Serializable fields, defaulting to zero, empty or null.
 */
package cn.elnelix.jfyd.model.jf

import java.io.Serializable

data class SamplePlanInfo(
    var id: String = "",
    var totalWeek: Int = 0,
    var totalDay: Int = 0,
    var initialWeight: Double = 0.0,
    var targetWeight: Double = 0.0,
    var bmi: Double = 0.0,
    var exercisePlaceList: MutableSet<Int> = LinkedHashSet(),
    var startDate: Long = 0,
    var endDate: Long = 0,
    var completeDay: Int = 0,
    var currentWeek: Int = 0,
    var initialScore: Float = 0f,
    var currentScore: Float = 0f,
    var state: Int = 0,
    var loseWeight : Double = 0.0,
    var currentBmi: Double = 0.0,
    var weightRecordList: List<WeightChangeRecordInfo>? = null,
) : Serializable {

    fun isCompleted(): Boolean {
        // Only state 1 means completed; the default 0 does not.
        return state == 1
    }

    companion object {
        /**
         * Fixed so Java serialization doesn't derive a version from the class shape.
         */
        private const val serialVersionUID: Long = 1
    }
}
