/*
 * Base for dialogs built on a view binding. The binding root is inflated once, lazily, and
 * returned as the dialog's view. The window is set up in two passes: onCreateView sets the
 * no-title feature, dimming, navigation bar and outside-touch cancel, and onStart sets size, dim
 * amount, gravity and cutout mode from open getters that subclasses override. EventBus
 * registration happens before initViews and is undone in onDestroyView, which also hands
 * mCallbackResult to the state listener. show adds the fragment with commitAllowingStateLoss, and
 * mShowPending blocks a second add until onCreate clears it.
 */
package cn.elnelix.jfyd.core

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventHandListener
import cn.nb.base.core.BaseDialog

import com.blankj.utilcode.util.BarUtils

/**
 *  @description 所有弹窗都继承自这里
 */
abstract class SuperDialog<VB : ViewBinding> : BaseDialog(), EventHandListener, KtHttpRequest {

    /* ############ Fields ############ */
    protected var fm: FragmentManager? = null
    /**
     * Set as soon as an add has been committed or requested. It is cleared in onCreate, so it
     * covers the gap before isAdded turns true.
     */
    private var mShowPending = false
    var mDialogStateChangeListener: OnDialogStateChangeListener? = null
    /**
     * Subclasses can put values here before dismissal. The same Bundle is passed to onDismissed.
     */
    val mCallbackResult = Bundle()
    /**
     * The binding is created on first access and kept for the fragment's lifetime, so a recreated
     * view reuses the same root.
     */
    val mBinding: VB by lazy {
        inflateViewBinding()
    }

    /* ############ Life Cycle ############ */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShowPending = false
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    /**
     * 配置弹窗窗口，返回绑定的根布局
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getDialog() can be null when the fragment is not shown as a dialog, and then all window
        // setup is skipped.
        getDialog()?.let { dialog ->
            dialog.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                autoSetNavBarBgColor(window)
            }
            dialog.setCanceledOnTouchOutside(getCancelOutside())
        }
        (mBinding.root.parent as? ViewGroup)?.removeView(mBinding.root)
        return mBinding.root
    }

    /**
     * 设置导航栏背景颜色和亮色模式
     */
    private fun autoSetNavBarBgColor(wd: Window) {
        wd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val param = getNavBarDisplayParam()
        wd.navigationBarColor = param.bgColor
        // isNightMode is passed as BarUtils' light-mode switch, so the default true gives dark
        // icons on the white bar.
        BarUtils.setNavBarLightMode(wd, param.isNightMode)
    }

    /**
     * Returns the height of the activity's visible display frame. If the activity, window or decor
     * view is null, the Rect stays empty and the result is 0.
     */
    private fun getContentRect(activity: Activity?): Int {
        val outRect = Rect()
        activity?.run {
            window?.run {
                decorView?.run {
                    getWindowVisibleDisplayFrame(outRect)
                }
            }
        }
        return outRect.height()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.get().register(this)
        initViews()
        //弹窗布局放在这里初始化,确认布局代码执行完,但是还没有Draw
        mDialogStateChangeListener?.onDisplayed()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so these sizes and gravity are applied every time the dialog
        // starts.
        setAttributes()
    }

    protected open fun setAttributes() {
        getDialog()?.run {
            window?.run {
                val params = attributes
                params.dimAmount = getDimAmount()
                params.width = getWidth()
                // With the defaults (useDialogHeight false, getHeight WRAP_CONTENT), the dialog
                // wraps its content.
                if (!useDialogHeight()) {
                    //决定Dialog高度
                    params.height = getHeight()
                } else {
                    //使用Activity可见区域的高度
                    params.height = getContentRect(activity)
                }
                // Short-edges cutout mode exists only from API 28 (P), so older devices get
                // neither this nor FLAG_LAYOUT_NO_LIMITS.
                if (needFullScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                //和父容器的位置关系
                params.gravity = getGravity()
                // Assigning attributes back is what pushes the edited params to the window;
                // changing the object alone does not apply them.
                attributes = params
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.get().unRegister(this)
        launchCancel()
        // The listener runs after the view is torn down and receives whatever subclasses stored in
        // mCallbackResult.
        mDialogStateChangeListener?.onDismissed(mCallbackResult)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss from back or an outside touch also removes the fragment, and it does so
        // without a state-saved check.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A call while already added or waiting to be added is ignored, so repeated show calls
        // never add a second copy.
        if (isAdded || mShowPending) {
            return
        }
        // DialogFragment's private mDismissed and mShownByMe fields are set as its own show would
        // set them. The add is then committed with commitAllowingStateLoss, so showing after state
        // is saved does not throw.
        try {
            // 通过反射设置显示状态，再以commitAllowingStateLoss提交
            val dlg = Class.forName("androidx.fragment.app.DialogFragment")
            val dismissed = dlg.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shownByMe = dlg.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)
            val ft = manager.beginTransaction().run {
                add(this@SuperDialog, tag)
            }
            ft.commitAllowingStateLoss()
            mShowPending = true
        } catch (e: Exception) {
            e.printStackTrace()
            super.show(manager, tag)
            mShowPending = true
        }
    }

    @StyleRes
    protected open fun getStyle(): Int = cn.nb.base.R.style.SideFromTopDialog

    protected open fun getGravity(): Int = Gravity.BOTTOM

    protected open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 全屏显示，延伸到刘海区域
     */
    protected open fun needFullScreen(): Boolean = false

    /**
     * 使用Activity可见区域的高度作为弹窗高度
     */
    protected open fun useDialogHeight(): Boolean = false

    /**
     * 没必要重写这个方法
     */
    protected open fun getFragmentTag(): String = TAG

    protected open fun getCancelOutside(): Boolean = true

    /**
     * 背景透明度
     */
    protected open fun getDimAmount(): Float = 0.6f

    override fun executeEvent(evt: BaseEvent) {
    }

    /**
     * Defaults to fm. With a null manager, nothing is shown.
     */
    fun startShow(fragmentManager: FragmentManager? = fm) {
        fragmentManager?.let {
            show(it, getFragmentTag())
        }
    }

    protected abstract fun inflateViewBinding(): VB

    protected open fun getNavBarDisplayParam() = NavBarDisplayParam(
            bgColor = Color.WHITE,
            isNightMode = true)

    protected abstract fun initViews()
}
