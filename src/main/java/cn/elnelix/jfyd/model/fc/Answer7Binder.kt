/*
 * Binds an Answer7 item to a nested list of day entries and keeps their checked flags and the
 * answer's days in step. convert stores the answer, attaches the shared adapter, and calls
 * initData, which marks each entry from Answer7.buildAllList whose number the answer contains. A
 * tap adds the day to the answer. When the tap would instead uncheck a day, it is refused with a
 * toast while the answer has 3 days or fewer. The nested adapter colours each row by its checked
 * flag.
 */
package cn.elnelix.jfyd.model.fc

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.utils.MyToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView

// 训练天数
class Answer7Binder : QuickItemBinder<Answer7>(), OnItemClickListener {

    private var curAnswer: Answer7? = null

    private val mAdapter by lazy { QaWeekInfoAdapter() }

    private fun initData() {
        // Before any convert there is no answer, so the list is left as it is.
        val cAnswer = curAnswer ?: return

        val list = Answer7.buildAllList()
        for (item in list) {
            // This only ever sets flags to true; an entry missing from the answer keeps whatever
            // flag buildAllList gave it.
            if (cAnswer.containsNum(item.numValue)) {
                item.checked = true
            }
        }
        mAdapter.setNewInstance(list)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cAnswer = curAnswer ?: return

        val data = mAdapter.getItem(position)
        val newChecked = !data.checked
        // 更新当前的选择数据
        // 选择了新数据
        if (newChecked) {
            cAnswer.addDay(data.numValue)
        } else {
            // 取消了数据，检查下是否大于等于3个
            if (cAnswer.daysCount() <= 3) {
                MyToastUtils.showInfoToast("每周的训练日不能低于3天哦~")
                // Returning here skips the flag update below, so the refused row stays checked on
                // screen.
                return
            } else {
                cAnswer.removeDay(data.numValue)
            }
        }
        // The flag is written only after the answer has accepted the change, so the row and the
        // answer never disagree.
        data.checked = newChecked
        mAdapter.notifyItemRangeChanged(position, 1)
    }

    override fun convert(holder: BaseViewHolder, data: Answer7) {
        curAnswer = data
        val rv = holder.getView<RecyclerView>(R.id.qaTrainingDaysRv)
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_qa_training_days
    }

    private class QaWeekInfoAdapter : BaseQuickAdapter<QaWeekInfo, BaseViewHolder>(
        R.layout.item_qa_week_info
    ) {
        override fun convert(holder: BaseViewHolder, item: QaWeekInfo) {
            val view = holder.getView<RoundTextView>(R.id.qaWeekInfoRTV)
            view.text = item.title
            // A checked row gets a dark text and stroke on a light fill; an unchecked row gets a
            // grey stroke on white.
            view.setTextColor(if (item.checked) Color.parseColor("#010C14") else Color.parseColor("#212325"))
            view.setStrokeColor(
                if (item.checked) Color.parseColor("#010C14") else Color.parseColor("#DBDCDF")
            )
            view.setBackgroundColor(
                if (item.checked) Color.parseColor("#E8FAB1") else Color.parseColor("#FFFFFF")
            )
        }
    }
}
