/*
 * Lets the user pick a current weight on a ruler in either kg or 斤 and shows the resulting BMI.
 * Both units are kept in step at a 1:2 ratio. Ruler moves go through handOnValueChanged: it
 * converts the value, computes BMI from the stored profile height, updates the tips text and
 * slides a marker along the color bar. Toggling the unit checkbox re-ranges the ruler. Host events
 * either report the weight in 斤 to the activity, recording the chosen unit in a static flag, or
 * replay the staggered entrance animation.
 */
package cn.elnelix.jfyd.fg

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByWeightCurBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.utils.NumberUtils
import java.util.concurrent.atomic.AtomicBoolean

class QaByWeightCurrentFragment : SuperFragment<FgQaByWeightCurBinding>() {

    private var lastTipsText: String? = null
    /**
     * Defaults of 60 kg and 120 斤. changeToNewValue keeps this pair consistent with each other.
     */
    private var curWeightByKg = 60.0f
    private var curWeightByJin = 120.0f
    /**
     * Re-read from preferences on every access, so it reflects the latest stored profile.
     */
    private val usrProfile: UserProfile
        get() = MySpUtils.getUserProfile()

    /**
     * Each view fades in over 500 ms, staggered in 200 ms steps. The ruler row and ruler start
     * together at 600 ms, and the BMI card and final image at 800 ms.
     */
    private fun autoShowAnim() {
        MyAnimUtils.buildAnim(mBinding.qaByGeTitleTv, 500, 0).start()
        MyAnimUtils.buildAnim(mBinding.qaByGeDescLayout, 500, 200).start()
        MyAnimUtils.buildAnim(mBinding.qaByWaWeightCurIpIv, 500, 200 * 2).start()
        MyAnimUtils.buildAnim(mBinding.actQaWeightCurRulerNumLayout, 500, 200 * 3).start()
        MyAnimUtils.buildAnim(mBinding.actQaWeightCurRulerLayout, 500, 200 * 3).start()
        MyAnimUtils.buildAnim(mBinding.actQaWeightCurBmiCardLayout, 500, 200 * 4).start()
        MyAnimUtils.buildAnim(mBinding.actQaWeightCurTzIv, 500, 200 * 4).start()
    }

    /**
     * Example: 65 kg stores 65 and 130; 130 斤 stores 65 and 130.
     */
    private fun changeToNewValue(newValue: Float, isKg: Boolean) {
        if (isKg) {
            this.curWeightByKg = newValue
            this.curWeightByJin = newValue * 2
        } else {
            this.curWeightByKg = newValue / 2
            this.curWeightByJin = newValue
        }
    }

    private fun handOnCbChanged(kgIsChecked: Boolean) {
        if (kgIsChecked) {
            mBinding.actQaWeightCurUnitTv.text = "kg"
            val parseFloat = NumberUtils.formatFloatV1(curWeightByKg).toFloat()
            // kg range is 30–140 with a 0.1 step. The 斤 branch uses 60–280, the same span doubled.
            mBinding.qaByWaWeightRulerView.setValue(
                30f, 140f, parseFloat, 0.1f, 10
            )
        } else {
            mBinding.actQaWeightCurUnitTv.text = "斤"
            val parseFloat = NumberUtils.formatFloatV1(curWeightByJin).toFloat()
            mBinding.qaByWaWeightRulerView.setValue(
                60f, 280f, parseFloat, 0.1f, 10
            )
        }
    }

    private fun handOnValueChanged(newValue: Float) {
        mBinding.qaByGeAgeTv.text = NumberUtils.formatFloat(newValue)
        // The unit is read from the checkbox at the moment of the change.
        changeToNewValue(newValue, kgChecked())
        val bmi = JFUtils.calcBmiValue(curWeightByKg.toDouble(), usrProfile.height.toDouble())
        val bmiTips = JFUtils.getBmiTips(bmi)
        mBinding.actQaWeightCurBmiTipsTv.text = bmiTips
        autoChangeTextSize(mBinding.actQaWeightCurBmiTipsTv, bmiTips)
        mBinding.actQaWeightCurBmiValueTv.text = NumberUtils.formatDoubleV1(bmi)
        val w = mBinding.actQaWeightCurPbBarIv.width
        val colorWidth = mBinding.actQaWeightCurColorBlockLayout.width
        // The bar has zero width before layout, so marker placement is skipped until it is
        // measured.
        if (colorWidth <= 0) return
        // Map BMI 15..35 onto the width of the color bar, centering the marker
        val absValue = (bmi - 15).let {
            if (it < 0) 0.0
            else if (it > 20) 20.0
            else it
        }
        // Example: BMI 25, bar 400 px, marker 20 px gives absValue 10, then 10/20·400 − 10 = 190.
        // The result is clamped to the range 0–380 so the marker stays inside the bar.
        var desMarginStart = ((absValue / 20) * colorWidth).toInt() - w / 2
        if (desMarginStart < 0) {
            desMarginStart = 0
        } else if (desMarginStart > colorWidth - w) {
            desMarginStart = colorWidth - w
        }
        val layoutParams = mBinding.actQaWeightCurPbBarIv.layoutParams as? LinearLayout.LayoutParams
            ?: return
        layoutParams.marginStart = desMarginStart
        mBinding.actQaWeightCurPbBarIv.layoutParams = layoutParams
        if (lastTipsText.isNullOrEmpty() || bmiTips != lastTipsText) {
            mBinding.actQaWeightCurPbBarIv.setImageResource(JFUtils.getBmiStatusDrawable(bmi))
        }
    }


    private fun kgChecked(): Boolean = mBinding.actQaWeightCurUnitCb.isChecked

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.WHAT_UP_REQ_QA_3) {
            // Stored in the shared static flag so checkKgIsChecked can report the chosen unit
            // after this fragment is gone.
            abKgIsChecked.set(kgChecked())
            (activity as? QaAnswerCallback)?.handOnReceivedQa3Answer(curWeightByJin.toDouble())
        } else if (evt.what == WhatHelper.WHAT_UP_REQ_QA_3_UPDATE) {
            // Posted so the animation starts after any pending layout pass.
            mBinding.root.post {
                autoShowAnim()
            }
        }
    }

    override fun initViews() {
        // The profile's initial weight is treated as 斤 and halved for kg. A non-positive value
        // falls back to the profile defaults.
        val weightByJin = NumberUtils.formatDoubleV1(usrProfile.initialWeight).toFloat()
        if (kgChecked()) {
            changeToNewValue(
                if (weightByJin > 0) weightByJin / 2 else usrProfile.defaultWeightByKg()
                    .toFloat(), true
            )
        } else {
            changeToNewValue(
                if (weightByJin > 0) weightByJin else usrProfile.defaultWeight()
                    .toFloat(), false
            )
        }
        // Listeners are attached only after the weight fields are seeded.
        mBinding.qaByWaWeightRulerView.setOnValueChangedListener {
            handOnValueChanged(it)
        }
        mBinding.actQaWeightCurUnitCb.setOnCheckedChangeListener { _, isChecked ->
            handOnCbChanged(isChecked)
        }
        // Deferred until the color bar has been laid out, so the ruler is configured once widths
        // are known.
        mBinding.actQaWeightCurColorBlockLayout.post {
            handOnCbChanged(kgChecked())
        }
        mBinding.root.post {
            autoShowAnim()
        }
    }

    override fun inflateViewBinding(): FgQaByWeightCurBinding =
        FgQaByWeightCurBinding.inflate(layoutInflater)

    companion object {
        // Starts as true, i.e. kg, until a WHAT_UP_REQ_QA_3 event records the checkbox state.
        private val abKgIsChecked = AtomicBoolean(true)

        fun autoChangeTextSize(tv: TextView, tipsText: String?) {
            if (tipsText.isNullOrEmpty()) return
            val textWidth = tv.paint.measureText(tipsText)
            // Before layout the view width is 0, so any non-empty text measures wider and gets the
            // smaller 10dp size.
            if (textWidth > tv.width) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        }

        fun checkKgIsChecked(): Boolean = abKgIsChecked.get()

    }
}
