/*
 * Carries a navigation bar background color and whether night mode applies.
 */
package cn.elnelix.jfyd.core

import androidx.annotation.ColorInt

data class NavBarDisplayParam(
    //bg_color
    @param:ColorInt var bgColor: Int,
    //是否是暗色模式
    var isNightMode: Boolean
)
