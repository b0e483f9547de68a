/*
 * Keeps one answer's button label and chosen training days in a set, so adding a day twice leaves
 * one entry and removing an absent day does nothing. exerciseDayList is a second name for the same
 * set, and clearResult empties it in place and returns this object.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.model.pub.UserProfile

/**
 * 训练日的选择: days count from 0 (Sunday) to 6 (Saturday); add and remove edit this same live set.
 */
data class Answer7(var btnText: String = "", var exerciseDaysList: MutableSet<Int> = mutableSetOf()) : AnswerOperation {

    val exerciseDayList: MutableSet<Int>
        get() = exerciseDaysList

    override fun clearResult(): AnswerOperation {
        this.exerciseDaysList.clear()
        return this
    }

    fun addDay(day: Int): MutableSet<Int> {
        exerciseDaysList.add(day)
        return exerciseDaysList
    }

    fun removeDay(day: Int): MutableSet<Int> {
        exerciseDaysList.remove(day)
        return exerciseDaysList
    }

    fun addLst(days: Collection<Int>): MutableSet<Int> {
        exerciseDaysList.addAll(days)
        return exerciseDaysList
    }

    fun containsNum(day: Int): Boolean = exerciseDaysList.contains(day)

    fun daysCount(): Int = exerciseDaysList.size

    companion object {
        /**
         * All seven days, Monday first.
         */
        fun buildAllList(): MutableList<QaWeekInfo> {
            // Builds seven QaWeekInfo entries in the order 1, 2, 3, 4, 5, 6, 0, each labelled by
            // UserProfile.dayText, into a new mutable ArrayList.
            return listOf(1, 2, 3, 4, 5, 6, 0).mapTo(ArrayList()) { QaWeekInfo(it, UserProfile.dayText(it)) }
        }
    }
}
