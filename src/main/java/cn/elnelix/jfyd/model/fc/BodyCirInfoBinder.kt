/*
 * Binds a BodyCirInfo to a horizontal ruler, a value label, an icon and a title, and writes every
 * change back into the item. convert places the ruler at displayValue and then stores that value
 * as currentValue, so an invalid stored value becomes the default once the item is bound. Moving
 * the ruler updates both the item and the label, and the default button resets the item.
 */
package cn.elnelix.jfyd.model.fc

import android.view.View
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView
import cn.nb.base.utils.NumberUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 身体围度的调整
 */

class BodyCirInfoBinder : QuickItemBinder<BodyCirInfo>() {
    override fun convert(holder: BaseViewHolder, data: BodyCirInfo) {
        val ruleView = holder.getView<HorizontalRuleView>(R.id.bciRuleView)
        val showValue = data.displayValue()
        // 设置刻度的范围
        ruleView.setValue(
            data.minValue,
            data.maxValue,
            showValue,
            1F,
            10
        )

        // Each ruler move overwrites currentValue, so the item always holds the last value the
        // user picked.
        ruleView.setOnValueChangedListener {
            // 选中的值变了，使用
            data.currentValue = it.toDouble()
            // 文字更新也也用新值
            holder.setText(R.id.bciValueTv, NumberUtils.formatFloatV2(it))
        }

        holder.setText(R.id.bciValueTv, NumberUtils.formatFloatV2(showValue))

        holder.getView<View>(R.id.bciDefaultBtn).setOnClickListener {
            // 选中的值置空
            data.currentValue = 0.0
            // 恢复默认值
            ruleView.setCurrentValue(data.displayValue())
            // 选中的值强制恢复默认
            data.currentValue = data.displayValue().toDouble()
        }

        holder.setImageResource(R.id.bciTypeIv, data.imgRes)
        holder.setText(R.id.bciTypeTv, data.title)
        // For example, a waist entry with currentValue 0.0 is stored as 80.0 after binding.
        data.currentValue = showValue.toDouble()
    }

    override fun getLayoutId() = R.layout.item_body_cir_info
}
