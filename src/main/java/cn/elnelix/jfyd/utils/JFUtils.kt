/*
 * Holds weight range limits in jin and kilograms, with kilograms as half of jin (30 to 140). It
 * maps a BMI into four bands, <18.5, <24, <28 and the rest, to a drawable and to two sets of tip
 * text.
 */
package cn.elnelix.jfyd.utils

import cn.elnelix.jfyd.R

object JFUtils {

    /**
     * 斤标准值-最小值
     */
    const val WEIGHT_JIN_MIN_VALUE = 60f

    /**
     * 斤标准值-最大值
     */
    const val WEIGHT_JIN_MAX_VALUE = 280f

    /**
     * 千克标准值-最小值
     */
    const val WEIGHT_KG_MIN_VALUE = WEIGHT_JIN_MIN_VALUE / 2

    /**
     * 千克标准值-最大值
     */
    const val WEIGHT_KG_MAX_VALUE = WEIGHT_JIN_MAX_VALUE / 2

    /**
     * 计算 BMI 值
     * @param weight 体重（Kg单位）
     * @param height 身高（cm单位）
     * @return BMI=体重/(身高单位m*身高单位m)
     */
    fun calcBmiValue(weight: Double, height: Double): Double {
        // Converts height from centimetres to metres. For example, 70 kg at 175 cm gives 70 /
        // (1.75 × 1.75) ≈ 22.86. A height of 0 yields Infinity or NaN, not an error.
        val heightVal = height / 100f
        val bmi = weight / (heightVal * heightVal)
        return bmi
    }

    /**
     * 获取 Bmi表情状态值（高、正常、胖子）
     */
    fun getBmiStatusDrawable(bmi: Double): Int {
        // Starts with the obese image, which is kept for a BMI of 28 and above and also for NaN,
        // since every comparison with NaN is false.
        var resId = R.mipmap.gif_full_body_fat
        if (bmi < 18.5) { // 偏瘦
            resId = R.mipmap.gif_full_body_thin
        } else if (bmi < 24.0) { // 正常
            resId = R.mipmap.gif_full_body_normal

        } else if (bmi < 28.0) { // 偏胖
            resId = R.mipmap.gif_full_breath_content
        }
        return resId
    }

    /**
     * 获取文案状态值（反馈建议）
     */
    fun getBmiTips(bmi: Double): String {
        // The final else covers every case left, so this first text is always replaced.
        var status = "注意补充营养，适当增重和训练就能雕刻完美曲线"
        if (bmi < 18.5) { // 偏瘦
            status = "注意补充营养，适当增重和训练就能雕刻完美曲线"

        } else if (bmi < 24.0) { // 正常
            status = "您的身材很赞！稍加训练就能塑造完美身形"

        } else if (bmi < 28.0) { // 偏胖
            status = "增加训练，持续运动，就能看到更好的自己"

        } else { // 胖
            status = "稍减饭量，坚持运动，为了更健康的自己"
        }
        return status
    }

    /**
     * 获取文案状态值（精简版）
     */
    fun getBmiTipsV2(bmi: Double): String {
        var status = "正常"
        if (bmi < 18.5) { // 偏瘦
            status = "偏低"

        } else if (bmi < 24.0) { // 正常
            status = "正常"

        } else if (bmi < 28.0) { // 偏胖
            status = "偏高"
        } else { // 胖
            status = "肥胖"
        }
        return status
    }

}
