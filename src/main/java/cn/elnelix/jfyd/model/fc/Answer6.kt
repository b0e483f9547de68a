/*
 * Holds an answer's button text and a set of chosen scene numbers; addScene and removeScene edit
 * that set in place and return it, and clearResult empties it.
 */
package cn.elnelix.jfyd.model.fc

data class Answer6(var btnText: String, var exerciseSceneList: MutableSet<Int> = mutableSetOf() ) : AnswerOperation {

    override fun clearResult(): AnswerOperation {
        this.exerciseSceneList.clear()
        return this
    }
    /**
     * 增加选中场景
     */
    fun addScene(place: Int): MutableSet<Int> {
        // Adding a number already in the set leaves it unchanged.
        exerciseSceneList.add(place)
        return exerciseSceneList
    }

    /**
     * 移除场景
     */
    fun removeScene(place: Int): MutableSet<Int> {
        this.exerciseSceneList.remove(place)
        return this.exerciseSceneList
    }
}
