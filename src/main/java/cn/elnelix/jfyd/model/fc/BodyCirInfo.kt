/*
 * Describes one body circumference measurement in cm: a ruler range, a default and the value the
 * user picked. buildDataLst makes six entries from a HealthRecordInfo, in the order chest, waist,
 * hip, thigh, calf and arm. Each entry pairs a type number with the matching
 * UserProfile.placeIcon. displayValue falls back to the default whenever the stored value fails
 * isValid, so a missing or out-of-range record still shows a sensible ruler position.
 */
package cn.elnelix.jfyd.model.fc

import androidx.annotation.DrawableRes
import cn.elnelix.jfyd.model.pub.UserProfile

data class BodyCirInfo(
    var type: Int, // 部位类型
    var title: String, // 部位标记，如：腰围
    @DrawableRes var imgRes: Int, // 部位图标
    var minValue: Float, // 标尺显示范围，单位 cm
    var maxValue: Float,
    var defaultValue: Float,
    // 选中的值，单位 cm
    var currentValue: Double = 0.0,
) {
    companion object {
        /**
         * Each entry takes its value straight from the record; for example, a chestCir of 0.0
         * makes the chest entry display 95.
         */
        fun buildDataLst(info: HealthRecordInfo): MutableList<BodyCirInfo> {
            val list = mutableListOf<BodyCirInfo>()
            list.add(
                BodyCirInfo(
                    6, "胸围", UserProfile.placeIcon(6),
                    55F, 220F, 95F, info.chestCir
                )
            )
            list.add(
                BodyCirInfo(
                    3, "腰围", UserProfile.placeIcon(3), 45F, 185F, 80F,
                    info.waistLine
                )
            )
            list.add(
                BodyCirInfo(
                    5, "臀围", UserProfile.placeIcon(5), 60F, 230F, 100F,
                    info.hipLine
                )
            )
            list.add(
                BodyCirInfo(
                    1, "大腿围", UserProfile.placeIcon(1), 34F, 135F, 58F,
                    info.thighCir
                )
            )
            list.add(
                BodyCirInfo(
                    2, "小腿围", UserProfile.placeIcon(2), 20F, 87F, 38F,
                    info.calfCir
                )
            )
            list.add(
                BodyCirInfo(
                    4, "臂围", UserProfile.placeIcon(4), 15F, 60F, 26F,
                    info.armCir
                )
            )
            return list
        }
    }

    /**
     * The result is always inside the min to max range, because either a valid value or the
     * default, which lies within the range, is returned.
     */
    fun displayValue(): Float {
        // 显示选定的值或者默认的值
        return if (isValid()) {
            currentValue.toFloat()
        }else {
            defaultValue
        }
    }

    fun isValid(): Boolean {
        // A value is valid when it is above zero and within min to max inclusive; for example, a
        // waist of 190 is above 185 and so is invalid, and 80 is shown instead.
        return !(currentValue <= 0.0) && !(currentValue < minValue) && !(currentValue > maxValue)
    }
}
