/*
 * Holds storage sizes in bytes and renders used and free space.
 */
package cn.elnelix.jfyd.model

import com.blankj.utilcode.util.NumberUtils

data class SDCardUsedInfo(var totalSize: Long, var freeSize: Long, var usedSize: Long) {

    /**
     * Divides by 1024³ to two decimals: 1073741824 gives 1.00GB.
     */
    fun toStr(): String {
        return "已使用：${NumberUtils.format((usedSize/(1024f*1024*1024)), 2)}GB" +
                ",剩于：${NumberUtils.format((freeSize/(1024f*1024*1024)), 2)}GB"
    }
}
