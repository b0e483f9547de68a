/*
 * Shows a dialog for entering a body weight of one of three kinds, chosen by an int type stored in
 * the fragment arguments: 1 for the initial weight, 2 for the current weight, 3 for the target
 * weight. initViews loads the matching stored value, halves it for display on a 30–140 ruler, and
 * keeps curNumValue in step with the ruler. On OK, handBtnOK doubles the value and saves it
 * through HttpService, then sends WHAT_REFRESH_HEALTH_RECORD_INFO. Only type 2 shows the date
 * label, which opens a child date picker that updates curDateTime.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByWeightRecordBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils

import java.util.Calendar
import java.util.Locale

class DialogWeightRecordFragment : SuperDialog<DialogByWeightRecordBinding>(), View.OnClickListener {

    companion object {

        fun create(fm: FragmentManager, type: Int): DialogWeightRecordFragment {
            val dialog = DialogWeightRecordFragment()
            dialog.fm = fm
            dialog.arguments = Bundle().apply { putInt("_type_", type) }
            return dialog
        }

        /**
         * Returns the "today" label when the date's yyyyMMdd matches today's. Otherwise it returns
         * a zero-padded month and day without the year, for example March 5 becomes "03月05日".
         * Calendar.MONTH counts from 0, hence the +1.
         */
        fun toDateText(timeMillis: Long): String {
            val curData = DateUtils.formatDate(timeMillis, "yyyyMMdd")
            val curD = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
            if (curD == curData) {
                return "今天"
            }

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            val month = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1)
            val day = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH))
            return "${month}月${day}日"
        }
    }

    /**
     * Read through the arguments each time it is used. It falls back to 0 only when arguments are
     * null; a missing key in a present Bundle also gives 0.
     */
    private val mType: Int get() = arguments?.getInt("_type_") ?: 0
    /**
     * Holds the displayed, halved value. It is doubled again when saved, so a ruler reading of 60
     * is sent as 120.
     */
    private var curNumValue: Float = 0F
    /**
     * Starts at the time the dialog is built and changes only through the date picker. Only the
     * type-2 recordWeight call uses it.
     */
    private var curDateTime: Long = System.currentTimeMillis()

    private fun handBtnOK() {
        // The first block does the save. The second block shows the success toast, sends the
        // refresh event and closes the dialog. The third block shows only the failure toast, so
        // the dialog stays open for another try.
        launchStart({
            if (mType == 1 || mType == 3) {
                // A plan change sends only the edited field; the other one is passed as 0.
                val initialWeight = if (mType == 1) curNumValue * 2 else 0F
                val targetWeight = if (mType == 3) curNumValue * 2 else 0F
                HttpService.changePlanWeight(initialWeight.toDouble(), targetWeight.toDouble())
            } else {
                HttpService.recordWeight(curNumValue * 2, curDateTime)
            }
        }, { _ ->
            MyToastUtils.showToast("保存成功~")
            EventBus.get()
                .sendEvent(
                    BaseEvent(EventLocation.any, WhatHelper.WHAT_REFRESH_HEALTH_RECORD_INFO)
                )
            dismiss()
        }, { _ ->
            MyToastUtils.showFailToast("保存失败，请重试~")
        })
    }

    private fun showChoiceDateDialog() {
        // Opened on the child fragment manager with the current curDateTime as the start value.
        // Only an OK result carrying "_bd_time_" changes the date and refreshes the label.
        DialogDateChoiceFragment.create(childFragmentManager, curDateTime)
            .apply {
                mDialogStateChangeListener = object : OnDialogStateChangeListener {
                    override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                        super.onBtnClick(btnType, result)
                        if (btnType == ButtonType.OK) {
                            this@DialogWeightRecordFragment.curDateTime = result.getLong("_bd_time_")
                            this@DialogWeightRecordFragment.updateViews()
                        }
                    }

                    override fun onDismissed(bundle: Bundle) {
                        super.onDismissed(bundle)
                    }

                    override fun onDisplayed() {
                        super.onDisplayed()
                    }
                }
            }
            .startShow()
    }

    private fun updateViews() {
        mBinding.dgFgWeightRecordDateTv.text = toDateText(curDateTime)
    }

    override fun initViews() {
        mBinding.dgFgWeightRecordBtnOk.setOnClickListener(this)
        mBinding.dgFgWeightRecordDateTv.setOnClickListener(this)

        // Stored weights are twice the shown value, so a stored 130 shows as 65.0. Unknown types
        // read the initial weight.
        var curWeight: Double = when (mType) {
            1 -> MySpUtils.getHealthInfo().initialWeight
            2 -> MySpUtils.getHealthInfo().currentWeight
            3 -> MySpUtils.getHealthInfo().targetWeight
            else -> MySpUtils.getHealthInfo().initialWeight
        } / 2.0

        // Out-of-range values such as 0, which give 0 after halving, are replaced with half of the
        // profile's default weight, so the ruler starts inside its range.
        if (curWeight < 30F || curWeight > 140F) {
            curWeight = (MySpUtils.getUserProfile().defaultWeight() / 2).toDouble()
        }

        // 按记录类型区分标题和日期的显示
        if (mType == 1) {
            mBinding.dgFgWeightRecordTitleTv.text = "记体重·初始"
            mBinding.dgFgWeightRecordDateTv.visibility = View.INVISIBLE
        } else if (mType == 2) {
            mBinding.dgFgWeightRecordTitleTv.text = "记体重·当前"
            mBinding.dgFgWeightRecordDateTv.visibility = View.VISIBLE
        } else if (mType == 3) {
            mBinding.dgFgWeightRecordTitleTv.text = "记体重·目标"
            mBinding.dgFgWeightRecordDateTv.visibility = View.INVISIBLE
        }

        mBinding.itemQAAnswer34ValueTvA.text = NumberUtils.formatDoubleV2(curWeight)

        mBinding.itemQAAnswer34RulerViewA.setValue(30F, 140F, curWeight.toFloat(), 0.1F, 10)
        mBinding.itemQAAnswer34RulerViewA.setOnValueChangedListener { value ->
            curNumValue = value
            mBinding.itemQAAnswer34ValueTvA.text = NumberUtils.formatFloatV2(value)
        }
        curNumValue = curWeight.toFloat()

        updateViews()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == mBinding.dgFgWeightRecordBtnOk) {
            handBtnOK()
        } else if (v == mBinding.dgFgWeightRecordDateTv) {
            showChoiceDateDialog()
        }
    }

    override fun inflateViewBinding(): DialogByWeightRecordBinding =
        DialogByWeightRecordBinding.inflate(layoutInflater)

}
