/*
 * Hour entry for a picker, shown as two digits.
 */
package cn.elnelix.jfyd.model.jf

import com.contrarywind.interfaces.IPickerViewData

data class HourInfo(var hour: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        // Single digits get a leading zero: 7 shows as 07, 14 as 14.
        return if (hour < 10) { "0$hour" } else { "$hour" }
    }
}
