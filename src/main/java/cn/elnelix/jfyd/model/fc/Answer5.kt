/*
 * Holds a button label and the chosen exercise places as a set in insertion order, so duplicates
 * are ignored.
 */
package cn.elnelix.jfyd.model.fc

data class Answer5(
    var btnText: String,

    var exercisePlaceList: MutableSet<Int> = linkedSetOf()
) : AnswerOperation {
    /**
     * Returns the live set itself, so callers see later changes.
     */
    fun addPlace(place: Int): MutableSet<Int> {
        exercisePlaceList.add(place)
        return exercisePlaceList
    }

    fun removePlace(place: Int): MutableSet<Int> {
        exercisePlaceList.remove(place)
        return exercisePlaceList
    }

    override fun clearResult(): AnswerOperation {
        exercisePlaceList.clear()
        return this
    }
}
