/*
 * Selectable place option: number, title, remark, drawables for checked, normal and large images,
 * and a checked flag.
 */
package cn.elnelix.jfyd.model.fc

import androidx.annotation.DrawableRes

data class QaPlaceInfo(
    var numValue: Int,
    var title: String,
    var remark: String,
    @DrawableRes val imgByChecked: Int = 0,
    @DrawableRes val imgByNormal: Int = 0,
    @DrawableRes val newPlanBigImg: Int = 0,
    var checked: Boolean = false
) {


    companion object {
        // Entry with value 0 standing for the whole body, selected by default
        fun createByALL(): QaPlaceInfo {
            // Drawable ids stay at the default 0, so this entry carries no images.
            return QaPlaceInfo(
                0,
                "全身",
                "全身",
                checked = true
            )
        }
    }
}
