/*
 * Serializable training scene with time range and enabled flag.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.model.pub.UserProfile
import java.io.Serializable

data class SceneInfo(
    // 训练场景
    var exerciseScene: Int,
    // 开始时间
    var startTime: String,
    // 结束时间
    var endTime: String,
    // 是否启用
    var enable: Boolean = true
) : Serializable {

    /**
     * Joins all four fields with underscores, e.g. 2, "a", "b", true gives 2_a_b_true.
     */
    fun buildUnionId() = "${exerciseScene}_${startTime}_${endTime}_${enable}"


    fun titleText(): String = UserProfile.sceneText(exerciseScene)
}
