/*
 * Shows a loading dialog that cannot be cancelled, sits in the centre, dims what is behind it by
 * half, fills the screen height and uses the AlphaInOut style. SuperDialog reads these overrides
 * and inflates the DialogByLoadingBinding layout, and initViews sets nothing up.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByLoadingBinding
import cn.nb.base.R

class DialogLoadingFragment : SuperDialog<DialogByLoadingBinding>() {

    companion object {

        fun create(fm: FragmentManager): DialogLoadingFragment {
            val r = DialogLoadingFragment()
            r.fm = fm
            // Together with getCancelOutside returning false, neither back nor an outside tap
            // closes the dialog, so whoever shows it must dismiss it in code.
            r.isCancelable = false
            return r
        }
    }

    override fun initViews() {

    }

    override fun inflateViewBinding(): DialogByLoadingBinding {
        val r = DialogByLoadingBinding.inflate(layoutInflater)
        return r
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getStyle(): Int {
        return R.style.AlphaInOutDialog
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


}
