/*
 * Shows a dialog with two wheel pickers for editing either the start or the end time of a scene,
 * and sends the edited scene out on the event bus. create stores the scene and a time flag, and
 * initViews then fills the hour wheel (actSetYearWheelView) and the minute wheel
 * (actSetMonthWheelView) from the stored time string. On OK, handBtnOK writes the chosen
 * "hour:minute" text back into that same SceneInfo, broadcasts WHAT_SCENE_UPDATE_SUC and closes
 * the dialog. Both flows stop early if the scene is null or the flag is 0.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogBySceneEditBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.evt.SceneInfoEvent
import cn.elnelix.jfyd.model.fc.SceneInfo
import cn.elnelix.jfyd.model.jf.HourInfo
import cn.elnelix.jfyd.model.jf.MinuteInfo
import cn.elnelix.jfyd.stat.UU
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

import java.util.ArrayList

class DialogSceneEditFragment : SuperDialog<DialogBySceneEditBinding>(), View.OnClickListener {

    companion object {
        private const val WV_DEFAULT_ITEM_VISIBLE_COUNT = 3
        private const val WV_LINE_SPACING_MULTIPLIER = 2.3f
        private const val WV_TEXT_SIZE_17 = 20.0f
        private const val WV_CENTER_TEXT_COLOR = Color.BLACK
        private val WV_OUT_TEXT_COLOR = Color.parseColor("#F1F2F5")
        private val WV_DIVIDER_TYPE = WheelView.DividerType.RECT
        private val WV_DIVIDER_COLOR = Color.parseColor("#F1F2F5")

        /**
         * Both wheels get this styling before their adapters are set: three visible rows and no
         * wrap-around, so scrolling stops at 00 and at 23 or 59.
         */
        private fun applyWheelViewDefaultAttr(targetWv: WheelView) {
            targetWv.run {
                setTextColorOut(WV_OUT_TEXT_COLOR)
                setTextColorCenter(WV_CENTER_TEXT_COLOR)
                setDividerType(WV_DIVIDER_TYPE)
                setDividerColor(WV_DIVIDER_COLOR)
                setCyclic(false)
                setItemsVisibleCount(WV_DEFAULT_ITEM_VISIBLE_COUNT)
                setLineSpacingMultiplier(WV_LINE_SPACING_MULTIPLIER)
                setTextSize(WV_TEXT_SIZE_17)
            }
        }

        /**
         * The scene and flag are set as plain fields, not as arguments. A flag of 1 edits
         * startTime, any other nonzero value edits endTime, and 0 makes both initWheelView and
         * handBtnOK do nothing.
         */
        fun create(
            fm: FragmentManager,
            sceneInfo: SceneInfo,
            timeFlag: Int
        ): DialogSceneEditFragment {
            val dialog = DialogSceneEditFragment()
            dialog.fm = fm
            dialog.curSceneInfo = sceneInfo
            dialog.curTimeFlag = timeFlag
            return dialog
        }
    }

    private var curSceneInfo: SceneInfo? = null
    private var curTimeFlag: Int = 0

    /**
     * Changes the SceneInfo passed to create in place, so anyone else holding that object sees the
     * new time even before the event arrives.
     */
    private fun handBtnOK() {
        val curSceneInfo = this.curSceneInfo
        if (curSceneInfo == null) {
            LogUtil.e(TAG, "handBtnOK(),curSceneInfo is null")
            return
        }

        val curTimeFlag = this.curTimeFlag
        if (curTimeFlag == 0) {
            LogUtil.e(TAG, "handBtnOK(),curTimeFlag is zero")
            return
        }

        if (this.curSceneInfo == null) {
            return
        }

        val yearWheelViewCurrentItem = mBinding.actSetYearWheelView.currentItem
        val monthWheelViewCurrentItem = mBinding.actSetMonthWheelView.currentItem

        // Joins the two selected items' picker texts with a colon, so the result uses the same
        // format that initWheelView parses back.
        val timeStr = "${
            (mBinding.actSetYearWheelView.adapter.getItem(yearWheelViewCurrentItem) as HourInfo).pickerViewText
        }:${
            (mBinding.actSetMonthWheelView.adapter.getItem(monthWheelViewCurrentItem) as MinuteInfo).pickerViewText
        }"

        if (curTimeFlag == 1) {
            curSceneInfo.startTime = timeStr
        } else {
            curSceneInfo.endTime = timeStr
        }

        // Listeners receive the changed scene wrapped in a SceneInfoEvent sent to any location,
        // and the dialog closes only after the event is sent.
        val event = BaseEvent(EventLocation.any, WhatHelper.WHAT_SCENE_UPDATE_SUC)
            .setData(SceneInfoEvent(curSceneInfo))
        EventBus.get().sendEvent(event)

        dismiss()
    }

    private fun initWheelView() {
        val curSceneInfo = this.curSceneInfo ?: return
        val curTimeFlag = this.curTimeFlag
        if (curTimeFlag == 0) return

        applyWheelViewDefaultAttr(mBinding.actSetYearWheelView)
        applyWheelViewDefaultAttr(mBinding.actSetMonthWheelView)

        // The stored time must hold a colon, because the code below reads both timeStrList[0] and
        // timeStrList[1].
        val timeStr =
            if (curTimeFlag == 1) curSceneInfo.startTime else curSceneInfo.endTime
        val timeStrList = timeStr.split(":")

        // hours
        var curHour = 0
        val startHourStr = timeStrList[0]
        val endMinuteStr = timeStrList[1]
        val hourDataList = ArrayList<HourInfo>()
        for (i in 0..23) {
            val hourInfo = HourInfo(i)
            if (hourInfo.pickerViewText == startHourStr) curHour = i
            hourDataList.add(hourInfo)
        }
        mBinding.actSetYearWheelView.run {
            adapter = ArrayWheelAdapter(hourDataList)
            currentItem = curHour
        }

        // minutes
        var curMinute = 0
        val minuteDataList = ArrayList<MinuteInfo>()
        for (i in 0..59) {
            val minuteInfo = MinuteInfo(i)
            minuteDataList.add(minuteInfo)
            if (minuteInfo.pickerViewText == endMinuteStr) curMinute = i
        }
        mBinding.actSetMonthWheelView.run {
            adapter = ArrayWheelAdapter(minuteDataList)
            currentItem = curMinute
        }
    }

    /**
     * Builds the label for both tracking calls, such as the scene title followed by the start-time
     * wording when the flag is 1. If the scene is null, the string template yields "null" as the
     * title part.
     */
    private fun statText(): String {
        val timelStr = if (curTimeFlag == 1) "开始时间" else "结束时间"
        return "${curSceneInfo?.titleText()}-$timelStr"
    }

    override fun initViews() {
        initWheelView()
        mBinding.dgSceneEditBtnOk.setOnClickListener(this)
        mBinding.dgSceneEditBtnCancel.setOnClickListener(this)

        // Logged once when the dialog's views are set up, and again on OK as the edit_done event.
        UU.add("auto_scene_time", "auto_scene_time_edit_click", statText())
    }

    /**
     * Cancel closes the dialog without changing the scene or sending an event.
     */
    override fun onClick(v: View?) {
        if (v == null) return

        if (v == mBinding.dgSceneEditBtnCancel) {
            dismiss()
        } else if (v == mBinding.dgSceneEditBtnOk) {
            UU.add("auto_scene_time", "auto_scene_time_edit_done", statText())
            handBtnOK()
        }
    }

    override fun inflateViewBinding(): DialogBySceneEditBinding =
        DialogBySceneEditBinding.inflate(layoutInflater)

}
