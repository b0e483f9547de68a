/*
 * Minute entry for a picker, shown as two digits.
 */
package cn.elnelix.jfyd.model.jf

import com.contrarywind.interfaces.IPickerViewData

data class MinuteInfo(var minute: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        // Pads below ten: 5 shows as 05, 30 stays 30.
        return if (minute < 10) { "0$minute" } else { "$minute" }
    }
}
