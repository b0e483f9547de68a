/*
 * Pairs a millisecond timestamp with a checked flag, Serializable under a fixed serialVersionUID.
 */
package cn.elnelix.jfyd.model.jf

import java.io.Serializable

data class WeekInfo(
    var timeMillis:Long = 0L,
    var checked: Boolean = false
):Serializable{
    companion object {
        private const val serialVersionUID:Long = 1
    }
}
