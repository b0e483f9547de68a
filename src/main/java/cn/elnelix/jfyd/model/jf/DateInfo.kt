/*
 * Pairs a millisecond timestamp with a checked flag and serves it as a date picker entry.
 */
package cn.elnelix.jfyd.model.jf

import cn.elnelix.jfyd.fg.DialogWeightRecordFragment
import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

data class DateInfo(var timeMillis: Long = 0, var checked: Boolean = false) : Serializable, IPickerViewData {

    companion object {
        private const val serialVersionUID: Long = 1
    }

    /**
     * Label is toDateText applied to timeMillis; checked never affects it.
     */
    override fun getPickerViewText(): String {
        return DialogWeightRecordFragment.toDateText(timeMillis)
    }

}
