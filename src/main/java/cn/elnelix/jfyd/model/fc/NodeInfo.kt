/*
 * Pairs a scene with its course list; a node counts as valid only when it has at least one course.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.model.jf.CourseInfo
import java.io.Serializable

data class NodeInfo(var sceneInfo: SceneInfo, var courseInfoList: List<CourseInfo>): Serializable {

    fun isValid(): Boolean {
        return courseInfoList.isNotEmpty()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
