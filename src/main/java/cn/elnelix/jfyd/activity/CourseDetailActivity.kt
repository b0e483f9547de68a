/*
 * Shows one course's details and starts its workout. The course is first read from a JSON Intent
 * extra, then fetched again by id through HttpService. The server copy fills the header, the cover
 * image (a blurred copy is cached to disk) and a pose list in a RecyclerView. mCourseInfo stays
 * null until handResult stores the loaded course, and most handlers return early while it is null.
 * The start button either opens the VIP page or hands off to the VideoHelper keyed by course id,
 * which calls back through PageAction. That helper is bound in handResult and onResume and cleared
 * in onDestroy.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.ActCourseDetailBinding
import cn.elnelix.jfyd.databinding.LayoutHeaderForCourseDetailBinding
import cn.elnelix.jfyd.fg.DialogPoseDetailFragment
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.video.VideoHelper
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.task.video.DownloadStatus
import cn.elnelix.jfyd.task.video.PageAction
import cn.elnelix.jfyd.utils.RecyclerViewUtils
import com.bumptech.glide.Glide
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDetailActivity : SuperActivityByDefaultActionBar<ActCourseDetailBinding>(),
    OnItemClickListener, View.OnClickListener, PageAction {
    /**
     * Parsed lazily from the JSON extra written by createIntent. Only its id, title and
     * exercisePlace are used, and the full course comes from the server. A missing extra is parsed
     * as an empty string, which Gson turns into null, so no load starts.
     */
    private val sampleCourseInfo: CourseInfo? by lazy {
        val jsonStr = intent?.getStringExtra(_course_info_) ?: ""
        MyGsonUtils.getGson().fromJson(jsonStr, CourseInfo::class.java)
    }
    /**
     * Defaults to 0 when the extra is absent. It is passed unchanged to CoursePlayActivity and
     * DialogPoseDetailFragment, as is mExerciseDate.
     */
    private val mExerciseScene: Int by lazy {
        intent?.getIntExtra(_exercise_scene_, 0) ?: 0
    }
    private val mExerciseDate: Long by lazy {
        intent?.getLongExtra(_exercise_date_, 0) ?: 0L
    }
    override val ALIGN_MODE: Int = 2
    /**
     * Server copy of the course, set only in handResult.
     */
    private var mCourseInfo: CourseInfo? = null
    /**
     * Inflated once, added as the adapter header in initViews and filled by updateViews.
     */
    private val myHeaderBinding: LayoutHeaderForCourseDetailBinding by lazy {
        LayoutHeaderForCourseDetailBinding.inflate(layoutInflater)
    }
    /**
     * Only PoseInfo has a binder, so the adapter's data is expected to hold PoseInfo items only.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(PoseInfo::class.java, PoseInfoHolder())
    }

    /**
     * A course that is not free, opened by a user who is not VIP, goes to VipOpenActivity. Any
     * other case uses the course's VideoHelper, which is given the button and this PageAction via
     * setParamsV2 before handBtnOK runs.
     */
    private fun handBtnOK() {
        val info = mCourseInfo ?: return
        var needGotoRegisterVip = false
        if (info.isNotFree() && !isVipUser()) {
            needGotoRegisterVip = true
        }
        if (needGotoRegisterVip) {
            val intent = VipOpenActivity.createIntent(this, OrderSource.COURSE_DETAIL)
            startActivity(intent)
        } else {
            val videoHelper = VideoHelper.getVideoHelperByCourseId(info.id)
            videoHelper.setParamsV2(mBinding.actCourseDetailBtnOk, this)
            videoHelper.handBtnOK(info, 0)
        }
    }

    /**
     * Keeps the exercisePlace passed in by the caller over the value the server returned.
     */
    private fun handResult(courseInfo: CourseInfo) {
        sampleCourseInfo?.let {
            courseInfo.exercisePlace = it.exercisePlace
        }
        this.mCourseInfo = courseInfo
        // The header is filled before the empty check, so course info still shows when it has no
        // poses. In that case the list stays empty and the VideoHelper is not bound here.
        updateViews()
        val rawList = courseInfo.poseInfoList
        if (rawList.isEmpty()) {
            LogUtil.e(TAG, "handResult(),poseInfoList is empty")
            return
        }
        rawList.apply {
            val list = arrayListOf<PoseInfo>()
            this.forEach {
                list.add(it)
            }
            mAdapter.setNewInstance(ArrayList(list))
        }
        val videoHelper = VideoHelper.getVideoHelperByCourseId(courseInfo.id)
        videoHelper.setParams(
            mBinding.actCourseDetailBtnOk,
            this,
            true
        )
    }

    /**
     * The adapter gets its click listener and header before loading starts, so handResult always
     * finds the header in place.
     */
    private fun initViews() {
        mAdapter.setOnItemClickListener(this)
        mBinding.actCourseDetailRv.adapter = mAdapter
        val courseTitle = sampleCourseInfo?.title ?: ""
        //statScrollAction
        run {
            // The listener reports each pose the first time it scrolls into view, labelled with
            // the title from the Intent copy.
            val scrollListener = CourseScrollerListener(mAdapter, courseTitle)
            mBinding.actCourseDetailRv.addOnScrollListener(scrollListener)
        }
        mBinding.actCourseDetailBottomLayout.setOnClickListener(this)
        //setHeaderView
        myHeaderBinding.root.apply {
            mAdapter.addHeaderView(this)
        }
        startLoadData("initViews()")
    }

    private fun isVipUser(): Boolean {
        return UserInfo.isVip()
    }

    /**
     * Glide's submit().get() blocks, so it runs on the IO dispatcher. Any failure gives null,
     * which shows the default preview resource instead.
     */
    private fun loadImageUrl(info: CourseInfo) {
        mainScope.launch {
            var bmp: Bitmap? = null
            withContext(Dispatchers.IO) {
                bmp = try {
                    Glide
                        .with(getThis())
                        .asBitmap()
                        .load(info.coverImg)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val bitmap = bmp
            if (bitmap == null) {
                val resId = AppConstants.defaultImgResByCoursePreview
                mBinding.actCourseDetailBgTopIv.setImageResource(resId)
            } else {
                mBinding.actCourseDetailBgTopIv.setImageBitmap(bitmap)
                withContext(Dispatchers.IO) {
                    // The blur is computed only when no cached file exists at the course's path,
                    // so it is saved at most once per path and later reads come from disk.
                    if (!FileUtils.isFileExists(buildBlurBitmapSavePath(info))) {
                        // ImageUtils.fastBlur scales the bitmap to 0.4 of its size and blurs it
                        // with radius 25. getBlurBitmapFromFile uses the same values for its
                        // default image.
                        val blur = ImageUtils.fastBlur(bitmap, 0.4f, 25f)
                        if (blur != null) {
                            //保存到本地
                            saveBlurBitmapToFile(info, blur)
                        }
                    }
                }
            }
        }
    }


    /**
     * Without an id from the Intent nothing is requested and no retry view is shown.
     */
    private fun startLoadData(from: String) {
        val courseId = sampleCourseInfo?.id
        LogUtil.i(TAG, "startLoadData(),from=$from,courseId=$courseId")
        if (courseId == null) {
            return
        }
        // The lambdas, in order: the request, then result handling that hides the retry view and
        // passes a non-null course to handResult, then showing the retry view, then startReq, then
        // a last block.
        launchStart({
            HttpService.getCourseInfo(courseId)
        }, {
            hideRetryView()
            if (it != null) {
                handResult(it)
            }
        }, {
            showRetryView()
        }, {
            startReq()
        }) {
            // The last block calls stopReq, then scrolls to the first pose.
            stopReq()
            // 滚动到第一个动作
            if (mAdapter.data.size > 0) {
                // The first pose sits after the headers. With one header the target position is 0
                // + 1 = 1.
                RecyclerViewUtils.smoothMoveToPosition(
                    mBinding.actCourseDetailRv,
                    0 + mAdapter.headerLayoutCount
                )
            }
        }
    }

    /**
     * VIP users and free courses get white text and no VIP flag. Any other case gets a gold text
     * colour and shows the flag. onResume calls this again, so a changed VIP state is picked up
     * when the page returns.
     */
    private fun updateBtnColor() {
        val info = mCourseInfo ?: return
        val btn = mBinding.actCourseDetailBtnOk
        val vipFlag = mBinding.actCourseDetailVipFlagIv
        if (isVipUser() || info.isFreeFlag()) {
            btn.setTextColor(Color.WHITE)
            vipFlag.visibility = View.GONE
        } else {
            btn.setTextColor(Color.parseColor("#FFDFA7"))
            vipFlag.visibility = View.VISIBLE
        }
    }

    private fun updateViews() {
        val info = mCourseInfo ?: return
        myHeaderBinding.actCourseDetailTitleTv.text = info.title
        myHeaderBinding.actCourseDetailPlaceTipsTv.text = UserProfile.toTipsByPlaceList(
            info.exercisePlaceList
        )
        myHeaderBinding.actCourseDetailPoseTipsTv.text = UserProfile.toTipsByPoseList(
            info.exercisePoseList
        )
        myHeaderBinding.actCourseDetailTimeTipsTv.text = info.durationTipsText()
        myHeaderBinding.actCourseDetailPeopleTipsTv.text = info.exerciseNumberTipsText()
        myHeaderBinding.actCourseDetailDescTv.setContent(info.intro)
        // Cover loading and button colour run on each update, which happens once per successful
        // load.
        loadImageUrl(info)
        updateBtnColor()
    }

    /**
     * Called through PageAction. It does nothing until the course has loaded.
     */
    override fun gotoVideoPlayActivity(from: String) {
        run {
            val info = mCourseInfo
            if (info == null) {
                return
            }
            LogUtil.i(TAG, "gotoVideoPlayActivity(),from=$from")
            val intent = CoursePlayActivity.createIntent(
                this,
                info,
                0,
                mExerciseScene, mExerciseDate
            )
            startActivity(intent)
        }
    }

    override fun handOnBackClick() {
        super.handOnBackClick()
        UU.add(EVENT_ID, "auto_course_back_click")
    }

    /**
     * Clears the retry view and repeats the same load used by initViews.
     */
    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideRetryView()
        startLoadData("重试")
    }

    /**
     * Only the bottom layout registers this listener. The begin-click event is passed to UU.add
     * before the VIP check, so it is recorded either way.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.actCourseDetailBottomLayout) {
            UU.add(EVENT_ID, "auto_course_begin_click")
            handBtnOK()
        }
    }

    /**
     * The action bar is styled before initViews starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate(),sceneText=${UserProfile.sceneText(mExerciseScene)}")
        UU.add(EVENT_ID, "auto_course_view")
        abSetBgColor(Color.TRANSPARENT)
        abSetBackIvTintColor(Color.WHITE)
        initViews()
    }

    /**
     * The helper is looked up by course id, so this clears the same instance that handResult and
     * onResume set up. If the course never loaded there is nothing to clear.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mCourseInfo?.let {
            val videoHelper = VideoHelper.getVideoHelperByCourseId(it.id)
            videoHelper.clearParams()
        }
    }

    /**
     * The three download callbacks only log.
     */
    override fun onDownloadComplete(status: DownloadStatus) {
        LogUtil.i(TAG, "onDownloadComplete(),status=${status.toStr()}")
    }

    override fun onDownloadFail(poseInfo: PoseInfo, err: Throwable?) {
        LogUtil.e(TAG, "onDownloadFail(),poseTitle=${poseInfo.title},errMsg=${err?.message}")
    }

    override fun onDownloadSuc(poseInfo: PoseInfo) {
        LogUtil.i(TAG, "onDownloadSuc(),poseTitle=${poseInfo.title}")
    }

    /**
     * Collects the PoseInfo items from the adapter data, then uses position both as the index into
     * that list and, plus one, as the label. For example, position 2 is sent as "title-3-pose".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fullPoseList = mutableListOf<PoseInfo>()
        run {
            val count = mAdapter.data.size
            for (i in 0 until count) {
                val item = mAdapter.getItem(i) as? PoseInfo
                item?.apply {
                    fullPoseList.add(this)
                }
            }
        }
        val parentInfo = mCourseInfo ?: return
        val nowPoseInfo = fullPoseList[position]
        UU.add(
            EVENT_ID,
            "auto_course_action_click",
            parentInfo.title + "-" + (position + 1) + "-" + nowPoseInfo.title
        )
        // The dialog gets the whole course and the tapped index rather than the single pose.
        val dialog: SuperDialog<*> = DialogPoseDetailFragment.create(
            supportFragmentManager,
            position,
            parentInfo, mExerciseScene, mExerciseDate
        )
        dialog.startShow()
    }

    /**
     * On the first resume the course has not loaded yet, so only the button colour is updated.
     * Later resumes rebind the helper to this page and let it react in mainScope.
     */
    override fun onResume() {
        super.onResume()
        updateBtnColor()
        mCourseInfo?.let {
            val videoHelper = VideoHelper.getVideoHelperByCourseId(it.id)
            videoHelper.setParamsV2(mBinding.actCourseDetailBtnOk, this)
            mainScope.launch {
                videoHelper.handOnResume(it, 0)
            }
        }
    }

    override fun inflateBodyViewBinding(): ActCourseDetailBinding {
        return ActCourseDetailBinding.inflate(layoutInflater)
    }

    /**
     * RecyclerView的滑动监听器.
     * 用于位置统计
     */
    private class CourseScrollerListener(
        val mAdapter: BaseBinderAdapter,
        val courseTitle: String
    ) : RecyclerView.OnScrollListener() {
        private val TAG = "TAG_" + CourseDetailActivity::class.java.simpleName
        /**
         * Keys are id_title. Each pose is passed to UU.add only once for the life of this
         * listener, and two poses with the same id and title count as one.
         */
        val tjMap = linkedMapOf<String, String>()
        /**
         * Example: one header, visible items 0..3, five poses. Item 0 is skipped as the header,
         * and items 1..3 map to data 0..2, reported as 1, 2 and 3.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast assumes the RecyclerView uses a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val pastShowPostion = layoutManager.findFirstVisibleItemPosition()
            val lastShowPostition = layoutManager.findLastVisibleItemPosition()
            val headerCount = mAdapter.headerLayoutCount
            //列表数目
            val size = mAdapter.data.size
            val itemCount = mAdapter.itemCount
            if (size <= 0) {
                return
            }
            for (itemPosition in pastShowPostion..lastShowPostition) {
                // Guards against visible positions outside the adapter and positions past the
                // data, such as a footer.
                if (itemPosition !in 0 until itemCount) {
                    continue
                }
                if (headerCount > 0 && itemPosition <= (headerCount - 1)) {
                    continue
                }
                val dataPosition = itemPosition - headerCount
                if (dataPosition >= size) {
                    continue
                }
                try {
                    val fullPose = mAdapter.getItem(dataPosition) as? PoseInfo
                    fullPose?.apply {
                        val tjKey = this.id + "_" + this.title
                        if (!tjMap.containsKey(tjKey)) {
                            tjMap[tjKey] = tjKey
                            UU.add(
                                EVENT_ID,
                                "auto_course_action_view",
                                courseTitle + "-" + (dataPosition + 1) + "-" + this.title
                            )
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "errMsg=", e)
                }
            }
        }
    }

    /**
     * Binds one pose row: its title, a count or duration, and a cover image.
     */
    private class PoseInfoHolder : QuickItemBinder<PoseInfo>() {
        override fun convert(holder: BaseViewHolder, data: PoseInfo) {
            // A positive exerciseNumber shows as a count, for example 12 gives "12次". Otherwise
            // exerciseSecond is shown with a double prime, for example 30 gives "30″".
            holder.setText(R.id.item_pose_title_tv, data.title)
                .setText(
                    R.id.item_pose_desc_tv,
                    if (data.exerciseNumber > 0) "${data.exerciseNumber}次" else "${data.exerciseSecond}\u2033"
                )
            val iv = holder.getView<ImageView>(R.id.item_pose_cover_iv)
            val imgUrl = data.coverImg
            val defaultImgRes = AppConstants.defaultImgResByPoseCover
            // An empty URL sets the default directly. A non-empty URL uses the same default while
            // loading and on error.
            if (imgUrl.isEmpty()) {
                iv.setImageResource(defaultImgRes)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .fallback(defaultImgRes)
                    .placeholder(defaultImgRes)
                    .error(defaultImgRes)
                    .into(iv)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_pose_plan
        }
    }

    companion object {
        const val EVENT_ID = "auto_course"

        /**
         * The name is the course id plus the suffix taken from the cover URL, placed in
         * AppConstants.cacheDir. The file is saved as PNG whatever that suffix is.
         */
        private fun buildBlurBitmapSavePath(info: CourseInfo): String {
            val name = info.id + StringUtils.getSuffix(info.coverImg)
            val file = File(AppConstants.cacheDir, name)
            return file.absolutePath
        }

        /**
         * Returns the cached blur for the course when the file exists. Otherwise it returns a
         * blurred copy of the default preview image. Any exception gives null, and all file work
         * runs on the IO dispatcher.
         */
        suspend fun getBlurBitmapFromFile(info: CourseInfo): Bitmap? {
            val defaultBmp = {
                val defaultResId = AppConstants.defaultImgResByCoursePreview
                val srcBmp = ImageUtils.getBitmap(defaultResId)
                ImageUtils.fastBlur(srcBmp, 0.4f, 25f)
            }
            val imgPath = buildBlurBitmapSavePath(info)
            return withContext(Dispatchers.IO) {
                try {
                    if (!FileUtils.isFileExists(imgPath)) {
                        defaultBmp()
                    } else {
                        ImageUtils.getBitmap(imgPath)
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * Overwrites nothing by itself: loadImageUrl calls it only after checking that no file
         * exists at this path.
         */
        private suspend fun saveBlurBitmapToFile(info: CourseInfo, blurBmp: Bitmap) {
            val filePath = buildBlurBitmapSavePath(info)
            withContext(Dispatchers.IO) {
                ImageUtils.save(blurBmp, filePath, Bitmap.CompressFormat.PNG)
            }
        }

        /**
         * Extra keys shared by createIntent and the lazy readers above.
         */
        private const val _course_info_ = "_course_info_"
        private const val _exercise_scene_ = "_exercise_scene_"
        private const val _exercise_date_ = "_exercise_date_"

        /**
         * The course is sent as a JSON string and read back with the same Gson instance. Scene and
         * date default to 0, which the readers also use when an extra is missing.
         */
        fun createIntent(
            ctx: Context,
            courseInfo: CourseInfo,
            exerciseScene: Int = 0,
            exerciseDate: Long = 0L
        ): Intent {
            val intent = Intent(ctx, CourseDetailActivity::class.java)
            val courseInfoStr = MyGsonUtils.getGson().toJson(courseInfo)
            intent.putExtra(_course_info_, courseInfoStr)
            intent.putExtra(_exercise_scene_, exerciseScene)
            intent.putExtra(_exercise_date_, exerciseDate)
            return intent
        }

        /**
         * 字段校验
         */
        fun checkCourseInfoIsValid(courseInfo: CourseInfo?): Int {
            // Returns 0 for a valid course, otherwise the code of the first failed check. Each
            // failure also passes a message to UU.add.
            if (courseInfo == null) {
                val msg = "ERROR_001_课程为空"
                UU.add("auto_error", "auto_error_course_invalid", msg)
                return 1
            }
            val poseList = courseInfo.poseInfoList
            if (poseList.isEmpty()) {
                val msg = "ERROR_002_课程ID=${courseInfo.id},动作列表为空"
                UU.add("auto_error", "auto_error_course_invalid", msg)
                return 2
            }
            var result = 0
            // Poses are checked in list order for video URL (3), size (4) and MD5 (5), stopping at
            // the first bad pose. If pose 1 is fine but pose 2 lacks an MD5, the result is 5 and
            // audio is never checked.
            for (pose in poseList) {
                if (pose.videoUrl.isEmpty()) {
                    val msg = "ERROR_003_课程ID=${courseInfo.id},动作名称=${pose.title},videoUrl is empty"
                    UU.add("auto_error", "auto_error_course_invalid", msg)
                    result = 3
                    break
                }
                if (pose.videoSize <= 0) {
                    val msg = "ERROR_004_课程ID=${courseInfo.id},动作名称=${pose.title},videoSize is zero"
                    UU.add("auto_error", "auto_error_course_invalid", msg)
                    result = 4
                    break
                }
                if (pose.videoMd5.isEmpty()) {
                    val msg = "ERROR_005_课程ID=${courseInfo.id},动作名称=${pose.title},videoMd5 is empty"
                    UU.add("auto_error", "auto_error_course_invalid", msg)
                    result = 5
                    break
                }
            }
            if (result != 0) {
                return result
            }
            // Audio is checked only when audioUrl is non-empty: a missing MD5 gives 6, and a size
            // of 0 or less gives 7.
            if (StringUtils.isNotEmpty(courseInfo.audioUrl)) {
                val md5 = courseInfo.audioMd5
                if (md5.isNullOrEmpty()) {
                    val msg = "ERROR_006_课程ID=${courseInfo.id},audioMd5 is empty"
                    UU.add("auto_error", "auto_error_course_invalid", msg)
                    result = 6
                    return result
                }
                if (courseInfo.audioSize <= 0) {
                    val msg = "ERROR_007_课程ID=${courseInfo.id},audioSize is zero"
                    UU.add("auto_error", "auto_error_course_invalid", msg)
                    result = 7
                    return result
                }
            }
            return 0
        }
    }
}
