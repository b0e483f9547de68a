/*
 * Pages through a course's poses in a ViewPager2, shows the selected pose's preview image, and
 * uses its bottom button to start playback or open the VIP purchase screen. create copies the
 * course, its poses, the starting page and the exercise scene and date into fields, and initViews
 * builds the pager and the colours from them. Playback is handed to VideoHelper. Its
 * gotoVideoPlayActivity callback goes through handByProxy, which launches CoursePlayActivity only
 * between onResume and onSaveInstanceState and otherwise holds the request until the next
 * onResume.
 */
package cn.elnelix.jfyd.fg

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import cn.elnelix.jfyd.activity.CoursePlayActivity
import cn.elnelix.jfyd.activity.VipOpenActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPoseDetailBinding
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.transformer.AlphaInTransformer
import cn.elnelix.jfyd.model.transformer.ScaleInTransformer
import cn.elnelix.jfyd.model.video.VideoHelper
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.task.video.DownloadStatus
import cn.elnelix.jfyd.task.video.PageAction
import com.bumptech.glide.Glide
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils

import java.lang.ref.WeakReference

class DialogPoseDetailFragment : SuperDialog<DialogByPoseDetailBinding>(), View.OnClickListener,
    PageAction {


    companion object {

        private const val EVENT_ID = "auto_action"

        fun create(
            fm: FragmentManager,
            selPos: Int,
            courseInfo: CourseInfo,
            exerciseScene: Int,
            exerciseDate: Long
        ): DialogPoseDetailFragment {
            val r = DialogPoseDetailFragment()
            r.fm = fm
            r.mSelPos = selPos
            r.mCourseInfo = courseInfo
            r.mPoseInfoLst = courseInfo.poseInfoList
            r.mExerciseScene = exerciseScene
            r.mExerciseDate = exerciseDate
            return r
        }
    }

    private var mSelPos = 0

    private var mCourseInfo: CourseInfo? = null

    private var mPoseInfoLst: List<PoseInfo>? = null

    private var mExerciseScene = 0
    private var mExerciseDate = 0L

    /**
     * True from onResume until onSaveInstanceState, and only in that window does handByProxy start
     * the player directly.
     */
    private var mIsSaved = false

    /**
     * Only whether this is null matters: a non-null value marks a play request that waits for the
     * next onResume.
     */
    private var resultEvt: Any? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        LogUtil.i(TAG, "initViews()")
        // With a null or empty pose list, nothing is wired up and no view event is logged.
        val poseInfoLst = mPoseInfoLst ?: return
        if (poseInfoLst.isEmpty()) return

        //埋点
        UU.add(EVENT_ID, "auto_action_view")

        mBinding.run {

            dgPoseDetailEmptyTopLayout.setOnClickListener(this@DialogPoseDetailFragment)

            val vp2Vv = dgVp2Vv
            val pla = PoseDetailFragmentAdapter(this@DialogPoseDetailFragment, poseInfoLst)
            vp2Vv.adapter = pla

            // ViewPager2 keeps its pages in an inner RecyclerView. Padding it by 20 dp on each
            // side with clipToPadding off lets the neighbouring pages show at the edges.
            val childAt = vp2Vv.getChildAt(0) as RecyclerView
            val padding = getDpInt(20f)
            childAt.setPadding(padding, 0, padding, 0)
            childAt.clipToPadding = false

            val pageTransformer = CompositePageTransformer()
            pageTransformer.addTransformer(MarginPageTransformer(getDpInt(10f)))
            pageTransformer.addTransformer(ScaleInTransformer(0.85f))
            pageTransformer.addTransformer(AlphaInTransformer(0.8f))
            vp2Vv.setPageTransformer(pageTransformer)
            vp2Vv.currentItem = mSelPos

            // Forward touches on the parent layout to the pager so swipes outside the pages still scroll it
            dgVp2ParentLayout.setOnTouchListener { _, event ->
                vp2Vv.dispatchTouchEvent(event)
            }

            vp2Vv.registerOnPageChangeCallback(Vp2PageChangeCallback(WeakReference(this@DialogPoseDetailFragment)))


            dgByPoseDetailBottomLayout.setOnClickListener(this@DialogPoseDetailFragment)

            bindImageView(mSelPos)

            // Gives the course's VideoHelper the OK button and this dialog as its PageAction, and
            // onDestroyView clears these params again.
            val courseInfo = mCourseInfo
            if (courseInfo != null) {
                val videoHelper = VideoHelper.getVideoHelperByCourseId(courseInfo.id)
                videoHelper.setParams(dgByPoseDetailBtnOk, this@DialogPoseDetailFragment, true)
            }
            try {
                // A blank colour gives a white background. An unparsable colour makes parseColor
                // throw, which the catch logs, and the background stays as it was. An empty but
                // non-null string still reaches createGradientDrawable, which swallows its own
                // failure.
                val color = mCourseInfo?.poseBgColor?.trim()
                val colorInt = if (color.isNullOrEmpty()) Color.WHITE else Color.parseColor(color)
                dgVp2ParentLayout.setBackgroundColor(colorInt)
                if (color != null) {
                    val drawable = createGradientDrawable(color)
                    dgVp2AlphaVv.background = drawable
                }

            } catch (e: Exception) {
                LogUtil.e(TAG, "bindImageView(),")
            }
        }
    }

    /**
     * Builds a top-to-bottom fade from transparent to opaque in the last six characters of the
     * colour. For example, "#1A2B3C" fades from "#001A2B3C" to "#FF1A2B3C", and an "#AARRGGBB"
     * input loses its own alpha. Strings shorter than six characters, or with non-hex endings,
     * throw inside the try, and a bare GradientDrawable is returned.
     */
    private fun createGradientDrawable(bgColorStr: String): GradientDrawable {
        val r = GradientDrawable()
        try {
            val subStr = bgColorStr.substring(bgColorStr.trim().length - 6)
            val colors = intArrayOf(Color.parseColor("#00$subStr"), Color.parseColor("#FF$subStr"))
            r.shape = GradientDrawable.RECTANGLE

            r.colors = colors
            r.gradientType = GradientDrawable.LINEAR_GRADIENT
            r.orientation = GradientDrawable.Orientation.TOP_BOTTOM

            r.setDither(true) // 图像抖动
        } catch (e: Exception) {
        }
        return r
    }

    /**
     * Holds the dialog weakly, so the callback registered on the pager keeps no strong reference
     * to it. Once the dialog has been collected, page changes are ignored.
     */
    private class Vp2PageChangeCallback(val wr: WeakReference<DialogPoseDetailFragment>) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            wr.get()?.bindImageView(position)
        }
    }

    /**
     * Creates one PoseDetailChildFragment per pose. Its arguments carry its position, the pose
     * serialized to JSON with Gson, and the total count.
     */
    private class PoseDetailFragmentAdapter(
        fg: Fragment,
        val poseInfoLst: List<PoseInfo>
    ) : FragmentStateAdapter(fg) {

        override fun createFragment(position: Int): Fragment {
            val poseDetailChildFragment = PoseDetailChildFragment()
            val args = Bundle()
            args.putInt("_pos_", position)
            args.putString("_pose_info_", MyGsonUtils.getGson().toJson(poseInfoLst[position]))
            args.putInt("_total_size_", poseInfoLst.size)
            poseDetailChildFragment.arguments = args
            return poseDetailChildFragment
        }

        override fun getItemCount(): Int {
            return poseInfoLst.size
        }
    }

    /**
     * Loads the preview URL of the pose at the given page with Glide. The same default resource is
     * shown while loading, for a null model and on error. A pose without a preview URL leaves the
     * current image in place.
     */
    private fun bindImageView(selPosition: Int) {
        val poseInfoLst = mPoseInfoLst ?: return
        val poseInfo = poseInfoLst[selPosition] ?: return
        val poseImgUrl = poseInfo.previewImg ?: return
        val defaultImgRes = AppConstants.defaultImgResByPosePreview
        Glide.with(this@DialogPoseDetailFragment)
            .load(poseImgUrl)
            .fallback(defaultImgRes)
            .placeholder(defaultImgRes)
            .error(defaultImgRes)
            .into(mBinding.dgByPoseDetailPreviewIv)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            mBinding.dgByPoseDetailBottomLayout -> {
                UU.add(EVENT_ID, "auto_action_begin_click")
                handBtnOK()
            }
            mBinding.dgPoseDetailEmptyTopLayout -> {
                UU.add(EVENT_ID, "auto_action_back_click")
                closeSelf()
            }
        }
    }

    private fun closeSelf() {
        dismiss()
    }

    /**
     * A paid course for a user who is not VIP opens the purchase screen tagged with the
     * pose-detail order source and stops there. Otherwise the VideoHelper is rebound to this
     * dialog and given the course and the page currently shown.
     */
    private fun handBtnOK() {
        val courseInfo = mCourseInfo ?: return
        if (courseInfo.isNotFree() && !isVipUser) {
            //跳支付
            activity?.let {
                startActivity(VipOpenActivity.createIntent(it, OrderSource.POSE_DETAIL))
            }
            return
        }
        val courseId = courseInfo.id
        val videoHelper = VideoHelper.getVideoHelperByCourseId(courseId)
        val currentItem = mBinding.dgVp2Vv.currentItem
        videoHelper.setParamsV2(mBinding.dgByPoseDetailBtnOk, this)
        videoHelper.handBtnOK(mCourseInfo, currentItem)
    }

    /**
     * Passes a fresh Any() as the event, so a request that arrives outside the resumed window is
     * stored and not dropped.
     */
    override fun gotoVideoPlayActivity(from: String) {
        handByProxy(Any(), from)
    }

    override fun onDownloadComplete(status: DownloadStatus) {
        LogUtil.i(TAG, "onDownloadComplete(),status=" + status.toStr())
    }


    override fun onDownloadSuc(poseInfo: PoseInfo) {
        LogUtil.i(TAG, "onDownloadSuc(),poseTitle=" + poseInfo.title)
    }

    override fun onDownloadFail(poseInfo: PoseInfo, err: Throwable?) {
        LogUtil.e(
            TAG,
            "onDownloadFail(),poseTitle=${poseInfo.title},errMsg=${err?.message}"
        )
    }

    private val isVipUser: Boolean
        get() = UserInfo.isVip()

    /**
     * Users who are not VIP, on a course whose free flag is not set, get #FFDFA7 text and the VIP
     * badge, and everyone else gets white text with no badge. Because this runs in onResume, the
     * check is repeated after the user returns from the purchase screen.
     */
    private fun updateBtnColor() {
        val courseInfo = mCourseInfo ?: return
        mBinding.run {
            if (!isVipUser && !courseInfo.isFreeFlag()) {
                dgByPoseDetailBtnOk.setTextColor(Color.parseColor("#FFDFA7"))
                dgByPoseDetailVipFlagIv.visibility = View.VISIBLE
            } else {
                dgByPoseDetailBtnOk.setTextColor(Color.WHITE)
                dgByPoseDetailVipFlagIv.visibility = View.GONE
            }
        }
    }

    /**
     * Example: a callback that arrives after onSaveInstanceState finds mIsSaved false, so only the
     * event is stored. The next onResume sets mIsSaved to true and calls gotoActivityImpl once.
     */
    private fun handByProxy(event: Any?, from: String) {
        LogUtil.i(TAG, "handByProxy(),mIsSaved=$mIsSaved")
        if (mIsSaved) {
            gotoActivityImpl("handByProxy()<-$from")
        } else {
            resultEvt = event
        }
    }

    private fun gotoActivityImpl(from: String) {
        if (isRemoving || isDetached || isHidden || !isVisible) return
        val courseInfo = mCourseInfo ?: return
        val poseIndex = mBinding.dgVp2Vv.currentItem
        LogUtil.i(
            TAG,
            "gotoActivityImpl(),from=" + from + ",poseIndex=" + poseIndex
        )
        // Starts the player on the page shown in the pager now, not mSelPos, and then dismisses.
        // Without an attached activity, nothing happens.
        activity?.let {
            val intent = CoursePlayActivity.createIntent(
                it,
                courseInfo,
                poseIndex,
                mExerciseScene,
                mExerciseDate
            )
            startActivity(intent)
            dismiss()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.i(TAG, "onSaveInstanceState()")
        mIsSaved = false
    }

    override fun onResume() {
        super.onResume()
        updateBtnColor()
        LogUtil.i(TAG, "onResume(),mIsSaved=$mIsSaved")
        mIsSaved = true
        // Replays at most one stored request, then clears it so a later resume does not start the
        // player again.
        resultEvt?.let {
            gotoActivityImpl("onResume()")
        }
        resultEvt = null
    }

    /**
     * Undoes the setParams and setParamsV2 calls from initViews and handBtnOK once this dialog's
     * views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCourseInfo?.let {
            VideoHelper.getVideoHelperByCourseId(it.id).clearParams()
        }
    }

    override fun inflateViewBinding(): DialogByPoseDetailBinding {
        val r = DialogByPoseDetailBinding.inflate(layoutInflater)
        return r
    }


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
