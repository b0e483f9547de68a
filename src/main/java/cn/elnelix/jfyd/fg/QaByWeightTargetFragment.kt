/*
 * Lets the user pick a target weight on a ruler and gives live feedback on the choice. initViews
 * derives a suggested weight and a recommended band from the profile's initial weight and BMI,
 * converts them to the chosen unit and configures the ruler. Each ruler change runs through
 * handOnValueChanged, which updates the BMI text, slides the BMI indicator, fades the
 * recommendation tip and picks which initial-weight label to show. The profile weight is kept in
 * 斤; halving it gives the kg value used for BMI.
 */
package cn.elnelix.jfyd.fg

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByWeightTarBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.anim.ViewFadeAnimUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.NumberUtils

import java.util.concurrent.atomic.AtomicInteger

class QaByWeightTargetFragment : SuperFragment<FgQaByWeightTarBinding>() {

    /**
     * 0 until the first update, then 1 while the value is inside the recommended band and 2
     * outside it; starting at 0 makes the first update always run a fade.
     */
    private val lastValueIsInRecommend = AtomicInteger(0)
    private var lastTipsText: String? = null
    /**
     * Ruler value in the unit currently shown, either kg or 斤.
     */
    private var curWeight = 60f
    /**
     * Recommended band bounds; after initViews they are in the ruler's unit, so they compare
     * directly with ruler values.
     */
    private var tmpStartValue = 0f
    private var tmpEndValue = 0f
    /**
     * Kept so a running fade can be cancelled before the opposite one starts on the same view.
     */
    private var lastAnimSet: AnimatorSet? = null

    /**
     * Staggered entrance: the views start 0, 200, 400 and 600 ms apart.
     */
    private fun autoShowAnim() {
        MyAnimUtils.buildAnim(mBinding.qaByGeTitleTv, 500, 0).start()
        MyAnimUtils.buildAnim(mBinding.qaByGeDescLayout, 500, 200).start()
        MyAnimUtils.buildAnim(mBinding.actQaWeightCurRulerNumLayout, 500, 200L * 2).start()
        val iv2 = MyAnimUtils.buildAnim(mBinding.actQaWeightCurRulerLayout, 500, 200L * 2)
        iv2.start()
        val rootLayout = MyAnimUtils.buildAnim(mBinding.actQaWeightCurBmiCardLayout, 500, 200L * 3)
        rootLayout.start()
        val ivPic = MyAnimUtils.buildAnim(mBinding.actQaWeightCurTzIv, 500, 200L * 3)
        ivPic.start()
    }

    private fun getUsrProfile(): UserProfile {
        return MySpUtils.getUserProfile()
    }

    /**
     * In kg mode a value of 50 gives mainWeight 100 (斤) and finalWeight 50 (kg), so BMI always
     * gets kilograms.
     */
    private fun handOnValueChanged(newValue: Float, who: String) {
        curWeight = newValue
        val mainWeight = if (kgIsChecked()) curWeight * 2 else curWeight
        var finalWeight = if (kgIsChecked()) curWeight else  curWeight / 2

        mBinding.qaByGeAgeTv.text =
            NumberUtils.formatFloat(newValue)
        val profile = getUsrProfile()
        val bmi = JFUtils.calcBmiValue(finalWeight.toDouble(), profile.height.toDouble())
        val bmiStatus = JFUtils.getBmiTips(bmi)
        mBinding.actQaWeightCurBmiTipsTv.text = bmiStatus
        QaByWeightCurrentFragment.autoChangeTextSize(mBinding.actQaWeightCurBmiTipsTv, bmiStatus)
        mBinding.actQaWeightCurBmiValueTv.text =
            NumberUtils.formatDoubleV1(bmi)
        val pbIv = mBinding.actQaWeightCurPbBarIv
        val pbIvWidth = pbIv.width
        val wholeIv = mBinding.actQaWeightCurColorBlockLayout
        val wholeIvWidth = wholeIv.width
        // Width is 0 before layout, so the indicator and the later updates are skipped; initViews
        // posts a call that runs after layout.
        if (wholeIvWidth <= 0) {
            //view尚未附着
            return
        }
        // The bar spans BMI 15 to 35. With BMI 25, a bar 400 px wide and an indicator 20 px wide:
        // rate 0.5, xx = 200 - 10 = 190, kept within 0..380.
        var startBmi = 15
        var endBmi = 35
        var currentBmi = bmi - startBmi
        if (currentBmi < 0) {
            currentBmi = 0.0
        } else if (currentBmi > endBmi - startBmi) {
            currentBmi = (endBmi - startBmi).toDouble()
        }
        val rate = currentBmi / (endBmi - startBmi)
        var xx = (wholeIvWidth * rate).toInt() - pbIvWidth / 2
        if (xx < 0) {
            xx = 0
        } else if (xx > wholeIvWidth - pbIvWidth) {
            xx = wholeIvWidth - pbIvWidth
        }
        val lp = pbIv.layoutParams
        // Any other layout params type ends the update here, skipping the tip and label changes
        // below.
        val lps = lp as? LinearLayout.LayoutParams ?: return
        lps.marginStart = xx
        pbIv.layoutParams = lps
        if (lastTipsText.isNullOrEmpty() || bmiStatus != lastTipsText) pbIv.setImageResource(
            JFUtils.getBmiStatusDrawable(bmi)
        )
        // In 斤 mode this sets finalWeight back to the ruler value, so the band check below uses
        // the ruler's unit in both modes.
        if (!kgIsChecked()) {
            finalWeight = mainWeight
        }
        val finalStatus =
            if (finalWeight in (tmpStartValue..tmpEndValue)) 1 else 2
        // The tip only fades on a change between inside and outside the band, not on every tick.
        if (lastValueIsInRecommend.get() != finalStatus) {
            val value = if (finalStatus == 1) 0 else 4
            lastValueIsInRecommend.set(finalStatus)
            lastAnimSet?.cancel()
            lastAnimSet = AnimatorSet().apply {
                if (value == 0) {
                    val fadeIn =
                        ObjectAnimator.ofFloat(mBinding.actQaWeightRecommendTipsTv, "alpha", 0f, 1f)
                    playTogether(fadeIn)
                } else {
                    val fadeOut =
                        ObjectAnimator.ofFloat(mBinding.actQaWeightRecommendTipsTv, "alpha", 1f, 0f)
                    playTogether(fadeOut)
                }
                duration = 500L
                start()
            }
        }
        // Both sides are in 斤. The right label shows when the target is at or below the initial
        // weight; the visibility checks stop the fade from restarting on every tick.
        if (mainWeight <= profile.initialWeight) {
            if (mBinding.actQaWeightOldRightTv.visibility != View.VISIBLE) {
                mBinding.actQaWeightOldRightTv.visibility = View.VISIBLE
                ViewFadeAnimUtils.fadeIn(mBinding.actQaWeightOldRightTv, null, 800)
                mBinding.actQaWeightOldLeftTv.visibility = View.INVISIBLE
            }
        } else {
            if (mBinding.actQaWeightOldRightTv.visibility != View.INVISIBLE) {
                mBinding.actQaWeightOldRightTv.visibility = View.INVISIBLE
                mBinding.actQaWeightOldLeftTv.visibility = View.VISIBLE
                ViewFadeAnimUtils.fadeIn(mBinding.actQaWeightOldLeftTv, null, 800)
            }
        }
    }

    /**
     * The unit choice is read from QaByWeightCurrentFragment, so both fragments use the same
     * setting.
     */
    private fun kgIsChecked(): Boolean {
        return QaByWeightCurrentFragment.checkKgIsChecked()
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if(evt.what == WhatHelper.WHAT_UP_REQ_QA_4) {
            // The answer is converted to 斤 in kg mode, so the activity gets 斤 in both modes.
            val retWeight =
                if (kgIsChecked()) curWeight * 2 else curWeight
            (activity as? QaAnswerCallback)?.handOnReceivedQa4Answer(retWeight.toDouble())
        }else if(evt.what == WhatHelper.WHAT_UP_REQ_QA_4_UPDATE){
            // Rebuilds the suggestion, band and ruler from the current profile and unit.
            initViews()
        }
    }

    override fun inflateViewBinding(): FgQaByWeightTarBinding {
        return FgQaByWeightTarBinding.inflate(
            layoutInflater
        )
    }

    override fun initViews() {
        val ruleView = mBinding.qaByWaWeightRulerView
        val profile = getUsrProfile()
        val weightKg = profile.initialWeight / 2
        val bmi = JFUtils.calcBmiValue(weightKg, profile.height.toDouble())
        // Heavier BMI bands get larger offsets. With an initial weight of 160 斤 and BMI 20: target
        // 155, band 150..159; in kg mode these become 77.5 and 75..79.5.
        if (bmi < 18.5) {
            curWeight = (profile.initialWeight - 3).toFloat()
            tmpStartValue = (profile.initialWeight - 5).toFloat()
            tmpEndValue = (profile.initialWeight - 1).toFloat()
        } else if (bmi < 24) {
            curWeight = (profile.initialWeight - 5).toFloat()
            tmpStartValue = (profile.initialWeight - 10).toFloat()
            tmpEndValue = (profile.initialWeight - 1).toFloat()
        } else if (bmi < 28) {
            curWeight = (profile.initialWeight - 10).toFloat()
            tmpStartValue = (profile.initialWeight - 15).toFloat()
            tmpEndValue = (profile.initialWeight - 5).toFloat()
        } else {
            curWeight = (profile.initialWeight - 20).toFloat()
            tmpStartValue = (profile.initialWeight - 30).toFloat()
            tmpEndValue = (profile.initialWeight - 10).toFloat()
        }
        // Clamps are applied in 斤 (60..280), before any conversion to kg.
        if (curWeight <= 60f) {
            curWeight = 60f
        } else if (curWeight >= 280f) {
            curWeight = 280f
        }
        if (tmpEndValue <= 60f) {
            tmpEndValue = 60f
        } else if (tmpEndValue >= 280f) {
            tmpEndValue = 280f
        }
        if (tmpStartValue <= 60f) {
            tmpStartValue = 60f
        } else if (tmpStartValue >= 280f) {
            tmpStartValue = 280f
        }
        if (kgIsChecked()) {
            curWeight /= 2
            tmpStartValue /= 2
            tmpEndValue /= 2
            mBinding.actQaWeightCurUnitTv.text = "kg"
            // 30 and the halved initial weight match the 60 斤 floor and the initial weight passed
            // in the 斤 branch.
            ruleView.setValue(30f, weightKg.toFloat(), curWeight, 0.1f, 10)
        } else {
            mBinding.actQaWeightCurUnitTv.text = "斤"
            ruleView.setValue(
                60f,
                profile.initialWeight.toFloat(),
                curWeight,
                0.1f,
                10
            )
        }
        ruleView.setRecParams(tmpStartValue, tmpEndValue, Color.parseColor("#E0FABF"))
        LogUtil.i(
            TAG, "onCreate()," + "bmi=" + NumberUtils.formatDoubleV1(
                bmi
            ) + ",curWeight=" + NumberUtils.formatFloatV1(curWeight) + ",startNum=" + tmpStartValue + ",endNum=" + tmpEndValue
        )
        // Both initial-weight labels show the same text in the current unit; handOnValueChanged
        // only toggles which one is visible.
        val tvValue =
            if (kgIsChecked()) NumberUtils.formatDouble(weightKg) else NumberUtils.formatDouble(
                profile.initialWeight
            )
        mBinding.actQaWeightOldLeftTv.text = tvValue
        mBinding.actQaWeightOldRightTv.text = tvValue
        ruleView.setOnValueChangedListener { value -> handOnValueChanged(value, "02") }
        // Posted so it runs after layout, when the bar widths are known.
        mBinding.actQaWeightCurColorBlockLayout.post { handOnValueChanged(curWeight, "01") }
        mBinding.root.post { autoShowAnim() }
    }
}
