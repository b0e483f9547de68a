/*
 * Shows toasts through one shared ToastUtils maker: plain text messages, or a custom view that
 * pairs a status icon (fail, info, success) with the message. Every icon variant routes through
 * showImageToast, which inflates a fresh layout for each call.
 */
package cn.elnelix.jfyd.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.elnelix.jfyd.R

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/**
 * 提示信息工具类
 */
object MyToastUtils {

    private val mToastUtils: ToastUtils = ToastUtils.getDefaultMaker()

    /**
     * 自己定制图片Toast
     */
    private fun showImageToast(icon: Int, msg: String, isLong: Boolean = false) {
        val rootView =
            LayoutInflater.from(Utils.getApp()).inflate(R.layout._base_image_message, null)
        val tvTitle: TextView = rootView.findViewById(R.id._base_tv_image_title)!!
        val ivIcon: ImageView = rootView.findViewById(R.id._base_iv_image_title)!!
        ivIcon.setImageResource(icon)
        tvTitle.text = msg
        // The duration is set on the shared maker before each image toast, so a long duration set
        // here stays in place for later showToast calls.
        mToastUtils.setDurationIsLong(isLong)
        mToastUtils.show(rootView)
    }

    fun showFailToast(msg: String) {
        showImageToast(R.drawable.icon_fail, msg)
    }

    fun showInfoToast(msg: String, isLong: Boolean = false) {
        showImageToast(R.drawable.icon_info, msg, isLong)
    }

    fun showInfoToastLong(msg: String) {
        showInfoToast(msg, true)
    }

    fun showInfoToastShort(msg: String) {
        showInfoToast(msg, false)
    }

    fun showSucToast(msg: String) {
        showImageToast(R.drawable.icon_suc, msg)
    }

    fun showToast(msg: String) {
        mToastUtils.show(msg)
    }

}
