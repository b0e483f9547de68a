/*
 * Downloads one pose's video in the background and verifies it before reporting. doInBackground
 * reuses a file already on disk when its MD5 matches. Otherwise it hands the download to
 * OssDownloader with this task as the progress listener. It then checks existence, size and MD5 in
 * that order, and throws on the first mismatch. A returned path leads to onSuccess and a thrown
 * error to onFail. Both record the pose in the given DownloadStatus before forwarding, so
 * listeners see updated counts.
 */
package cn.elnelix.jfyd.task.video

import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.video.VideoHelper
import cn.elnelix.jfyd.v1.media2.OssDownloader
import cn.nb.base.bus.LogUtil
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import java.io.File

/**
 * 视频下载 Task
 */
class VideoDownloadTask(
    private val poseInfo: PoseInfo,
    @Volatile
    var videoDownloadCallback: VideoDownloadCallback,
    private val status: DownloadStatus
) : ThreadUtils.SimpleTask<String>(), OSSProgressCallback<GetObjectRequest> {

    private val TAG = "VideoDownloadTask"

    /**
     * Read lazily once, then reused as the status map key and in log and error text.
     */
    private val poseId by lazy { poseInfo.id }
    private val poseTitle by lazy { poseInfo.title }

    override fun doInBackground(): String {
        val videoUrl = poseInfo.videoUrl
        LogUtil.i(TAG, "doInBackground()," +
                "poseId=$poseId," +
                "poseTitle=$poseTitle," +
                "videoUrl=$videoUrl")

        // 构造视频保存路径
        val savePath = VideoHelper.buildVideoPath(poseInfo.videoUrl)
        val finalFile = File(savePath)
        val parent = finalFile.parentFile
        if (parent != null && !parent.exists()) {
            // Parent directories are created before anything is written to savePath.
            parent.mkdirs()
        }

        // 检查当前文件是否之前已经下载过，如果是的话，那么直接回调进度
        var isFinished = false
        if (FileUtils.isFileExists(finalFile)) { // 需要检查MD5是否正确
            val md5 = FileUtils.getFileMD5ToString(finalFile)
            // The comparison ignores case, so an upper-case hex digest matches a lower-case one.
            if (md5.equals(poseInfo.videoMd5, true)) {
                isFinished = true
                // Reports videoSize as both current and total with no request, so the listener
                // sees the reused file as fully received.
                onProgress(null, poseInfo.videoSize, poseInfo.videoSize)
            }
        }

        if (!isFinished) {
            // 下载视频 +检查视频MD5值
            OssDownloader.getInstance().downloadFileV2(
                videoUrl,
                savePath,
                this,
                poseInfo.videoMd5,
                poseTitle)
        }

        // 检查文件是否存在
        if (!FileUtils.isFileExists(savePath)) {
            // Reached when neither an earlier file nor the download left a file at savePath; the
            // exception sends the pose to onFail.
            var errMsg = "E001_文件不存在,poseId=$poseId,poseTitle=$poseTitle"
            throw RuntimeException(errMsg)
        }

        // 检查文件大小
        val fileSize = FileUtils.getFileLength(savePath)
        // Size is checked before MD5, so a truncated file fails as E002 without hashing. A reused
        // file is hashed a second time by the later MD5 check.
        if (fileSize != poseInfo.videoSize) {
            var errMsg =
                "E002_文件大小不匹配,poseId=$poseId," +
                        "poseTitle=$poseTitle," +
                        "poseInfo.videoSize=${poseInfo.videoSize}," +
                        "fileSize=$fileSize," +
                        "filePath=$savePath"
            throw RuntimeException(errMsg)
        }

        // 检查文件Md5
        val videoMd5 = poseInfo.videoMd5
        val fileMd5 = FileUtils.getFileMD5ToString(savePath)
        if (!videoMd5.equals(fileMd5, true)) {
            var errMsg =
                "E003_文件Md5值不匹配,poseId=$poseId," +
                        "\nfileMd5=$fileMd5," +
                        "\nvideoMd5=$videoMd5," +
                        "\nvideoUrl=$videoUrl," +
                        "\nsavePath=$savePath"
            throw  RuntimeException(errMsg)
        }

        // The verified path becomes the result passed to onSuccess.
        return savePath
    }

    override fun onSuccess(result: String?) {
        LogUtil.i(TAG, "onSuccess_${poseTitle}()," +
                "result=$result")
        // Keyed by poseId, so the same pose finishing twice is counted once.
        status.sucLst.put(poseId, poseInfo)
        videoDownloadCallback.onSuccess(poseInfo, status)
    }

    override fun onFail(t: Throwable?) {
        super.onFail(t)
        LogUtil.e(TAG, "onFail_${poseTitle}()," +
                "errMsg=${t?.message}")
        status.failLst.put(poseId, poseInfo)
        videoDownloadCallback.onFail(poseInfo, t, status)
    }

    override fun onDone() {
        super.onDone()
        LogUtil.i(TAG, "onDone_${poseTitle}()")
        videoDownloadCallback.onDone(poseInfo, status)
    }

    override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
        // The OSS request and totalSize are dropped, and only the received byte count is
        // forwarded.
        videoDownloadCallback.onProgress(poseInfo, currentSize, status)
    }

}
