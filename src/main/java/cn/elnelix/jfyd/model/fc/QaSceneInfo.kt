/*
 * Selectable scene option with a number, title, remark, checked and normal drawables, and a
 * checked flag.
 */
package cn.elnelix.jfyd.model.fc

import androidx.annotation.DrawableRes

data class QaSceneInfo(
    var numValue: Int,
    var title: String,
    var remark: String,
    @DrawableRes val imgByChecked: Int = 0,
    @DrawableRes val imgByNormal: Int = 0,
    var checked: Boolean = false
)
