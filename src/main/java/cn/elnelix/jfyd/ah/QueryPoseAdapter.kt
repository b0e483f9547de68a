/*
 * Binds one selectable pose chip whose label is UserProfile.poseText of the item's numValue. The
 * checked flag picks the text and background colors in both branches, so a recycled row always
 * shows the current item's selection.
 */
package cn.elnelix.jfyd.ah

import android.graphics.Color

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.fc.PoseTextInfo
import cn.elnelix.jfyd.model.pub.UserProfile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView

class QueryPoseAdapter :
    BaseQuickAdapter<PoseTextInfo, BaseViewHolder>(
        R.layout.item_qa_pose
    ) {

    override fun convert(holder: BaseViewHolder, item: PoseTextInfo) {
        val tvTitle = holder.getView<RoundTextView>(R.id.pose_title)
        tvTitle.text = UserProfile.poseText(item.numValue)
        if (item.checked) {
            tvTitle.setTextColor(Color.BLACK)
        } else {
            tvTitle.setTextColor(Color.parseColor("#AFB2B7"))
        }
        tvTitle.setBackgroundColor(Color.parseColor(if (item.checked) "#DAECA3" else "#F1F2F5"))
    }
}
