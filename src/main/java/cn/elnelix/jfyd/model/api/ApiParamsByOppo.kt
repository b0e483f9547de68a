/*
 * Serializable parameters for an OPPO API call. createParam fills the device id and package from
 * AppConstants and stamps the current time, leaving the other fields at their defaults.
 */
package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants

import java.io.Serializable

/**
 * 调用oppo接口时的入参
 * @property ouId String 设备识别标识
 */
data class ApiParamsByOppo(

    var ouId: String = "",

    var pkg: String = "",

    // 系统当前的时间戳
    var timestamp: Long = 0,

    var appType: Int = 1, // app描述类型
    var ascribeType: Int = 0, // App 归因类型
    var channel: Int = 1, // 渠道信息

    var dataType: Int = 1,

    // 接口调用方式
    var type: Int = 0
) : Serializable {

    companion object {
        /**
         * Fixed value, so the serialized form stays compatible across builds.
         */
        private const val serialVersionUID: Long = 1

        fun createParam(): ApiParamsByOppo {
            return ApiParamsByOppo().apply {
                ouId = AppConstants.OAID
                pkg = AppConstants.packageName
                // Epoch milliseconds taken at build time; a reused instance keeps this older
                // value.
                timestamp = System.currentTimeMillis()
                ascribeType = 0
            }
        }
    }
}
