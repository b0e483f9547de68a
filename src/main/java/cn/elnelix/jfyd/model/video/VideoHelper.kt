/*
 * Downloads the pose videos of one course and shows the progress on a button TextView and a
 * PageAction page callback. getVideoHelperByCourseId keeps one helper per course id, and the task
 * map in the companion is shared by all helpers. handOnResume and handBtnOK first pass the course
 * through buildResult, which validates it and narrows the pose list. addToExecute then skips files
 * already on disk with a matching MD5 and files already queued, and runs one VideoDownloadTask per
 * remaining pose on the IO pool; those tasks report back through onProgress, onSuccess, onFail and
 * onDone. The UI is only touched after setParams or setParamsV2 has stored the views, and
 * clearParams drops them again.
 */
package cn.elnelix.jfyd.model.video

import android.annotation.SuppressLint
import android.widget.TextView

import cn.elnelix.jfyd.activity.CourseDetailActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.task.video.DownloadStatus
import cn.elnelix.jfyd.task.video.PageAction
import cn.elnelix.jfyd.task.video.VideoDownloadCallback
import cn.elnelix.jfyd.task.video.VideoDownloadTask
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.NumberUtils
import cn.nb.base.utils.StringUtils

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频下载处理类
 */
class VideoHelper(val courseId: String) : KtHttpRequest, VideoDownloadCallback {
    companion object {

        const val TAG = "VideoHelper"
        /**
         * Keyed by videoUrlKey() and shared across every course helper, so a video already queued
         * by any helper is counted as running rather than queued again; onDone removes the entry.
         */
        private val myTaskMap = LinkedHashMap<String, VideoDownloadTask>()
        /**
         * Holds one helper per course id; this class only adds entries and never removes them.
         */
        private val helperMap = LinkedHashMap<String, VideoHelper>()

        /**
         * 根据videoUrl生产一个文件名
         *
         * @return 下载后的文件路径
         */
        fun buildVideoPath(videoUrl: String): String {
            // The file name is the MD5 hex of the URL, so the same URL always maps to the same
            // .mp4 file under filesDir/videos.
            return AppConstants.filesDir.absolutePath + "/videos/" + EncryptUtils.encryptMD5ToString(videoUrl) + ".mp4"
        }

        /**
         * @param fileMd5 语音文件的Md5
         * @return 语音文件的路径
         */
        fun buildAudioPath(audioUrl: String, fileMd5: String): String {
            // The returned path depends only on fileMd5, for example
            // filesDir/audios/<fileMd5>.mp3.
            return AppConstants.filesDir.absolutePath + "/audios/" + fileMd5 + ".mp3"
        }


        /**
         * Checks each pose one after another; a null list gives false, while an empty list gives
         * true because 0 equals the size 0.
         */
        suspend fun checkAllFileIsExists(myPoseInfoLst: List<PoseInfo>?): Boolean {
            if (myPoseInfoLst == null) {
                return false
            }
            val existsCount = AtomicInteger()
            for (poseInfo in myPoseInfoLst) {
                if (checkFileIsExists(poseInfo)) {
                    existsCount.incrementAndGet()
                }
            }
            return existsCount.get() == myPoseInfoLst.size
        }


        /**
         * 通过文件Md5判断文件是否存在
         *
         * @param poseInfo 动作对象
         * @return true or false
         */
        suspend fun checkFileIsExists(poseInfo: PoseInfo): Boolean {
            // A file counts as present only if it exists and its MD5 matches videoMd5 ignoring
            // case, so a partly written or corrupt file is treated as missing and downloaded
            // again. The disk and hash work runs on Dispatchers.IO.
            val existsCount = AtomicInteger()
            val path: String = buildVideoPath(poseInfo.videoUrl)
            withContext(Dispatchers.IO) {
                if (FileUtils.isFileExists(path) && FileUtils.getFileMD5ToString(path).equals(poseInfo.videoMd5, ignoreCase = true)) {
                    existsCount.incrementAndGet()
                }
            }
            return existsCount.get() > 0
        }

        /**
         * Synchronized on the companion, so two callers asking for the same course id at the same
         * time receive the same instance.
         */
        @Synchronized
        fun getVideoHelperByCourseId(courseId: String): VideoHelper {
            return helperMap.getOrPut(courseId) {
                VideoHelper(courseId)
            }
        }
    }

    /**
     * Held weakly because the helper lives on in the static helperMap after the page is gone.
     */
    private var wrTv: WeakReference<TextView>? = null
    private var wrCb: WeakReference<PageAction>? = null

    /**
     * Volatile so that changes made by setParams, clearParams or addToExecute are seen by
     * whichever thread delivers the download callbacks.
     */
    @Volatile
    internal var myNeedUpdateUI = false
    /**
     * The same status object is passed to every task of a batch and is reset when a new batch
     * starts, so its counts describe only the current batch.
     */
    private val myStatus: DownloadStatus = DownloadStatus()

    //以下是用于 监听进度时
    private val lock: Any = Any() //锁对象
    /**
     * Keyed by pose id and guarded by lock; it is cleared in onDone once the whole batch has
     * completed.
     */
    private val abCurSizeMap = LinkedHashMap<String, Long>() //每一个任务当前的下载大小
    /**
     * The sum of videoSize over the current batch; onProgress uses it as the denominator.
     */
    private val abTotalSize = AtomicLong(0)
    /**
     * Time of the last progress text update, used to limit updates to roughly one every 500 ms.
     */
    private val abLastUpdateTime = AtomicLong(0)

    private fun changeNeedUpdateUI(needUpdateUI: Boolean, from: String) {
        LogUtil.i(TAG,
            "changeNeedUpdateUI(),from=" + from + ",old=" + myNeedUpdateUI + ",new=" + needUpdateUI
        )
        myNeedUpdateUI = needUpdateUI
    }

    private val BTN_TEXT_NORMAL = "开始训练"

    /**
     * 用于抽离临时构建的结果
     */
    private data class TempBuildResult(
        var errMsg: String? = null,
        var poseInfoLst: List<PoseInfo> = ArrayList(),
        var needToastTips: Boolean = false,
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 0x01
        }
    }

    /**
     * 用于抽离临时构建的逻辑
     */
    private fun buildResult(
        mCourseInfo: CourseInfo?,
        targetIndex: Int = -1
    ): TempBuildResult {
        // A non-null errMsg tells the caller to abort. needToastTips is set only for the
        // invalid-course case, so only that error is shown to the user.
        val result = TempBuildResult()
        val errCode = CourseDetailActivity.checkCourseInfoIsValid(mCourseInfo)
        if (errCode != 0) {
            result.errMsg = ("服务器返回的数据异常~,errCode=[" + errCode + "]")
            result.needToastTips = true
            return result
        }
        val poseInfoLst = mCourseInfo?.poseInfoList
        if (poseInfoLst == null || poseInfoLst.isEmpty()) {
            result.errMsg = "poseInfoLst is null or empty"
            return result
        }
        val poseSize = poseInfoLst.size
        // Only too-large indexes are rejected here. Any value below 0, such as -3, fails the
        // targetIndex > -1 test further down and falls through to the whole list.
        if (targetIndex >= poseSize) {
            result.errMsg = ("targetIndex 无效,targetIndex=" + targetIndex
                    + ",poseSize=" + poseSize)
            return result
        }
        if (mCourseInfo.id.isEmpty()) {
            LogUtil.e(TAG, "handBtnOK(),")
            result.errMsg = "courseId is null or empty"
            return result
        }
        val filterPoseInfoLst = ArrayList<PoseInfo>()
        val map = LinkedHashMap<String, String>()
        // With more than 3 poses and a valid index, only the target and its neighbours are kept.
        // For example, poseSize 5 with target 0 gives [0, 1] and target 4 gives [4, 3]. Otherwise
        // the whole list is used. Both branches drop repeated pose ids, keeping the first one
        // seen.
        if (targetIndex > -1 && poseSize > 3) {
            val tempLst = ArrayList<PoseInfo>()
            tempLst.add(poseInfoLst[targetIndex])
            val nextIndex = targetIndex + 1
            if (nextIndex <= poseSize - 1) {
                tempLst.add(poseInfoLst[nextIndex])
            }
            val preIndex = targetIndex - 1
            if (preIndex >= 0) {
                tempLst.add(poseInfoLst[preIndex])
            }
            for (pi1 in tempLst) {
                val videoUrl = pi1.id
                if (map.containsKey(videoUrl)) {
                    continue
                }
                map[videoUrl] = videoUrl
                filterPoseInfoLst.add(pi1)
            }
        } else {
            for (pi in poseInfoLst) {
                val videoUrl = pi.id
                if (map.containsKey(videoUrl)) {
                    continue
                }
                map[videoUrl] = videoUrl
                filterPoseInfoLst.add(pi)
            }
        }
        result.poseInfoLst = filterPoseInfoLst
        return result
    }

    /**
     * Downloads nothing; it only decides whether progress should drive the UI. The button is reset
     * once every file in the filtered list is already on disk.
     */
    suspend fun handOnResume(mCourseInfo: CourseInfo?, targetIndex: Int = -1) {
        val result = buildResult(mCourseInfo, targetIndex)
        val poseInfoLst = result.poseInfoLst
        val errMsg = result.errMsg ?: ""
        if (StringUtils.isNotEmpty(errMsg)) {
            LogUtil.e(TAG, "handOnResume(),errMsg=$errMsg")
            return
        }
        //先判断动作视频文件是否存在
        if (checkAllFileIsExists(poseInfoLst)) {
            changeNeedUpdateUI(false, "handOnResume_a()")
            if (wrTv == null || wrTv?.get() == null) {
                return
            }
            wrTv?.get()?.text = BTN_TEXT_NORMAL //开始训练
        } else {
            changeNeedUpdateUI(true, "handOnResume_b()")
        }
    }

    fun handBtnOK(
        mCourseInfo: CourseInfo?,
        targetIndex: Int = -1
    ) {
        val result = buildResult(mCourseInfo, targetIndex)
        val poseInfoLst = result.poseInfoLst
        val errMsg = result.errMsg ?: ""
        if (StringUtils.isNotEmpty(errMsg)) {
            LogUtil.e(TAG, "handBtnOK(),errMsg=$errMsg")
            if (result.needToastTips) {
                MyToastUtils.showFailToast(errMsg)
            }
            return
        }
        LogUtil.i(TAG,
            "handBtnOK(),courseId=" + courseId +
                    ",filterPoseInfoLst.size=" + poseInfoLst.size
        )
        // addToExecute is a suspend function, so it is started from mainScope instead of blocking
        // this call.
        mainScope.launch {
            addToExecute(poseInfoLst, true)
        }
    }

    /**
     * 添加任务到线程池
     *
     * @param poseInfoLst  动作集合
     * @param needUpdateUI 是否需要更新页面
     */
    suspend fun addToExecute(poseInfoLst: List<PoseInfo>, needUpdateUI: Boolean) {
        // When everything is already on disk, the player opens at once if needUpdateUI is set.
        // Otherwise the missing files are queued as a new batch.
        val exists = checkAllFileIsExists(poseInfoLst)
        LogUtil.i(TAG,
            "addToExecute_begin(),poseInfoLst.size=" + poseInfoLst.size +
                    ",exists=" + exists + ",needUpdateUI=" + needUpdateUI
        )
        if (exists) {
            LogUtil.i(TAG, "addToExecute_a_1(),对应的" + poseInfoLst.size + "个文件都已存在")
            changeNeedUpdateUI(false, "addToExecute_01()")
            if (needUpdateUI) {
                wrTv?.get()?.text = BTN_TEXT_NORMAL //开始训练
                if (wrCb == null || wrCb?.get() == null) {
                    LogUtil.e(TAG, "addToExecute_a_2(),wrCb is null")
                } else {
                    wrCb?.get()?.gotoVideoPlayActivity("A001")
                }
            }
        } else {
            // Only one batch per helper can run at a time, because every task shares myStatus. The
            // number logged is the count still in flight.
            if (myStatus.isDownloading()) {
                LogUtil.e(TAG,
                    "addToExecute_b_0(),还有" + (myStatus.totalCount - (myStatus.sucCount() + myStatus.failCount())) +
                            "个任务正在下载中~"
                )
                if (needUpdateUI) {
                    MyToastUtils.showSucToast("正在下载中,请稍候~")
                }
                return
            }
            val tmpLst: MutableList<PoseInfo> = ArrayList<PoseInfo>()
            val map: MutableMap<String, String> = LinkedHashMap<String, String>()
            var existCount = 0
            var runningCount = 0
            // Each pose lands in exactly one group: already on disk, already queued in the shared
            // map, or newly added. Repeated URL keys within the list are added only once.
            for (pi in poseInfoLst) {
                if (checkFileIsExists(pi)) {
                    existCount += 1
                    continue
                }
                val videoUrl = pi.videoUrlKey()
                if (myTaskMap.containsKey(videoUrl)) {//正在下载中
                    runningCount += 1
                    continue
                }
                if (!map.containsKey(videoUrl)) {
                    tmpLst.add(pi)
                    map[videoUrl] = videoUrl
                }
            }
            LogUtil.i(TAG,
                "addToExecute_b_start(),tmpLst.size=" + tmpLst.size +
                        ",existCount=" + existCount + ",runningCount=" + runningCount
            )
            // Nothing new to download: if files are still in flight their completion will drive
            // the UI, otherwise the player is opened directly.
            if (tmpLst.isEmpty()) {
                if (runningCount > 0) {
                    LogUtil.w(TAG, "addToExecute_b_2(),文件正在下载中...")
                } else {
                    if (needUpdateUI) {
                        if (wrCb == null || wrCb?.get() == null) {
                            LogUtil.e(TAG, "addToExecute_b_2(),wrCb is null")
                        } else {
                            wrCb?.get()?.gotoVideoPlayActivity("A002")
                        }
                    }
                }
                return
            }
            changeNeedUpdateUI(needUpdateUI, "addToExecute_02()")
            //有未完成的任务
            myStatus.reset()
            myStatus.totalCount = tmpLst.size
            var totalSize: Long = 0
            val priorityDef = 1
            // Downloads started by the user use priority 6; background prefetches use 1.
            val taskPriority = if (needUpdateUI) 6 else priorityDef
            for (poseInfo in tmpLst) {
                val task = VideoDownloadTask(poseInfo, this@VideoHelper, myStatus)
                ThreadUtils.executeByIo(task, taskPriority)
                val videoUrl = poseInfo.videoUrlKey()
                // The task is recorded under the same key that onDone later removes.
                myTaskMap[videoUrl] = task
                totalSize += poseInfo.videoSize
                LogUtil.i(TAG, "addToExecute_b_2(),添加了「" + poseInfo.title + "」任务")
            }
            abTotalSize.set(totalSize)
            LogUtil.i(TAG,
                "addToExecute_b_end(),本次共添加了" +
                        tmpLst.size + "个下载任务"
            )
        }
    }

    /**
     * Callers must hold lock, since abCurSizeMap is a plain LinkedHashMap.
     */
    private fun getReceivedSize(): Long {
        var receivedSize: Long = 0
        for (entry in abCurSizeMap.entries) {
            receivedSize += entry.value
        }
        return receivedSize
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(poseInfo: PoseInfo, receivedSize: Long, status: DownloadStatus) {
        // Progress is dropped entirely while the UI is not following the download.
        if (!myNeedUpdateUI) {
            return
        }
        val tv = wrTv?.get()
        if (tv == null) {
            LogUtil.e(TAG, "onProgress(),tv is null")
            return
        }
        var totalReceivedSize: Long
        synchronized(lock) {
            // Each pose stores its latest received size, so repeated reports overwrite rather than
            // add up.
            abCurSizeMap[poseInfo.id] = receivedSize //忽略重复请求，覆盖即可
            totalReceivedSize = getReceivedSize()
        }
        val totalSize: Long = abTotalSize.get()
        val lastUpdateTime = abLastUpdateTime.get()
        val curMills = System.currentTimeMillis()
        // Throttles updates to about one per 500 ms, but always lets the final report through. For
        // example, a report at 1300 ms after one at 1000 ms is skipped unless the batch has
        // reached its total size.
        if (totalReceivedSize < totalSize && (curMills - lastUpdateTime) < 500) {
            return
        }
        abLastUpdateTime.set(curMills)
        mainScope.launch {
            val totalSize2 = totalSize.toFloat()
            val totalSizeStr = NumberUtils.formatFloatV1(totalSize2 / (1024 * 1024))
            val receivedSizeStr: String
            // Sizes of 1 MiB or more are shown in MB and smaller ones in KB; for example, 512000
            // bytes becomes 500 before formatting, with the suffix KB.
            if (totalReceivedSize >= 1024 * 1024) {
                receivedSizeStr =
                    NumberUtils.formatFloatV1(totalReceivedSize.toFloat() / (1024 * 1024)) + "MB"
            } else {
                receivedSizeStr =
                    NumberUtils.formatFloatV1(totalReceivedSize.toFloat() / 1024) + "KB"
            }
            // After any failure in the batch, or once the UI stops following, the button goes back
            // to its normal text instead of showing progress.
            if (status.failCount() == 0 && myNeedUpdateUI) {
                tv.text = "下载中... " + receivedSizeStr + "/" + totalSizeStr + "MB"
            } else {
                tv.text = BTN_TEXT_NORMAL //开始训练
            }
        }
    }

    override fun onSuccess(poseInfo: PoseInfo, status: DownloadStatus) {
        LogUtil.i(TAG, "onSuccess(),下载成功,poseTitle=" + poseInfo.title)
        // The missing-callback case is logged only while the UI is expected to follow the
        // download.
        if (wrCb == null || wrCb?.get() == null) {
            if (myNeedUpdateUI) {
                LogUtil.e(TAG, "onSuccess(),wrCb is null")
            }
        } else {
            wrCb?.get()?.onDownloadSuc(poseInfo)
        }
    }

    override fun onFail(poseInfo: PoseInfo, err: Throwable?, status: DownloadStatus) {
        val poseTitle = poseInfo.title
        LogUtil.e(TAG,
            "onFail(),下载失败,poseTitle=" + poseTitle +
                    ",errMsg=" + err?.message
        )
        if (wrCb == null || wrCb?.get() == null) {
            if (myNeedUpdateUI) {
                LogUtil.e(TAG, "onFail(),wrCb is null")
            }
        } else {
            wrCb?.get()?.onDownloadFail(poseInfo, err)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDone(poseInfo: PoseInfo, status: DownloadStatus) {
        // Removed first so that a later addToExecute can queue this video again, whether it failed
        // or was cancelled.
        myTaskMap.remove(poseInfo.videoUrlKey())
        if (wrTv == null || wrTv?.get() == null) {
            if (myNeedUpdateUI) {
                LogUtil.e(TAG, "onDone(),wrTv is null")
            }
        } else if (status.failCount() > 0) {
            // Shows the title of the first failed pose in failLst; a tap then retries through
            // handBtnOK.
            val firstUrlKey = status.failLst.keys.first()
            val failPoseInfo = status.failLst[firstUrlKey]
            val failMsg = "[" + failPoseInfo?.title + "]下载失败，点击重试"
            wrTv?.get()?.text = failMsg
        } else if (status.isSuccessAll()) {
            wrTv?.get()?.text = BTN_TEXT_NORMAL //开始训练
        }
        // The per-pose sizes are cleared only after the whole batch has finished, so the next
        // batch's progress starts from zero.
        if (status.isCompleteAll()) {
            abCurSizeMap.clear()
            if (wrCb == null || wrCb?.get() == null) {
                if (myNeedUpdateUI) {
                    LogUtil.e(TAG, "onDone(),wrCb is null")
                }
            } else {
                // The player opens only if every download succeeded and the UI is following.
                // onDownloadComplete is still reported whenever the page callback is alive.
                if (status.isSuccessAll() && myNeedUpdateUI) {
                    wrCb?.get()?.gotoVideoPlayActivity("A003")
                }
                wrCb?.get()?.onDownloadComplete(status)
            }
        }
        LogUtil.i(TAG,
            "onDone(),poseTitle=" + poseInfo.title + ",sucCount=" + status.sucCount() +
                    ",failCount=" + status.failCount() + ",totalCount=" + status.totalCount
        )
    }

    /**
     * 设置回调
     *
     * @param tv           视频下载状态更新视图
     * @param cb           页面接口回调
     * @param needUpdateUI 是否要下载完成后更新UI
     */
    fun setParams(tv: TextView, cb: PageAction, needUpdateUI: Boolean) {
        // Must be called before downloads for the button and page callbacks to take effect; the
        // references are replaced on each call.
        wrTv = WeakReference<TextView>(tv)
        wrCb = WeakReference<PageAction>(cb)
        changeNeedUpdateUI(needUpdateUI, "setParams()")
    }

    /**
     * Like setParams, but leaves myNeedUpdateUI as it is, so whether progress is shown stays
     * unchanged.
     */
    fun setParamsV2(tv: TextView, cb: PageAction) {
        wrTv = WeakReference<TextView>(tv)
        wrCb = WeakReference<PageAction>(cb)
    }

    /**
     * Cancels every not-yet-cancelled task in the shared map; the entries stay in the map until
     * each task's onDone removes them.
     */
    fun cancel() {
        if (myTaskMap.isEmpty()) {
            return
        }
        for (entry in myTaskMap.entries) {
            val task: ThreadUtils.Task<*> = entry.value
            if (!task.isCanceled) {
                task.cancel(true)
            }
        }
    }

    /**
     * 必须要清空持有的页面实例,否则容易造成内存泄漏
     */
    fun clearParams() {
        // Clearing the references and setting myNeedUpdateUI to false makes later callbacks skip
        // all UI work.
        wrTv = null
        wrCb = null
        changeNeedUpdateUI(false, "clearParams()")
    }

}
