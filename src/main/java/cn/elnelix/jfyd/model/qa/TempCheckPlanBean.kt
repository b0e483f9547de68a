package cn.elnelix.jfyd.model.qa

/**
 * <pre>
 *     desc   :临时使用的 qa答案对象
 * </pre>
 */
data class TempCheckPlanBean(
    var id: String = "",
    var checkedPlan: Int = 0
)
