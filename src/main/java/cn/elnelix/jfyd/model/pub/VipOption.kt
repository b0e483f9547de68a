/*
 * Describes one membership benefit, with short and long titles, a description, two drawable ids
 * and a mutable checked flag.
 */
package cn.elnelix.jfyd.model.pub

import androidx.annotation.DrawableRes

data class VipOption(
    var title: String,
    @DrawableRes var smallImgRes: Int,
    @DrawableRes var bigImgRes: Int,
    var longTitle: String,
    var desc: String,
    var checked: Boolean = false
)
