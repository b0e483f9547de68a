package cn.elnelix.jfyd.widget.dm

import androidx.annotation.DrawableRes

/**
 * 一条弹幕
 * @property icon 图标id
 * @property text 提示文字
 */
data class DanmuItem(@DrawableRes var icon:Int=0,
                     var text:String)
