/*
 * Month entry for a picker.
 */
package cn.elnelix.jfyd.model.jf

import com.contrarywind.interfaces.IPickerViewData

data class MonthInfo(var month: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        // Shows the stored value plus one: 0 becomes 1月.
        return "${month + 1}月"
    }
}
