/*
 * Pairs an integer gender code with a drawable resource ID.
 */
package cn.elnelix.jfyd.model.qa

import androidx.annotation.DrawableRes

data class QaGenderInfo(val gender: Int, @DrawableRes val imgRes: Int)
