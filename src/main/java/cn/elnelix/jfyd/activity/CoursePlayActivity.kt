/*
 * Plays a course as a run of pose videos over one looping background audio track, counts exercise
 * time, and reports each finished pose to the server. The intent carries the course as JSON.
 * handNewIntent parses it, queues pose downloads on the first pass and loads a blurred cover, and
 * bindBlurBitmap then calls startPrepare, either at once or through a delayed WHAT_TEMP_DELAY_1
 * event that comes back through executeEvent. startPrepare loads the first video paused. Its first
 * STATE_READY fades the cover and starts both players, a once-a-second event drives the counters
 * and labels, and STATE_ENDED moves to the next pose and uploads a record, with the last pose
 * ending the page. Download callbacks resume a pending move to the next pose once its file
 * arrives, and all of these paths share tmpVideoIndex, mLastFlag and the atomic counters.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActCoursePlayBinding
import cn.elnelix.jfyd.fg.DialogCoursePlayCompleteFragment
import cn.elnelix.jfyd.fg.DialogPoseDetailFragment
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.SportRecordParam
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.par.DgParForCoursePlayComplete
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.video.VideoHelper
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.task.video.DownloadStatus
import cn.elnelix.jfyd.task.video.PageAction
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.media2.OssDownloader
import cn.elnelix.jfyd.v1.anim.ViewFadeAnimUtils
import cn.elnelix.jfyd.widget.video.OnVideoReadyCompletedListener
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.LogUtil
import cn.nb.base.bus.WorkerEvent
import cn.nb.base.core.AsyncTask
import cn.nb.base.down.DownLoadFileTask
import cn.nb.base.utils.MyGsonUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Acts as click handler, video player listener and download callback target (PageAction) all at
 * once, so the player events and download events below arrive on this instance.
 */
class CoursePlayActivity : SuperActivityByDefaultActionBar<ActCoursePlayBinding>(),
    View.OnClickListener ,
    Player.Listener,PageAction {

    companion object {
        /**
         * The course travels as Gson JSON under "_course_info_" and is parsed back in
         * handNewIntent. poseIndex becomes the first video index, and an exerciseDate of zero or
         * less is replaced by the current time when read.
         */
        fun createIntent(
            ctx: Context,
            courseInfo: CourseInfo,
            poseIndex: Int,
            exerciseScene: Int,
            exerciseDate: Long
        ): Intent {
            val intent = Intent(ctx, CoursePlayActivity::class.java)
            intent.putExtra("_course_info_", MyGsonUtils.getGson().toJson(courseInfo))
            intent.putExtra("_pose_index_", poseIndex)
            intent.putExtra("_exercise_scene_", exerciseScene)
            intent.putExtra("_exercise_date_", exerciseDate)
            MainActivity.addSingleTaskFlags(intent)
            return intent
        }

        const val EVENT_ID = "auto_course_play"

        /**
         * Formats seconds as minutes and seconds, for example 45 gives "00:45", 120 gives "02:00"
         * and 125 gives "02:05". Minutes are not wrapped into hours, so 3700 gives "61:40".
         */
        fun toMinutesTextV1(second: Int): String {
            val remainder = second % 60
            if (remainder == 0) {
                if (second < 60) {
                    return String.format(Locale.getDefault(), "00:%02d", second)
                }
                return String.format(Locale.getDefault(), "%02d:00", second / 60)
            }

            if (second < 60) {
                return String.format(Locale.getDefault(), "00:%02d", second)
            }

            return String.format(Locale.getDefault(), "%02d:%02d", second / 60, remainder)
        }

    }

    /**
     * The audio and video players are separate and are released together in onDestroy. initViews
     * mutes the video player, so all sound comes from this one.
     */
    private val audioPlayer by lazy { ExoPlayer.Builder(this).build() }
    private val videoPlayer by lazy { ExoPlayer.Builder(this).build() }

    /**
     * Toast shown when the requested pose's video file is not yet on disk.
     */
    private val noReadyTipsText = "视频下载中... 请稍候"

    /**
     * Counts startPrepare calls. While it is zero, handNewIntent queues downloads and startPrepare
     * sets up the audio, so later intents repeat neither.
     */
    private val abFirstFlag = AtomicInteger(0)
    /**
     * Snapshot of abIsPlaying taken in onPause. onResume restarts both players only if it was 1.
     */
    private val abOnPauseBeforeState = AtomicInteger(0)

    /**
     * Whole-course seconds, counted only while the video plays after the ready countdown has
     * finished.
     */
    private val totalSeconds = AtomicInteger(0)
    /**
     * Seconds spent on the current pose. It is reset on every pose change and when the countdown
     * completes, and updateViews clamps it to the video length.
     */
    private val curPoseSeconds = AtomicInteger(0)
    /**
     * Current video length in whole seconds, rounded in updateViews.
     */
    private val curPoseTotalSeconds = AtomicInteger(0)
    /**
     * 0 until the first isPlaying change, then 1 while the video plays and 2 otherwise.
     */
    private val abIsPlaying = AtomicInteger(0)

    private var mCourseInfo: CourseInfo? = null

    private var mWakeLock: PowerManager.WakeLock? = null

    /**
     * Non-zero means a move to the next pose was asked for (1 automatically, 2 by the button)
     * while that pose's file was missing and the current video had finished. onDownloadSuc retries
     * the move while this is set.
     */
    private var mLastFlag = 0

    /**
     * Handle of the repeating one-second event, cancelled in onDestroy.
     */
    private var mWorkEvent: WorkerEvent? = null

    /**
     * The last scheduled icon refresh. It is kept so the next request can cancel it.
     */
    private var mShowRunnable: Runnable? = null

    /**
     * True when onPause paused only the audio, so onResume starts it again.
     */
    private var mAudioOnlyPaused = false

    /**
     * Index of the pose whose video is loaded. It changes only after a MediaItem is set, so a
     * failed load leaves it on the old pose.
     */
    private var tmpVideoIndex = 0

    /**
     * Clicks are ignored until a course has been parsed.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val tmpCourseInfo = mCourseInfo ?: return
        if (v == mBinding.actCoursePlayPreIv) {
            UU.add(EVENT_ID, "auto_course_play_last_click")
            handBtnByPre()
        } else if (v == mBinding.actCoursePlayNextIv) {
            UU.add(EVENT_ID, "auto_course_play_next_click")
            handBtnByNext(flag = 2)
        } else if (v == mBinding.actCoursePlayMiddleIv) {
            handBtnByMiddle()
        } else if (v == mBinding.actCoursePlayPoseTitleLayout) {
            UU.add(EVENT_ID, "auto_course_play_action_click")
            // The detail dialog opens on the pose currently loaded, not the one given in the
            // intent.
            val curVideoIndex = getCurVideoIndex()
            val dg = DialogPoseDetailFragment.create(
                supportFragmentManager, curVideoIndex, tmpCourseInfo,
                getExerciseScene(), getExerciseDate(),
            )
            dg.startShow()
        }
    }

    /**
     * Views and the player listener are set up before handNewIntent, so the first STATE_READY
     * reaches this activity. The timer starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "auto_course_play_view")
        LogUtil.i(TAG, "onCreate(),sceneText=" + UserProfile.sceneText(getExerciseScene()))

        val topStatusBarView = mBinding.actPubTopStatusBarView
        SuperActivityByBase.fillStatusBarViewHeight(topStatusBarView)

        initViews()
        handNewIntent(intent)
        mWorkEvent = startRecordTime()
    }

    /**
     * Pairs with the setParams call in startPrepare on the same course's helper. Releasing both
     * players is the last use of either.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCourseInfo != null) {
            VideoHelper.getVideoHelperByCourseId(mCourseInfo!!.id).clearParams()
        }
        mWorkEvent?.cancel()
        videoPlayer.removeListener(this)
        videoPlayer.release()
        audioPlayer.release()

        // Drops a pending icon refresh so it does not run after the page is gone.
        mShowRunnable?.let { AsyncTask.getTaskHandler().removeCallbacks(it) }
    }

    /**
     * Ensures the background audio is on disk before playing it. With no URL or no MD5 nothing is
     * played.
     */
    private fun startCheckAudioUrl() {
        val tmpCourseInfo = mCourseInfo ?: return
        val audioUrl = tmpCourseInfo.audioUrl ?: return
        val audioMd5 = tmpCourseInfo.audioMd5
        val md5Str = audioMd5?.lowercase() ?: return

        // The block builds a local path from the URL and the lowercased MD5. If the file is
        // missing or its MD5 differs, the block downloads it there, through the OSS downloader for
        // OSS URLs or otherwise a file task run inline. Any exception makes the block return the
        // remote URL, so the audio streams instead.
        launchStart(
            block = {
                val path = VideoHelper.buildAudioPath(audioUrl, md5Str)
                var retPath = path
                try {
                    val exists = FileUtils.isFileExists(path)
                    val fileMD5ToString = FileUtils.getFileMD5ToString(path)
                    // Compares against the stored MD5 while ignoring case. The lowercased copy is
                    // used only to build the path.
                    val isMd5Suc = fileMD5ToString.equals(tmpCourseInfo.audioMd5, true)
                    if(!exists || !isMd5Suc){
                        if (OssDownloader.getInstance().isOssUrl(audioUrl)) {
                            OssDownloader.getInstance().downloadFile(audioUrl,path,null)
                        }else{
                            val dlTask = DownLoadFileTask(tmpCourseInfo.id, audioUrl, path)
                            dlTask.doInBackground()
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "startCheckAudioUrl(),文件下载失败,errMsg=" + e.message)
                    retPath = audioUrl
                }
                return@launchStart retPath
            },
            success = { retPath ->
                if (retPath != null) {
                    initAudioPlayer(retPath)
                }
            },
        )
    }

    /**
     * REPEAT_MODE_ONE loops the track for the whole course. Because playWhenReady is set here, the
     * audio starts as soon as it is buffered, whatever state the video is in.
     */
    private fun initAudioPlayer(audioFilePath: String) {
        LogUtil.i(TAG, "initAudioPlayer(),uri=" + audioFilePath)
        audioPlayer.setMediaItem(MediaItem.fromUri(audioFilePath))
        audioPlayer.repeatMode = Player.REPEAT_MODE_ONE
        audioPlayer.playWhenReady = true
        audioPlayer.prepare()
    }

    override val ALIGN_MODE: Int = 2

    override fun needShowNavigationBar(): Boolean {
        return false
    }

    /**
     * A missing or unparsable extra sets mCourseInfo to null and stops here, leaving the page
     * inert.
     */
    private fun handNewIntent(newIntent: Intent) {

        mCourseInfo = try {
            val json = newIntent.getStringExtra("_course_info_")
            MyGsonUtils.getGson().fromJson(json, CourseInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (mCourseInfo == null) {
            LogUtil.e(TAG, "handNewIntent(),mCourseInfo is null")
            return
        }
        // Downloads are queued only before the first startPrepare has run.
        if(abFirstFlag.get() == 0){
            mCourseInfo?.poseInfoList?.let { startDownLoad(it) }
        }

        LogUtil.i(TAG, "[step_1]_handNewIntent()")
        // Starts the cover, wait and prepare chain.
        bindBlurBitmap(mCourseInfo!!)
    }

    /**
     * Also called from onDownloadComplete to queue failed poses again. An empty list queues
     * nothing.
     */
    private fun startDownLoad(downloadLst:List<PoseInfo>){
        val info = mCourseInfo ?: return

        if (downloadLst.isEmpty()) {
            return
        }

        mainScope.launch {
            VideoHelper.getVideoHelperByCourseId(info.id).addToExecute(downloadLst , needUpdateUI = false)
        }
    }

    /**
     * Runs once the blurred cover has shown. It sets the title and registers the progress TextView
     * and this page with the course's VideoHelper. The first video is loaded with playWhenReady
     * false, so it buffers behind the cover, and hideMoHuLayout starts it on STATE_READY.
     */
    internal fun startPrepare(courseInfo: CourseInfo) {
        //1.设置课程的标题
        this.abSetTitleTextStr(courseInfo.title)

        //2.设置下载进度显示TextView
        val hl = VideoHelper.getVideoHelperByCourseId(courseInfo.id)
        hl.setParams(mBinding.actCoursePlayDownloadProgressTv, this,needUpdateUI = false)

        //3.执行第一个动作
        LogUtil.i(TAG, "[step_3]_startPrepare()")

        this.mainScope.launch() {
            val fIndex = getFirstVideoIndex()
            val mediaItem = createMediaItemByIndex(fIndex)
            // If the first video is not downloaded yet, prepare still runs with no new item and
            // the index is left unchanged.
            if (mediaItem == null) {
                LogUtil.e(TAG, "handNewIntent(),mediaItem is null,index=" + fIndex)
                MyToastUtils.showInfoToast(noReadyTipsText)
            }else{
                videoPlayer.setMediaItem(mediaItem)
                changeVideoIndex(fIndex, "handNewIntent()")
            }
            videoPlayer.playWhenReady = false
            videoPlayer.prepare()
        }

        if (abFirstFlag.get() == 0) {
            startCheckAudioUrl()
        }
        // Raised on every call, so startPrepare calls caused by a new intent skip the audio setup.
        abFirstFlag.incrementAndGet()
    }

    private fun findPoseInfoByPos(pos: Int): PoseInfo? {
        return mCourseInfo?.poseInfoList?.getOrNull(pos)
    }



    /**
     * Runs for every finished pose and uploads a record with the pose, course, scene and date.
     * Only the last pose waits on the reply: startReq and stopReq bracket the request, and the
     * page then ends.
     */
    private fun handOnPosePlayComplete(isLastOne: Boolean, poseInfo: PoseInfo) {
        val info = mCourseInfo
        if (info == null) {
            LogUtil.e(TAG, "handOnPosePlayComplete(),info is null")
            return
        }

        //记录并上报训练数据
        val param = SportRecordParam(
            date = getExerciseDate(),
            poseId = poseInfo.id,
            courseId = info.id,
            exerciseScene = getExerciseScene(),
            exercisePlace = info.exercisePlace,
        )

        LogUtil.i(TAG,"handOnPosePlayComplete_begin(),poseId=" + poseInfo.id + ",poseTitle=" + poseInfo.title + ",isLastOne=" + isLastOne)

        launchStart(
            block = {
                return@launchStart HttpService.saveSportRecordInfo(param)
            },
            success = {
                LogUtil.i(TAG, "handOnPosePlayComplete_success()")
                val pointsGet = it?:0
                if(isLastOne){
                    // The upload-success event is broadcast only for a positive exercise scene.
                    if (param.exerciseScene > 0) {
                        EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_SPORT_RECORD_UPLOAD_SUC))
                    }

                    if(pointsGet > 0){
                        showCompleteDialog(pointsGet)
                    }else{
                        if (AppConstants.isDebugMode) {
                            MyToastUtils.showFailToast("记录上报失败~")
                        }
                        finish()
                    }
                }
            },
            error = {
                LogUtil.e(TAG, "handOnPosePlayComplete_error(),errMsg=" + it.message)
                if(isLastOne){
                    MyToastUtils.showFailToast("记录上报失败~")
                    finish()
                }
            },
            pre = {
                if(isLastOne){
                    startReq()
                }
            },
            complete = {
                if(isLastOne){
                    stopReq()
                }
            })
    }

    /**
     * Defaults to 0 when the extra is absent.
     */
    private fun getExerciseScene(): Int {
        return intent?.getIntExtra("_exercise_scene_", 0) ?: 0
    }

    /**
     * A missing or non-positive date is replaced by the time of each call, so two records from the
     * same session may carry different times.
     */
    private fun getExerciseDate(): Long {
        val longExtra = intent?.getLongExtra("_exercise_date_", 0) ?: 0
        if (longExtra <= 0) {
            return System.currentTimeMillis()
        }
        return longExtra
    }


    /**
     * Keeps the blurred cover up for about 2.2 seconds before startPrepare. success or error
     * stamps al with the finish time, and complete measures diff from that stamp. If neither stamp
     * was set, al stays 0, diff is huge and startPrepare runs at once.
     */
    private fun bindBlurBitmap(courseInfoData: CourseInfo) {
        val al = AtomicLong(0)
        launchStart(
            block = {
                return@launchStart CourseDetailActivity.getBlurBitmapFromFile(courseInfoData)
            },
            success = {
                mBinding.actCoursePlayMoHuIv.setImageBitmap(it)
                al.set(System.currentTimeMillis())
                showMoHuLayout()
            },
            error = {
                al.set(System.currentTimeMillis())
                LogUtil.e(TAG, "bindBlurBitmap(),errMsg=" + it.message)
            },
            complete = {
                val diff = System.currentTimeMillis() - al.get()
                LogUtil.i(TAG, "[step_2]_bindBlurBitmap(),显示模糊图片,diff=" + diff)
                val fixMaxTime: Long = 2200
                if (diff < fixMaxTime) {
                    // For example, a diff of 10 ms gives a delay of 2190 ms, and a diff of 1900 ms
                    // gives max(500, 300), which is 500 ms.
                    val delayTime = max(500L, fixMaxTime - diff)
                    // executeEvent handles this event and calls startPrepare with mCourseInfo as
                    // it is then, not with the data attached here.
                    val evt = BaseEvent(getLocation(), WhatHelper.WHAT_TEMP_DELAY_1)
                    evt.setData(courseInfoData)
                    EventBus.get().sendEvent(evt, delayTime, TimeUnit.MILLISECONDS)
                } else {
                    startPrepare(courseInfoData)
                }
            }
        )
    }

    private fun getCurVideoIndex(): Int {
        return tmpVideoIndex
    }

    /**
     * Not range-checked here, but createMediaItemByIndex rejects out-of-range values.
     */
    private fun getFirstVideoIndex(): Int {
        return intent?.getIntExtra("_pose_index_", 0) ?: 0
    }

    /**
     * Called on every STATE_READY, but it acts only while the cover is VISIBLE. After the fade the
     * cover is INVISIBLE, so later ready states only reach here to be ignored.
     */
    private fun hideMoHuLayout() {
        val view = mBinding.actCoursePlayMoHuLayout
        val curViewVisibility = view.visibility
        if (curViewVisibility == View.VISIBLE) {
            LogUtil.i(TAG, "[step_4]_hideMoHuLayout(),隐藏模糊Layout")
            videoPlayer.playWhenReady = true
            audioPlayer.playWhenReady = true

            // Starts the ready countdown for the first pose. Until it completes, time is not
            // counted.
            showReadyView("第一次")

            ViewFadeAnimUtils.fadeOut(view, AlphaOutAnimationCallback(WeakReference(view)))
        }
    }

    /**
     * Alpha is reset to 1 so a cover left faded earlier is fully opaque again.
     */
    private fun showMoHuLayout() {
        val view = mBinding.actCoursePlayMoHuLayout
        view.alpha = 1F
        view.visibility = View.VISIBLE
    }

    override fun inflateBodyViewBinding(): ActCoursePlayBinding {
        return ActCoursePlayBinding.inflate(layoutInflater)
    }

    /**
     * REPEAT_MODE_OFF makes each pose end in STATE_ENDED, which drives the automatic move to the
     * next pose. Volume 0 mutes the pose video.
     */
    private fun initViews() {
        mBinding.actCoursePlayPreIv.setOnClickListener(this@CoursePlayActivity)
        mBinding.actCoursePlayNextIv.setOnClickListener(this@CoursePlayActivity)
        mBinding.actCoursePlayMiddleIv.setOnClickListener(this@CoursePlayActivity)
        mBinding.actCoursePlayPoseTitleLayout.setOnClickListener(this@CoursePlayActivity)

        videoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        videoPlayer.setWakeMode(C.WAKE_MODE_LOCAL)
        videoPlayer.addListener(this)

        val videoPlayerView = mBinding.actCoursePlayVideoPlayerView
        videoPlayerView.setShutterBackgroundColor(Color.WHITE)
        videoPlayerView.setKeepContentOnPlayerReset(true)
        videoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        videoPlayerView.setPlayer(videoPlayer)

        videoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        videoPlayer.setPlaybackSpeed(1F)
        videoPlayer.volume = 0F
    }

    /**
     * Returns null for an empty list, an out-of-range index or a file not yet on disk. The item's
     * media id is the pose id.
     */
    private suspend fun createMediaItemByIndex(index: Int): MediaItem? {
        val poseInfoLst = mCourseInfo?.poseInfoList
        if (poseInfoLst.isNullOrEmpty()) {
            LogUtil.e(TAG, "createMediaItemByIndex(),poseInfoLst is null")
            return null
        }

        if (index < 0 || index >= poseInfoLst.size) {
            LogUtil.e(TAG, "createMediaItemByIndex(),index 越界了,index=" + index + ",poseInfoLst.size=" + poseInfoLst.size)
            return null
        }

        val poseInfo = poseInfoLst[index]
        val videoPath = VideoHelper.buildVideoPath(poseInfo.videoUrl)

        // 视频文件已存在时才返回MediaItem,否则返回null
        val checkExists = VideoHelper.checkFileIsExists(poseInfo)
        if (checkExists) {
            return MediaItem.Builder().setUri(videoPath).setMediaId(poseInfo.id).build()
        }
        return null
    }

    /**
     * Returns 0 when there is no course or no list, which makes hasNext false.
     */
    private fun getVideoCount() = mCourseInfo?.poseInfoList?.size ?: 0

    /**
     * Example: index 0 has no previous pose.
     */
    private fun hasPre() = getCurVideoIndex() - 1 >= 0

    /**
     * Example: with 5 poses, index 3 has a next pose (4 ≤ 4), but index 4 does not.
     */
    private fun hasNext() = getCurVideoIndex() + 1 <= getVideoCount() - 1

    private fun changeVideoIndex(newIndex: Int, from: String) {
        tmpVideoIndex = newIndex
    }

    /**
     * Cancels any pending automatic move to the next pose. The target index is read inside the
     * coroutine, from the index at that moment.
     */
    private fun handBtnByPre() {
        mLastFlag = 0
        if (!hasPre()) {
            MyToastUtils.showInfoToast("已是第一个动作")
            return
        }

        mainScope.launch {
            val preIndex = getCurVideoIndex() - 1
            val mediaItem = createMediaItemByIndex(preIndex)
            if (mediaItem == null) {
                LogUtil.e(TAG, "handBtnByPre(),mediaItem is null,index=" + preIndex)
                MyToastUtils.showInfoToast(noReadyTipsText)
            } else {
                curPoseSeconds.set(0)
                videoPlayer.setMediaItem(mediaItem)
                changeVideoIndex(preIndex, "handBtnByPre()")
                videoPlayer.playWhenReady = true
                showReadyView(from = "上一个")
            }
        }

    }

    /**
     * flag 1 comes from a video ending or a finished download, and flag 2 from the button.
     * needToastTips is false on the download retry path, so that retry fails quietly.
     */
    private fun handBtnByNext(flag: Int , needToastTips : Boolean = true) {
        if (!hasNext()) {
            MyToastUtils.showInfoToast("已是最后一个动作")
            return
        }

        LogUtil.i(TAG, "handBtnByNext(),flag=" + flag)

        mainScope.launch {
            val nextIndex = getCurVideoIndex() + 1
            val mediaItem = createMediaItemByIndex(nextIndex)
            if (mediaItem == null) {
                LogUtil.e(TAG, "handBtnByNext(),mediaItem is null,index=" + nextIndex)
                if(needToastTips){
                    MyToastUtils.showInfoToast(noReadyTipsText)
                }
                //如果没有获取到数据,且视频已经播放完毕
                if (checkCurMediaIsPlayComplete()) {
                    mLastFlag = flag
                }
            } else {
                mLastFlag = 0
                curPoseSeconds.set(0)
                videoPlayer.setMediaItem(mediaItem)
                changeVideoIndex(nextIndex, "handBtnByNext()")
                videoPlayer.playWhenReady = true
                showReadyView(from = "下一个")
            }
        }


    }

    /**
     * Toggles both players together based on the video's state. The icon refresh is delayed so it
     * shows the settled state.
     */
    private fun handBtnByMiddle() {
        if (isPlaying()) {
            videoPlayer.pause()
            UU.add(EVENT_ID, "auto_course_play_pause_click")
            audioPlayer.pause()
        } else {
            videoPlayer.play()
            audioPlayer.play()
        }
        updatePlayOrPauseBtnImage()
    }

    /**
     * Cancels the previous refresh and posts a new one 300 ms later. For example, two taps 100 ms
     * apart produce a single refresh, 300 ms after the second tap.
     */
    private fun updatePlayOrPauseBtnImage() {
        //播放、暂停太过于频繁,弄个个设置间隔吧
        mShowRunnable?.let { AsyncTask.getTaskHandler().removeCallbacks(it) }
        val taskRunnable = ShowRunnable(WeakReference(this))
        AsyncTask.getTaskHandler().postDelayed(taskRunnable, 300)

        mShowRunnable = taskRunnable
    }

    /**
     * Holds the activity weakly so a delayed post does not keep a closed page alive. It reads the
     * playing state when it runs, not when it was posted.
     */
    private class ShowRunnable(val wr: WeakReference<CoursePlayActivity>) : Runnable {
        override fun run() {
            val context = wr.get() ?: return
            val isPlaying = context.isPlaying()
            val moveIv = context.mBinding.actCoursePlayMiddleIv
            if (isPlaying) {
                moveIv.setImageResource(R.mipmap.course_play_pause_icon)
            } else {
                moveIv.setImageResource(R.mipmap.course_play_play_icon)
            }
        }
    }

    private fun isPlaying(): Boolean {
        return videoPlayer.isPlaying
    }

    /**
     * If the duration is still unknown, ExoPlayer reports C.TIME_UNSET, a large negative value, so
     * this returns true.
     */
    private fun checkCurMediaIsPlayComplete(): Boolean {
        val playerPosition = videoPlayer.currentPosition
        val vdo = videoPlayer.duration
        return playerPosition >= vdo
    }

    private fun checkVideoIsPrepared(): Boolean {
        val playbackState = videoPlayer.playbackState
        return playbackState == Player.STATE_READY
    }

    /**
     * STATE_READY fades the cover the first time. STATE_ENDED first asks for the next pose, then
     * reports the finished one, with isLastOne true only on the final pose. If no pose sits at the
     * index, neither step happens.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                hideMoHuLayout()
            }

            Player.STATE_ENDED -> {
                val curIndex = getCurVideoIndex()
                val videoCount = getVideoCount()

                val hasNext = hasNext()
                val poseInfo = findPoseInfoByPos(curIndex) ?: return
                if (hasNext) {
                    handBtnByNext(flag = 1)
                }
                handOnPosePlayComplete(isLastOne = !hasNext, poseInfo)
            }

            else -> {

            }
        }
    }

    /**
     * Runs the ready countdown view. Each call replaces its listener. When the countdown
     * completes, the per-pose seconds and the video position go back to zero, so the countdown
     * time is not counted.
     */
    private fun showReadyView(from: String) {
        LogUtil.i(TAG, "[step_5]_showReadyView(),from=" + from)
        val readyView = mBinding.actCoursePlayReadyVv
        readyView.start()
        readyView.mReadyCompletedListener = object : OnVideoReadyCompletedListener {
            override fun onReadyComplete() {
                // 重置当前动作的进度
                curPoseSeconds.set(0)
                videoPlayer.seekTo(0)
            }
        }
    }

    /**
     * The wake lock is released and the playing state saved before pausing. If the video is not
     * playing but the audio is still set to play, only the audio is paused and this is flagged for
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        unLock()

        abOnPauseBeforeState.set(abIsPlaying.get())
        if (isPlaying()) {
            videoPlayer.pause()
            audioPlayer.pause()
        } else if (audioPlayer.playWhenReady) {
            audioPlayer.pause()
            mAudioOnlyPaused = true
        }

    }

    /**
     * Both players resume only if the video is ready and was playing before the pause. Otherwise
     * the audio resumes alone if onPause paused only the audio. The flag is cleared in every case.
     */
    override fun onResume() {
        super.onResume()
        acquireLock()

        if (checkVideoIsPrepared() && abOnPauseBeforeState.get() == 1) {
            videoPlayer.play()
            audioPlayer.play()
        } else if (mAudioOnlyPaused) {
            audioPlayer.play()
        }
        mAudioOnlyPaused = false
    }

    /**
     * Errors from release are logged and ignored.
     */
    private fun unLock() {
        try {
            if (mWakeLock != null) {
                mWakeLock?.release()
            }
        } catch (e: Exception) {
            LogUtil.i(TAG, "unLock(),errMsg=" + e.message)
        }
    }

    /**
     * A new screen-bright wake lock is taken on each resume and replaces the stored reference.
     * ON_AFTER_RELEASE keeps the screen on briefly after it is released.
     */
    private fun acquireLock() {
        try {
            val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (powerManager == null) {
                return
            }

            mWakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                TAG
            )
            mWakeLock?.acquire()
        } catch (e: Exception) {
            LogUtil.i(TAG, "lock(),errMsg=" + e.message)
        }
    }

    /**
     * On each one-second tick, time is counted only while the video plays and the countdown is
     * complete. While it plays before then, the pose seconds stay at 0. For example, 30 ticks of
     * playback after the countdown add 30 to both counters.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        val what = evt.what
        if (what == WhatHelper.WHAT_TIME_LOOP_SECOND) {
            val isPlaying = isPlaying()
            if (isPlaying) {
                if (checkReadyViewIsComplete()) {
                    totalSeconds.incrementAndGet()
                    curPoseSeconds.incrementAndGet()
                } else {
                    // 如果或者播放还迟迟没有开始,那么将时间置状态为0
                    curPoseSeconds.set(0)
                }
            }
            updateViews(isPlaying)
        } else if (evt.what == WhatHelper.WHAT_TEMP_DELAY_1) {
            val tmpCourseInfo = mCourseInfo ?: return
            startPrepare(tmpCourseInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews(isPlaying: Boolean) {
        val videoCount = getVideoCount()
        val videoIndex = getCurVideoIndex() + 1

        // 1.课程数
        mBinding.actCoursePlayPoseNumStatTv.setText("$videoIndex/$videoCount")

        // 2.课程标题
        val poseTitle = findPoseInfoByPos(videoIndex - 1)?.title ?: ""
        mBinding.actCoursePlayPoseTitleTv.setText(poseTitle)

        if (!checkVideoIsPrepared()) {
            return
        }

        if (!isPlaying) {
            return
        }

        // 3.总时间 (便上面一定已经执行过准备方法，因此 总时间可以拿到)
        mBinding.actCoursePlayTimeTotalTv.setText(toMinutesTextV1(totalSeconds.get()))

        // 4.总课程时长
        val vdoRound = (videoPlayer.duration / 1000f).roundToInt()
        curPoseTotalSeconds.set(vdoRound)
        val vdoTimeText = String.format(Locale.getDefault(), "%02d", vdoRound)
        mBinding.actCoursePlayPoseTimeTotalTv.setText("/${vdoTimeText}\"")

        // 5.当前课程进度(结束进度 不能超过 课程总时长)
        val curProgressSeconds = curPoseSeconds.get()
        // Example: 15 counted seconds against 13 shows 13 and stores 13 back, so the counter
        // cannot run past the video.
        val round = min(curProgressSeconds, vdoRound)
        if (curProgressSeconds > vdoRound) {
            curPoseSeconds.set(vdoRound)
        }
        val curProgressText = String.format(Locale.getDefault(), "%02d", round)
        mBinding.actCoursePlayPoseTimeIndexTv.setText(curProgressText)

        // 6.课程进度
        val progressVal =
            videoPlayer.currentPosition * 100f / videoPlayer.duration
        if (checkReadyViewIsComplete()) {
            mBinding.actCoursePlayPbVv.setProgress(progressVal.toInt())
        } else {
            mBinding.actCoursePlayPbVv.setProgress(0)
        }
    }

    /** Sends WHAT_TIME_LOOP_SECOND to this page once a second; executeEvent counts and shows the time. */
    private fun startRecordTime(): WorkerEvent {
        // Targets this page's location, so executeEvent receives each tick.
        val evt = BaseEvent(getLocation(), WhatHelper.WHAT_TIME_LOOP_SECOND)
        return EventBus.get().sendEventWithFixedRate(evt, 1, 1, TimeUnit.SECONDS)
    }

    private fun checkReadyViewIsComplete(): Boolean {
        return mBinding.actCoursePlayReadyVv.isCompleted
    }

    /**
     * Reads the total time from the label, so the dialog shows the last value displayed.
     * Dismissing the dialog closes the page.
     */
    private fun showCompleteDialog(points: Int) {
        val tmpCourseInfo = mCourseInfo ?: return
        val totalTime = mBinding.actCoursePlayTimeTotalTv.text.toString()
        val dgPar = DgParForCoursePlayComplete(tmpCourseInfo.title,
            points,totalTime,tmpCourseInfo.poseInfoList.size)
        val dg = DialogCoursePlayCompleteFragment.create(supportFragmentManager , dgPar)
        dg.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDismissed(result: Bundle) {
                super.onDismissed(result)
                finish()
            }
        }
        dg.startShow()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        LogUtil.e(TAG,
            "onPlayerError(),errCode=${error.errorCode},errMsg=${error.message}")
    }

    /**
     * Also refreshes the icon for changes the button did not cause, such as a video ending or a
     * resume.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        abIsPlaying.set(if (isPlaying) 1 else 2)

        updatePlayOrPauseBtnImage()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
    }

    /**
     * Sets the cover INVISIBLE after the fade, so hideMoHuLayout stops acting until showMoHuLayout
     * shows it again. It holds the view weakly.
     */
    private class AlphaOutAnimationCallback(val wrView: WeakReference<View>) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            val view = wrView.get()
            view?.apply {
                visibility = View.INVISIBLE
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    /**
     * Only logs. Failed poses are queued again in onDownloadComplete.
     */
    override fun onDownloadFail(poseInfo: PoseInfo, err: Throwable?) {
        LogUtil.e(TAG,"onDownloadFail(),poseTitle=" + poseInfo.title+",errMsg=" + err?.message)
    }

    /**
     * Any finished download retries a pending move to the next pose once the current video has
     * ended. handBtnByNext checks the file again, so if a different pose finished, the retry fails
     * quietly and mLastFlag is set again.
     */
    override fun onDownloadSuc(poseInfo: PoseInfo) {
        LogUtil.i(TAG,"onDownloadSuc(),poseTitle=" + poseInfo.title )
        if(checkCurMediaIsPlayComplete()){
            if(mLastFlag != 0){
                handBtnByNext(flag = 1, needToastTips = false)
            }
        }
    }

    /**
     * Queues the failed poses again after each run that reports failures.
     */
    override fun onDownloadComplete(status: DownloadStatus) {
        LogUtil.i(TAG,"onDownloadComplete(),status=" + status.toStr())

        if (status.failLst.isNotEmpty()) {
            startDownLoad(status.failLst.values.toMutableList())
        }
    }

    override fun gotoVideoPlayActivity(from: String) {

    }

    /**
     * Parses the new course and runs the cover and prepare chain again. Because abFirstFlag is
     * usually above zero by then, no downloads or audio setup are repeated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null){
            handNewIntent(intent)
        }
    }
}
