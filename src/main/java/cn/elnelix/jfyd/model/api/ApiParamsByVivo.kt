/*
 * Serializable parameters for a vivo API call. createParam sets a fixed source id and type, the
 * package name from AppConstants, and a list holding exactly one VivoData.
 */
package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants

import java.io.Serializable

/**
 * vivo渠道调用api所需参数
 */
data class ApiParamsByVivo(

    // 固定为一个长度为1的列表
    var dataList: MutableList<VivoData> = mutableListOf(),

    // 包名
    var pkgName: String = "",

    var srcId: String = "", // 来源id，固定值
    var srcType: String = "" // 前端来源类型（APP），固定APP
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
        fun createParam(): ApiParamsByVivo {
            return ApiParamsByVivo().apply {
                srcId = "XXX"
                srcType = "APP"
                pkgName = AppConstants.packageName
                // This local shadows the property inside apply, hence this.dataList below. Each
                // call builds a new single-item list.
                val dataList = mutableListOf<VivoData>()
                dataList.add(VivoData.createInstance())
                this.dataList = dataList
            }
        }
    }
}
