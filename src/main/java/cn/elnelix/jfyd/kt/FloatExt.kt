package cn.elnelix.jfyd.kt

import com.blankj.utilcode.util.ConvertUtils

/**
 * Converts this dp value to pixels for the current screen density.
 */
val Float.dp: Float
    get() = ConvertUtils.dp2px(this).toFloat()

/**
 * Truncates toward zero, so 2.7 px becomes 2.
 */
val Float.dpInt: Int
    get() = dp.toInt()

/**
 * The same as [dpInt] in function form; its JVM name differs so it doesn't clash with dpInt's getter.
 */
@JvmName("dpToPxInt")
fun getDpInt(value: Float): Int = value.dpInt

/**
 * The same as [dp] in function form; its JVM name differs so it doesn't clash with dp's getter.
 */
@JvmName("dpToPx")
fun getDp(value: Float): Float = value.dp
