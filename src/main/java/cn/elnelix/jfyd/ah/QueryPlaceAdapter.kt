/*
 * Binds one selectable place chip with its title text. The checked flag picks one of two text
 * colors and one of two background colors, and both are set on every bind so a recycled row
 * matches its current item.
 */
package cn.elnelix.jfyd.ah

import android.graphics.Color

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.fc.QaPlaceInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView

class QueryPlaceAdapter :
    BaseQuickAdapter<QaPlaceInfo, BaseViewHolder>(
        R.layout.item_qa_place
    ) {

    override fun convert(holder: BaseViewHolder, item: QaPlaceInfo) {
        val textView = holder.getView<RoundTextView>(R.id.place_title)
        textView.text = item.title
        if (item.checked) {
            textView.setTextColor(Color.BLACK)
        } else {
            textView.setTextColor(Color.parseColor("#AFB2B7"))
        }
        textView.setBackgroundColor(Color.parseColor(if (item.checked) "#DAECA3" else "#F1F2F5"))
    }
}
