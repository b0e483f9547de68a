/*
 * Overlay that plays a 3-2-1 countdown before video playback. Calling start() shows the view and
 * runs one animator that fades and shrinks the number text, lowering the number on each repeat.
 * When the animator ends, the listener is notified, the view hides itself and the text resets to
 * 3, so isCompleted becomes true.
 */
package cn.elnelix.jfyd.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.elnelix.jfyd.databinding.LayoutVideoPlayReadyBinding
import java.util.concurrent.atomic.AtomicInteger

/**
 * description: 视频播放准备显示控件
 */
class VideoPlayReadyView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = -1,
) : FrameLayout(context, attr, defStyle) {

    private val mBinding: LayoutVideoPlayReadyBinding = LayoutVideoPlayReadyBinding.inflate(LayoutInflater.from(context));

    private var anim: ValueAnimator? = null
    var mReadyCompletedListener: OnVideoReadyCompletedListener? = null

    private val count = AtomicInteger(3)

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the 3-2-1 countdown and notifies the listener when it finishes.
     */
    private fun notifyWidgetDisplay() {
        // Listeners are removed before cancelling so that cancelling an earlier run on restart
        // does not fire its end callback and report completion too early.
        anim?.removeAllListeners()
        anim?.cancel()
        resetAttribute()
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
        anim = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000L
            // Two repeats give three one-second passes, three seconds in total. Each pass takes
            // the digit from full size and opacity down to nothing.
            repeatCount = 2
            addUpdateListener {
                val floatValue = it.animatedValue as Float
                mBinding.layoutVideoPlayReadyTv.alpha = floatValue
                mBinding.layoutVideoPlayReadyTv.scaleX = floatValue
                mBinding.layoutVideoPlayReadyTv.scaleY = floatValue
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mReadyCompletedListener?.onReadyComplete()
                    hideSelf()
                    resetAttribute()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // This runs twice, so the text goes 3, 2, 1 across the three passes.
                    count.set(count.get() - 1)
                    mBinding.layoutVideoPlayReadyTv.text = count.get().toString()
                }
            })
        }
        anim?.start()
    }

    private fun resetAttribute() {
        count.set(3)
        mBinding.layoutVideoPlayReadyTv.text = count.get().toString()
    }

    fun hideSelf() {
        visibility = View.INVISIBLE
    }

    /**
     * True once the countdown has ended, or whenever the view has been hidden in any other way.
     */
    val isCompleted: Boolean
        get() = visibility != View.VISIBLE

    fun start() {
        notifyWidgetDisplay()
    }
}
