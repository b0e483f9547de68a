/*
 * Binds an Answer3And4 row to two linked rulers. The current-weight ruler spans 60 to 280, and the
 * target ruler is confined to a band just below the current weight. Both rulers start from the
 * profile's default weight, and each move writes the formatted value back into the item. When the
 * current ruler reports its last change, the target ruler is rebuilt around the new weight.
 */
package cn.elnelix.jfyd.model.fc

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView
import cn.nb.base.utils.NumberUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.max

class Answer3And4Binder : QuickItemBinder<Answer3And4>() {
    override fun getLayoutId() = R.layout.dcq_item_answer3_and_4

    override fun convert(holder: BaseViewHolder, data: Answer3And4) {
        val defaultWeight = MySpUtils.getUserProfile().defaultWeight()
        // For a default of 80, the band is 70 to 79 with a start of 75. Any default of 61 or less
        // collapses the band to 60 to 60.
        val lowerWeight = max(defaultWeight - 10, 60.0).toFloat()
        val upperWeight = Math.min(max(defaultWeight - 1, 60.0), 280.0).toFloat()
        val targetWeight = max(defaultWeight - 5, 60.0)
        val f4TargetRulerView = holder.getView<HorizontalRuleView>(R.id.f4_ruler_view)
        f4TargetRulerView.setValue(lowerWeight, upperWeight, targetWeight.toFloat(), 0.1f, 10)
        f4TargetRulerView.setOnValueChangedListener { value ->
            val result = NumberUtils.formatFloatV2(value)
            holder.setText(R.id.f4_value_text, result)
            // The value is parsed back from the formatted string, so the stored answer matches the
            // displayed digits.
            data.targetWeight = result.toDouble()
        }
        data.targetWeight = targetWeight
        holder.setText(R.id.f4_value_text, NumberUtils.formatDoubleV2(targetWeight))
        val f3CurrentRulerView = holder.getView<HorizontalRuleView>(R.id.f3_ruler_view)
        f3CurrentRulerView.setValue(60f, 280f, defaultWeight.toFloat(), 0.1f, 10)
        f3CurrentRulerView.setOnValueChangedListener { value ->
            val result = NumberUtils.formatFloatV2(value)
            holder.setText(R.id.f3_value_text, result)
            data.initialWeight = result.toDouble()
        }
        f3CurrentRulerView.setOnValueLastChangedListener { value ->
            var newTargetWeight = (NumberUtils.formatFloatV2(value).toDouble() - 5)
            val minWeight = 60.0
            if (newTargetWeight < minWeight) {
                newTargetWeight = minWeight
            }
            //重置目标体重
            f4TargetRulerView.setValue(
                max(data.initialWeight - 10, minWeight).toFloat(),
                Math.min(max(data.initialWeight - 1, minWeight), 280.0).toFloat(),
                newTargetWeight.toFloat(),
                0.1f, 10
            )
            // The band is taken from data.initialWeight, so releasing at 90 after the listener has
            // stored 90 gives a band of 80 to 89 starting at 85.
            data.targetWeight = newTargetWeight
        }
        data.initialWeight = defaultWeight
        holder.setText(R.id.f3_value_text, NumberUtils.formatDoubleV2(defaultWeight))
    }
}
