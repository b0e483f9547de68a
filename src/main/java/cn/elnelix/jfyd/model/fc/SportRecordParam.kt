/*
 * Holds one sport record's fields and turns them into a string-keyed map, where the scene and
 * place entries are optional.
 */
package cn.elnelix.jfyd.model.fc

data class SportRecordParam(
    var date: Long,
    var poseId: String,
    var courseId: String,
    var exerciseScene: Int,
    var exercisePlace: Int
) {

    /**
     * With scene 2 and place 0, the map has only three keys; zero or negative values count as
     * unset.
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["date"] = this.date
        map["poseId"] = this.poseId
        map["courseId"] = this.courseId
        // Scene and place are only sent when both are set
        if (this.exerciseScene > 0 && this.exercisePlace > 0) {
            map["exerciseScene"] = this.exerciseScene
            map["exercisePlace"] = this.exercisePlace
        }
        return map
    }
}
