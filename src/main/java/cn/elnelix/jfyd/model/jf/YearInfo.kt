/*
 * A year for a picker view, shown as the number followed by 年.
 */
package cn.elnelix.jfyd.model.jf

import com.contrarywind.interfaces.IPickerViewData

data class YearInfo(
    var year: Int
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return year.toString() + "年"
    }
}
