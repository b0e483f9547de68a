/*
 * A confirm dialog with one button. create stores the FragmentManager and DisplayParams. initViews
 * copies the message and button text into the layout, and a tap on the button is sent to the
 * listener as OK along with mCallbackResult.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogPubByConfirmBinding

/**
 * desc  : 带按钮确定
 */
class  DialogPubConfirmFragment : SuperDialog<DialogPubByConfirmBinding>(), View.OnClickListener {

    companion object {
        fun create(fm: FragmentManager, displayParam: DisplayParams): DialogPubConfirmFragment {
            val dialog = DialogPubConfirmFragment().apply {
                this.fm = fm
                mDisplayParam = displayParam
            }
            return dialog
        }
    }

    /**
     * This is null unless create set it. In that case initViews leaves the layout's own texts in
     * place.
     */
    private var mDisplayParam: DisplayParams? = null

    override fun initViews() {
        mBinding.dialogPubBtnOkTv.setOnClickListener(this)

        mDisplayParam?.apply {
            mBinding.dialogPubMsgTv.text = this.contentText
            mBinding.dialogPubBtnOkTv.text = this.btnOkText
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Clicks are ignored while the fragment has no activity, and also when no listener is set.
        if (activity == null) return
        val listener = mDialogStateChangeListener ?: return
        if (v == mBinding.dialogPubBtnOkTv) {
            listener.onBtnClick(ButtonType.OK, mCallbackResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun inflateViewBinding(): DialogPubByConfirmBinding {
        return DialogPubByConfirmBinding.inflate(layoutInflater)
    }

}
