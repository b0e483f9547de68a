/*
 * Shows a small two-item menu near the top-end corner of the screen and reports which item was
 * picked to the base class's optional state-change listener. create stores the offsets it is
 * given, and setAttributes copies them into the window layout params along with dim, size and
 * gravity. onClick reports BTN_1 or BTN_2 with mCallbackResult and then dismisses.
 */
package cn.elnelix.jfyd.fg

import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPlanMoreBinding

class DialogPlanMoreFragment : SuperDialog<DialogByPlanMoreBinding>(), View.OnClickListener {


    companion object {

        fun create(
            fm: FragmentManager,
            left: Int,
            top: Int
        ): DialogPlanMoreFragment {
            val r = DialogPlanMoreFragment()
            r.fm = fm
            r.myMarginLeft = left
            r.myMarginTop = top
            return r
        }
    }

    override fun initViews() {
        mBinding.run {
            dgPlanMoreTv1.setOnClickListener(this@DialogPlanMoreFragment)
            dgPlanMoreTv2.setOnClickListener(this@DialogPlanMoreFragment)
        }

    }

    private var myMarginLeft = 0

    private var myMarginTop = 0

    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            // Each item notifies the listener first and dismisses afterwards, so the listener runs
            // while the dialog is still attached. With no listener set, the item only closes the
            // menu.
            mBinding.dgPlanMoreTv1 -> {
                mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_1, mCallbackResult)
                dismiss()
            }
            mBinding.dgPlanMoreTv2 -> {
                mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_2, mCallbackResult)
                dismiss()
            }
        }
    }


    override fun inflateViewBinding(): DialogByPlanMoreBinding {
        val r = DialogByPlanMoreBinding.inflate(layoutInflater)
        return r
    }

    override fun setAttributes() {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val windowLayoutParams = window.attributes
                windowLayoutParams.dimAmount = getDimAmount()
                windowLayoutParams.width = getWidth()
                windowLayoutParams.height = getHeight()
                windowLayoutParams.gravity = getGravity()
                // Because the gravity includes END, the window manager measures x from the end
                // edge, not the left one. For example, left = 40 places the menu 40 px in from the
                // right edge in a left-to-right layout, and top = 200 places it 200 px below the
                // top.
                windowLayoutParams.x = myMarginLeft
                windowLayoutParams.y = myMarginTop
                window.attributes = windowLayoutParams
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.TOP or Gravity.END
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
