/*
 * Fills one course row in a binder-based list. Text fields come from CourseInfo and UserProfile
 * helpers, and Glide loads the cover image asynchronously. The last-exercise date and the flag
 * label are shown only when their text is non-empty. Rows are recycled, so each optional label
 * sets its visibility in both branches; a reused row therefore never keeps the previous course's
 * state.
 */
package cn.elnelix.jfyd.ah

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import com.bumptech.glide.Glide
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.pub.UserProfile

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QueryCourseBinder : QuickItemBinder<CourseInfo>() {

    override fun getLayoutId(): Int {
        return R.layout.item_query_course
    }

    override fun convert(holder: BaseViewHolder, data: CourseInfo) {

        holder.setText(
            R.id.txt_course_name,
            data.title
        )

        holder.setText(
            R.id.txt_tip_place,
            UserProfile.toTipsByPlaceList(data.exercisePlaceList)
        )
        holder.setText(
            R.id.txt_tip_pose,
            UserProfile.toTipsByPoseList(data.exercisePoseList)
        )
        holder.setText(
            R.id.txt_tip_duration,
            data.durationTipsText()
        )
        holder.setText(
            R.id.txt_tip_num,
            data.exerciseNumberTipsText()
        )

        val coverView = holder.getView<ImageView>(R.id.img_course_cover)
        val defaultCoverRes = AppConstants.defaultImgResByCourseCoverV2
        // The fallback (used when the preview URL is null) and the error image (used when loading
        // fails) are the same default cover. A successful load fades in over 600 ms.
        Glide.with(context).load(data.coursePreviewImg)
            .fallback(defaultCoverRes)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    600
                )
            )
            .error(defaultCoverRes)
            .into(
                coverView
            )

        val lastTimeText = data.lastExerciseTimeTipsText()
        val lastTimeTextView = holder.getView<TextView>(R.id.txt_last_date)
        if (lastTimeText.isEmpty()) {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout stays the same
            // whether or not a course has a date.
            lastTimeTextView.visibility = View.INVISIBLE
        } else {
            lastTimeTextView.visibility = View.VISIBLE
            lastTimeTextView.text = lastTimeText
        }

        val flagText = data.flagText()
        val flagTextView = holder.getView<TextView>(R.id.txt_flag)
        if (flagText.isEmpty()) {
            flagTextView.visibility = View.INVISIBLE
        } else {
            flagTextView.visibility = View.VISIBLE
            flagTextView.text = flagText
            // The background color is set only when the flag is shown; a hidden flag keeps
            // whatever background it had.
            flagTextView.setBackgroundColor(data.flagBgColor())
        }
    }
}
