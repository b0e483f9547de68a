/*
 * Shows a dialog sliding from the top whose wheel lists the days of the current week from Monday
 * up to today, preselecting the day of the time passed to create. OK reads the selected DateInfo,
 * puts its millis into mCallbackResult under "_bd_time_", notifies the listener with ButtonType.OK
 * and dismisses; the revert button moves the wheel to the last entry, and tapping the result text
 * dismisses without any callback. curTime has to be set through create before initViews runs.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByDateChoiceBinding
import cn.elnelix.jfyd.model.jf.DateInfo
import cn.nb.base.utils.DateUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import java.util.Calendar

class DialogDateChoiceFragment : SuperDialog<DialogByDateChoiceBinding>(), View.OnClickListener {
    private var curTime = System.currentTimeMillis()

    companion object {
        //wheelView 默认显示的item数量
        private const val WV_DEFAULT_ITEM_VISIBLE_COUNT = 3

        private const val WV_LINE_SPACING_MULTIPLIER = 2.3f
        private const val WV_TEXT_SIZE_17 = 20f

        private val WV_OUT_TEXT_COLOR = Color.parseColor("#F1F2F5")
        private val WV_CENTER_TEXT_COLOR = Color.BLACK
        private val WV_DIVIDER_TYPE = WheelView.DividerType.RECT
        private val WV_DIVIDER_COLOR = Color.parseColor("#F1F2F5")

        // Gives a wheel the shared look: non-cyclic, three visible rows, a rect divider, and
        // separate colors for outer and center text.
        private fun applyWheelViewDefaultAttr(targetWv: WheelView) {
            targetWv.let {
                it.setTextColorOut(WV_OUT_TEXT_COLOR)
                it.setTextColorCenter(WV_CENTER_TEXT_COLOR)
                it.setDividerType(WV_DIVIDER_TYPE)
                it.setDividerColor(WV_DIVIDER_COLOR)
                //禁止循环
                it.setCyclic(false)
                //wheelView 默认显示的item数量
                it.setItemsVisibleCount(WV_DEFAULT_ITEM_VISIBLE_COUNT)
                it.setLineSpacingMultiplier(WV_LINE_SPACING_MULTIPLIER)
                it.setTextSize(WV_TEXT_SIZE_17)
            }
        }

        fun create(fm: FragmentManager, time: Long): DialogDateChoiceFragment {
            return DialogDateChoiceFragment().apply {
                this.fm = fm
                curTime = time
            }
        }
    }

    override fun inflateViewBinding(): DialogByDateChoiceBinding {
        return DialogByDateChoiceBinding.inflate(layoutInflater)
    }

    override fun getStyle(): Int = cn.nb.base.R.style.SideFromTopDialog_V2

    override fun initViews() {
        initWheelView()
        mBinding.dgDateChoiceRevertTv.setOnClickListener(this)
        mBinding.dgDateChoiceBtnOk.setOnClickListener(this)
        mBinding.dgDateChoiceResultTv.setOnClickListener(this)
        mBinding.dgDateChoiceResultTv.text = DialogWeightRecordFragment.toDateText(curTime)
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view) {
            mBinding.dgDateChoiceBtnOk -> {
                handBtnOK()
            }

            mBinding.dgDateChoiceRevertTv -> {
                // The last entry is always the real current day, because the list built in
                // initWheelView ends at today.
                mBinding.actSetYearWheelView.currentItem = mBinding.actSetYearWheelView.itemsCount - 1
            }

            mBinding.dgDateChoiceResultTv -> {
                dismiss()
            }

        }
    }

    private fun handBtnOK() {
        val curPosition = mBinding.actSetYearWheelView.currentItem
        val curItem = mBinding.actSetYearWheelView.adapter.getItem(curPosition)
        // The cast relies on the adapter holding only DateInfo items, which initWheelView ensures.
        curItem.let {
            it as DateInfo
            mCallbackResult.putLong("_bd_time_", it.timeMillis)
            mDialogStateChangeListener?.onBtnClick(
                ButtonType.OK,
                mCallbackResult
            )
        }
        dismiss()
    }

    private fun initWheelView() {
        val wv = mBinding.actSetYearWheelView
        applyWheelViewDefaultAttr(wv)
        val list = mutableListOf<DateInfo>()

        var position = 0

        // Starts from the device's current time rather than curTime, so the list always covers
        // this week whatever time was passed in.
        val cal = Calendar.getInstance()
        //高亮当前日期
        val today = DateUtils.formatDate(curTime, "yyyyMMdd")
        //开始添加日期
        val circleNumVal = when (val dayNumVal = cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> { 6 }
            else -> {
                dayNumVal - 2
            }

        }

        if (circleNumVal > 0) {
            cal.add(Calendar.DAY_OF_MONTH, -1 * circleNumVal)
        }

        // Inclusive range: on a Wednesday the calendar has been moved back 2 days, and the loop
        // adds Monday, Tuesday and Wednesday, three items.
        for (i in 0..circleNumVal) {
            list.add(
                DateInfo(
                    cal.timeInMillis
                )
            )
            // Compared as yyyyMMdd so the time of day is ignored; if curTime falls outside this
            // week, position stays 0 and Monday is preselected.
            if (today == DateUtils.formatDate(cal.timeInMillis, "yyyyMMdd")) {
                position = i
            }
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }

        wv.run {
            adapter = ArrayWheelAdapter<DateInfo>(list)
            currentItem = position
        }
    }
}
