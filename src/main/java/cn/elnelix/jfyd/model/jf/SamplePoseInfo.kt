package cn.elnelix.jfyd.model.jf

/**
 * Empty-string defaults; unlike the plan and week models, this is not Serializable.
 */
data class SamplePoseInfo(
    var title: String = "",
    var previewImg: String = ""
)
