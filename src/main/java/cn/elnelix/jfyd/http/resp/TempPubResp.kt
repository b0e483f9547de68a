/*
 * A response holding one completion count, zero by default.
 */
package cn.elnelix.jfyd.http.resp

data class TempPubResp(
    var completeCount: Int = 0
)
