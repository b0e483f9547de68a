/*
 * Supplies the current screen width, read fresh on each call.
 */
package cn.elnelix.jfyd.fg

import com.blankj.utilcode.util.ScreenUtils

/**
 * 日期适配器需要使用的函数-获取屏幕的宽
 */
object DateInfoAdapterScreenWidth :()->Int {

    override fun invoke(): Int = ScreenUtils.getScreenWidth()
}
