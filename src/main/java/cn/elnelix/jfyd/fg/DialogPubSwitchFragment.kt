/*
 * A centered dialog with OK and cancel buttons and an optional title. create stores the
 * FragmentManager and DisplayParams. initViews fills in the title, message and button labels,
 * hiding the title when it is empty. Button taps go to the listener as OK or CANCEL along with
 * mCallbackResult.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogPubBySwitchBinding

class  DialogPubSwitchFragment : SuperDialog<DialogPubBySwitchBinding>(), View.OnClickListener {

    companion object {
        fun create(fm: FragmentManager, displayParam: DisplayParams): DialogPubSwitchFragment {
            val dialog = DialogPubSwitchFragment().apply {
                this.fm = fm
                mDisplayParam = displayParam
            }
            return dialog
        }
    }

    /**
     * This is null unless create set it. In that case initViews changes no text and leaves the
     * title's visibility as the layout has it.
     */
    private var mDisplayParam: DisplayParams? = null

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Reads through mBinding on every access, so callers can restyle or replace the message after
     * the views exist.
     */
    val contentTextView: TextView
        get() = mBinding.dialogPubMsgTv

    override fun initViews() {
        mBinding.dialogPubBtnOkTv.setOnClickListener(this)
        mBinding.dialogPubBtnCancelTv.setOnClickListener(this)
        mDisplayParam?.apply {
            // Only an exactly empty title hides the view. A title of " " is still shown, as a
            // blank line.
            if (titleText.isEmpty()) {
                mBinding.dialogPubTitleTv.visibility = View.GONE
            } else {
                mBinding.dialogPubTitleTv.text = titleText
                mBinding.dialogPubTitleTv.visibility = View.VISIBLE
            }

            mBinding.dialogPubMsgTv.text = this.contentText
            mBinding.dialogPubBtnOkTv.text = this.btnOkText
            mBinding.dialogPubBtnCancelTv.text = this.btnCancelText
        }

    }

    /**
     * The OK button maps to ButtonType.OK and the cancel button to ButtonType.CANCEL. Any other
     * view is ignored, as are taps made while detached or with no listener.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (activity == null) return
        val listener = mDialogStateChangeListener ?: return
        if (v == mBinding.dialogPubBtnOkTv) {
            listener.onBtnClick(ButtonType.OK, mCallbackResult)
        } else if (v == mBinding.dialogPubBtnCancelTv) {
            listener.onBtnClick(ButtonType.CANCEL, mCallbackResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun inflateViewBinding(): DialogPubBySwitchBinding {
        return DialogPubBySwitchBinding.inflate(layoutInflater)
    }

}
