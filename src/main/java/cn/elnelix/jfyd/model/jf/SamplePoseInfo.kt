package cn.elnelix.jfyd.model.jf

import java.io.Serializable

/**
 * Empty-string defaults; Serializable like the plan that lists it.
 */
data class SamplePoseInfo(
    var title: String = "",
    var previewImg: String = ""
) : Serializable
