/*
 * Receives download events for each pose, and every method also gets the DownloadStatus, so a
 * listener can read the batch counts at each event.
 */
package cn.elnelix.jfyd.task.video

import cn.elnelix.jfyd.model.jf.PoseInfo

interface VideoDownloadCallback {

    /**
     * 视频下载进度
     */
    fun onProgress(poseInfo: PoseInfo, receivedSize: Long, status: DownloadStatus)

    /**
     * 视频下载回调（包含所有：成功、失败、已下载）
     */
    fun onDone(poseInfo: PoseInfo, status: DownloadStatus)

    /**
     * 视频下载：成功回调
     */
    fun onSuccess(poseInfo: PoseInfo, status: DownloadStatus)

    /**
     * 视频下载：失败回调
     */
    fun onFail(poseInfo: PoseInfo, err: Throwable?, status: DownloadStatus)

}
