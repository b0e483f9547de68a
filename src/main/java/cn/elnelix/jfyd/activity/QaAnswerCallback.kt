/*
 * Receives answers to six questionnaire steps, with one method per step that passes that step's
 * values.
 */
package cn.elnelix.jfyd.activity

interface QaAnswerCallback {

    fun handOnReceivedQa1Answer(gender: Int, age: Int)

    fun handOnReceivedQa2Answer(height: Int)

    fun handOnReceivedQa3Answer(initialWeight: Double)

    fun handOnReceivedQa4Answer(targetWeight: Double)

    fun handOnReceivedQa5Answer(exercisePlaceList: MutableSet<Int>)

    fun handOnReceivedQa6Answer(sportLevel: Int, eatFullLevel: Int)
}
