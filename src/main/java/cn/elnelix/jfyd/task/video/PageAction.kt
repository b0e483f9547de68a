/*
 * Declares the hooks a page supplies for video downloads: opening the video play list with a
 * source tag, and success, failure and batch-complete notices for each pose.
 */
package cn.elnelix.jfyd.task.video

import cn.elnelix.jfyd.model.jf.PoseInfo

interface PageAction {

    /**
     * 前往视频播放列表页面
     */
    fun gotoVideoPlayActivity(from: String)


    /**
     * 下载成功回调
     */
    fun onDownloadSuc(poseInfo: PoseInfo)

    /**
     * 下载失败回调
     */
    fun onDownloadFail(poseInfo: PoseInfo, err: Throwable?)

    /**
     * 下载完成回调
     */
    fun onDownloadComplete(status: DownloadStatus)
}
