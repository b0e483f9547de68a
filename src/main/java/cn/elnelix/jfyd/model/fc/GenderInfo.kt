/*
 * Holds one gender choice with its label, normal and checked images, and a selection flag.
 */
package cn.elnelix.jfyd.model.fc

import androidx.annotation.DrawableRes

data class GenderInfo(
    var gender: Int,
    var text: String,
    @DrawableRes val imgByNormal: Int,
    @DrawableRes val imgByChecked: Int,
    var checked: Boolean = false
)
