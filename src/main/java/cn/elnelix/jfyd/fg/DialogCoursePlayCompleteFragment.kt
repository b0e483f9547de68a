/*
 * Shows a centered dialog after a course finishes playing, filled from the stored user and from
 * the parameter passed to create. initViews fills the text views, passes a summary string to
 * UU.add and loads the avatar; onClick passes a similar string for the OK click and then
 * dismisses. The parameter has to be set through create before the dialog is shown, because
 * initViews reads it.
 */
package cn.elnelix.jfyd.fg

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByCoursePlayCompleteBinding
import cn.elnelix.jfyd.model.par.DgParForCoursePlayComplete
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.bumptech.glide.Glide
import cn.nb.base.utils.DateUtils

class DialogCoursePlayCompleteFragment :
    SuperDialog<DialogByCoursePlayCompleteBinding>(),
    View.OnClickListener {

    private var param: DgParForCoursePlayComplete? = null

    override fun inflateViewBinding(): DialogByCoursePlayCompleteBinding {
        return DialogByCoursePlayCompleteBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initViews() {
        mBinding.dgByCpcBtnOkTv.setOnClickListener(this)

        // With no stored user the method returns here, leaving name, time, course fields and
        // avatar unset, although the OK listener is already attached.
        val user = MySpUtils.getUser() ?: return

        mBinding.dgByCpcUserNameTv.text = user.nickNameText
        mBinding.dgByCpcUserTimeTv.text = DateUtils.formatDate(
            System.currentTimeMillis(),
            "yyyy/MM/dd HH:mm"
        )

        param?.let {
            mBinding.dgByCpcDurationTv.text = it.durationText
            mBinding.dgByCpcTitleTv.text = it.title
            mBinding.dgByCpcGroupCountTv.text = it.poseCount.toString()
            mBinding.dgByCpcUserCountTv.text = "第${it.completeCount}次完成"

            //课程播放完成对话框的显示
            val coursePlayCompleteTips = "${it.title}-会员课-${user.isVip}" +
                    "-${it.durationText}-第${it.completeCount}次完成"
            UU.add(
                "auto_course_play",
                "auto_course_play_finish_view",
                coursePlayCompleteTips
            )
        }

        activity?.let {
            //用户头像
            val defaultIcon = user.defaultIcon()
            Glide.with(it)
                .asBitmap()
                .load(user.userIconUrl)
                .fallback(defaultIcon)
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .into(mBinding.dgByCpcUserIconIv)
        }
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view) {
            mBinding.dgByCpcBtnOkTv -> {
                param?.let {
                    val user = MySpUtils.getUser()
                    // Unlike initViews, a missing user does not stop this branch; isVip is then
                    // written into the text as "null".
                    val completeClickTips = "${it.title}-会员课-${user?.isVip}" +
                            "-${it.durationText}-第${it.completeCount}次完成"
                    UU.add(
                        "auto_course_play",
                        "auto_course_play_finish_click",
                        completeClickTips
                    )
                }
                handBtnOK()
            }
        }
    }

    private fun handBtnOK() {
        dismiss()
    }

    companion object {
        fun create(
            fm: FragmentManager,
            param: DgParForCoursePlayComplete
        ): DialogCoursePlayCompleteFragment {
            return DialogCoursePlayCompleteFragment().apply {
                this.fm = fm
                this.param = param
            }
        }
    }
}
