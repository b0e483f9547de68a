/*
 * Holds shared tip text for abnormal server data.
 */
package cn.elnelix.jfyd.core

/**
 * 记录常用的tips常量
 */
object TipsConstants {
    const val ERROR_TIPS = "服务器返回的数据异常~"
}
