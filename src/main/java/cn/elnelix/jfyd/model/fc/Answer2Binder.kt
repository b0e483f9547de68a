/*
 * Binds an Answer2 row to a horizontal ruler running from 100 to 250 in steps of 1. The ruler
 * starts at the stored profile's default height, and every move is written to the item's height
 * and label.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView
import cn.nb.base.utils.NumberUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Answer2Binder : QuickItemBinder<Answer2>() {
    override fun getLayoutId() = R.layout.dcq_item_answer2

    override fun convert(holder: BaseViewHolder, data: Answer2) {
        val defaultHeight = MySpUtils.getUserProfile().defaultHeight()
        val rulerView = holder.getView<HorizontalRuleView>(R.id.ruler_view)
        rulerView.setValue(100F, 250F, defaultHeight.toFloat(), 1F, 10)
        rulerView.setOnValueChangedListener { value ->
            data.height = value.toInt()
            holder.setText(R.id.f2_value_text, NumberUtils.formatFloatV2(value))
        }
        // The default is recorded as the answer right away, so a ruler that is never moved still
        // yields a height.
        data.height = defaultHeight
        holder.setText(R.id.f2_value_text, defaultHeight.toString())
    }
}
