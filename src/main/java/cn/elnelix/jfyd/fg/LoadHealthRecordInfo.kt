/*
 * Loads health records from the server, falling back to the locally saved copy when the request
 * throws.
 */
package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.utils.MySpUtils

/**
 * 加载健康的记录信息
 */
suspend fun loadHealthRecordInfo(): HealthRecordInfo? {
    return try {
        HttpService.getHealthRecordInfo()
    } catch (e: Exception) {
        MySpUtils.getHealthInfo()
    }
}
