/*
 * Holds one nullable button text, preset to a default label.
 */
package cn.elnelix.jfyd.model.pub

data class OnLineParamInfo(
        var planShowBtnText: String? = "开启我的瘦身计划"
)
