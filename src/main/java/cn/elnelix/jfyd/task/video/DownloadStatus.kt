/*
 * Tracks a batch of video downloads: a caller sets totalCount, each finished pose goes into the
 * success or failure map keyed by pose id, and the query methods compare those map sizes with
 * totalCount.
 */
package cn.elnelix.jfyd.task.video

import cn.elnelix.jfyd.model.jf.PoseInfo

data class DownloadStatus(
    var totalCount: Int = 0,
    /**
     * 下载成功列表
     */
    val sucLst: MutableMap<String, PoseInfo> = mutableMapOf(),
    /**
     * 下载失败列表
     */
    val failLst: MutableMap<String, PoseInfo> = mutableMapOf()
) {

    /**
     * 成功数量
     */
    fun sucCount() = sucLst.size

    /**
     * 失败数量
     */
    fun failCount() = failLst.size

    /**
     * 是否下载中
     */
    fun isDownloading(): Boolean {
        val sucCount = sucCount()
        val failCount = failCount()
        // Example: a total of 5 with 3 successes and 1 failure gives true, and a total of 0 always
        // gives false.
        return totalCount > 0 && sucCount + failCount < totalCount
    }

    /**
     * 是否本次全部下载成功
     */
    fun isSuccessAll(): Boolean {
        return sucCount() == totalCount
    }

    /**
     * 是否全部下载执行完成(包含）
     */
    fun isCompleteAll(): Boolean {
        // Uses >= so a totalCount of 0 counts as complete.
        return sucCount() + failCount() >= totalCount
    }

    /**
     * 重置
     */
    fun reset() {
        sucLst.clear()
        failLst.clear()
        totalCount = 0
    }

    /**
     * 转成字符串
     */
    fun toStr(): String {
        return "sucCount=${sucCount()}" +
                ",failCount=${failCount()}" +
                ",totalCount=$totalCount"
    }

}
