/*
 * Shows the detail page for one pose. The pose arrives as JSON in the fragment arguments, along
 * with its position and the total count. initViews fills the header, attaches the adapter and then
 * calls startLoadData. startLoadData stores the pose in respResult, and handRespResult turns it
 * into a mixed list of row models. The adapter is configured once in init and picks a binder for
 * each row by the row's class, so any model type added to the list needs a binder registered for
 * it. Retry reruns the same load from the arguments that were already parsed.
 */
package cn.elnelix.jfyd.fg

import android.widget.ImageView
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgPoseDetailChildBinding
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.jf.PoseItemMsgA
import cn.elnelix.jfyd.model.jf.PoseItemMsgB
import cn.elnelix.jfyd.model.jf.PoseItemPicture
import cn.elnelix.jfyd.model.jf.PoseItemTitle
import com.bumptech.glide.Glide
import cn.nb.base.utils.MyGsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PoseDetailChildFragment : SuperFragment<FgPoseDetailChildBinding>() {

    /**
     * Parsed once, on first access. With no arguments or no JSON under this key, Gson yields null,
     * and startLoadData then returns without filling the list.
     */
    private val mPoseInfo: PoseInfo? by lazy {
        val jsonStr = arguments?.getString("_pose_info_")
        return@lazy MyGsonUtils.getGson().fromJson(jsonStr, PoseInfo::class.java)
    }

    /**
     * Zero-based position of this pose; it falls back to 0 when the arguments are missing or lack
     * the key.
     */
    private val mPoseIndex: Int by lazy {
        val position = arguments?.getInt("_pos_", 0) ?: 0
        return@lazy position
    }

    private val mTotalSize: Int by lazy {
        val size = arguments?.getInt("_total_size_", 0) ?: 0
        return@lazy size
    }

    /**
     * Created with the fragment, so its binders are registered before any view exists and
     * initViews can attach it directly.
     */
    private val mAdapter = BaseBinderAdapter()

    init {
        mAdapter.addItemBinder(
            PoseItemTitle::class.java,
            PoseTitleHolder(),
            null
        )
        mAdapter.addItemBinder(
            PoseItemMsgA::class.java,
            PoseMsgAHolder(),
            null
        )
        mAdapter.addItemBinder(
            PoseItemMsgB::class.java,
            PoseMsgBHolder(),
            null
        )
        mAdapter.addItemBinder(
            PoseItemPicture::class.java,
            PosePictureHolder(),
            null
        )
    }

    /**
     * Builds rows in a fixed order: a title and one row per step, then a title and one row per
     * question, then a title and the picture. A section is skipped when its source is null or
     * empty, so a pose with none of them yields an empty list. setNewInstance replaces the
     * adapter's data instead of appending to it.
     */
    private fun handRespResult() {
        val poseDetailMsgResp = respResult ?: return
        val list: MutableList<Any> = mutableListOf()
        if (!poseDetailMsgResp.stepList.isNullOrEmpty()) {
            if (poseDetailMsgResp.stepList?.size ?: 0 > 0) {
                list.add(PoseItemTitle("动作步骤"))
            }
            poseDetailMsgResp.stepList?.forEach {
                list.add(PoseItemMsgA(it))
            }

        }
        if (!poseDetailMsgResp.questList.isNullOrEmpty()) {
            if (poseDetailMsgResp.questList?.size ?: 0 > 0) {
                list.add(PoseItemTitle("常见问题"))
            }
            // Questions use the same row type as steps, so both render with the same layout.
            poseDetailMsgResp.questList?.forEach {
                list.add(PoseItemMsgA(it))
            }
        }
        if (!poseDetailMsgResp.exercisePlaceImg.isNullOrEmpty()) {
            list.add(PoseItemTitle("训练部位"))
            // The non-null assertion relies on the isNullOrEmpty check just above.
            list.add(PoseItemPicture(poseDetailMsgResp.exercisePlaceImg!!))
        }
        mAdapter.setNewInstance(list)
    }

    private var respResult: PoseInfo? = null
    private fun startLoadData(from: String) {
        // When no pose was parsed, respResult keeps its previous value and the list is left
        // unchanged.
        val it: PoseInfo = mPoseInfo ?: return
        respResult = it
        handRespResult()
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideRetryView()
        startLoadData("重试")
    }

    override fun initViews() {
        mBinding.fgPoseTitleTv.text = mPoseInfo?.title
        // Shows the position one-based, so index 2 of 10 renders a large bold "3" followed by a
        // smaller "/10".
        SpanUtils.with(mBinding.fgPoseStatTv)
            .append((mPoseIndex + 1).toString()).setFontSize(34, true).setBold()
            .append("/$mTotalSize").setFontSize(15, true)
            .create()
        mBinding.fgPoseDetailRv.adapter = mAdapter
        startLoadData("initViews()")
    }

    override fun inflateViewBinding(): FgPoseDetailChildBinding {
        return FgPoseDetailChildBinding.inflate(layoutInflater)
    }

    private class PoseTitleHolder : QuickItemBinder<PoseItemTitle>() {
        override fun convert(holder: BaseViewHolder, data: PoseItemTitle) {
            holder.setText(R.id.fg_pose_detail_msg_title, data.title)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_pose_msg_title
        }
    }

    private class PoseMsgAHolder : QuickItemBinder<PoseItemMsgA>() {
        override fun convert(holder: BaseViewHolder, data: PoseItemMsgA) {
            holder.setText(R.id.fg_pose_detail_msg_content_a, data.msg)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_pose_msg_content_a
        }
    }

    private class PoseMsgBHolder : QuickItemBinder<PoseItemMsgB>() {
        override fun convert(holder: BaseViewHolder, data: PoseItemMsgB) {
            holder.setText(R.id.fg_pose_detail_msg_content_b, data.msg)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_pose_msg_content_b
        }
    }

    private class PosePictureHolder : QuickItemBinder<PoseItemPicture>() {
        override fun convert(holder: BaseViewHolder, data: PoseItemPicture) {
            val posePicIv = holder.getView<ImageView>(R.id.fg_pose_detail_msg_pic_iv)
            val defaultImgRes = AppConstants.defaultImgRes
            // Uses the default image while loading, when loading fails, and when the URL is null.
            Glide.with(context).asBitmap()
                .load(data.imgUrl)
                .fallback(defaultImgRes)
                .placeholder(defaultImgRes)
                .error(defaultImgRes)
                .into(posePicIv)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_pose_msg_pic
        }
    }
}
