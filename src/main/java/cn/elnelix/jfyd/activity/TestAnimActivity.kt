/*
 * Runs property animations on one TextView from the bound layout. The first handler plays a
 * five-step move-and-rotate sequence, then a scale pulse. The second plays a bouncing tilt, and
 * the third swings the view up and down by the clicked view's height. All three handlers animate
 * the same lazily fetched view, so clicking again mid-animation starts new animators on the same
 * properties at once. The activity acts as its own animator listener, with empty callbacks, and as
 * a click listener that toasts when the target view is clicked.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.TextView
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActTestAnimBinding
import cn.elnelix.jfyd.kt.dp
import cn.elnelix.jfyd.kt.dpInt
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil

class TestAnimActivity :
    SuperActivityByDefaultActionBar<ActTestAnimBinding>(),
    Animator.AnimatorListener, View.OnClickListener {

    /**
     * Resolved on first access rather than at construction, so the binding must already exist when
     * a handler or logAttr first runs.
     */
    private val targetView: TextView by lazy { mBinding.actTestAnimTv }

    companion object {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, TestAnimActivity::class.java)
        }
    }

    /**
     * y is top plus translationY, so with top=200 and translationY=-48 the log shows y=152 while
     * top stays 200.
     */
    private fun logAttr() {
        LogUtil.i(
            TAG,
            "y=${targetView.y},top=${targetView.top},translationY=${targetView.translationY},scrollY=${targetView.scrollY}"
        )

    }

    //-------------Demo: AnimatorSet 组合动画 播放先后顺序------------------
    fun handClickByAnimatorSet(v: View) {

        //旋转，Y轴位移100,X轴位移-50,Y轴恢复,X轴恢复
        val renewSet = AnimatorSet().apply {
            // Each child starts when the previous one ends. The fourth step starts explicitly from
            // 100dp to match where the second left the view, so there is no jump.
            playSequentially(
                ObjectAnimator.ofFloat(targetView, "rotation", 0f, 360f),
                ObjectAnimator.ofFloat(targetView, "translationY", 0f, 100f.dp),
                ObjectAnimator.ofFloat(targetView, "translationX", 0f, 50f.dpInt * -1f),
                ObjectAnimator.ofFloat(targetView, "translationY", 100f.dp, 0f),
                ObjectAnimator.ofFloat(targetView, "translationX", 50f.dpInt * -1f, 0f)
            )
        }
        //先放大，再恢复
        val scaleSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 2f, 1f),
                ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 2f, 1f)
            )
        }
        // The duration set here is passed down to every child, including those inside the nested
        // sets, so each of the five sequential steps and the scale pulse takes 2000 ms, about 12 s
        // in all.
        AnimatorSet().apply {
            play(renewSet).before(scaleSet)
            this.duration = 2000
            start()
        }
    }

    fun handClickByRotation(v: View) {
        // The bounce interpolator shapes overall progress through the 0, -45, 0 keyframes, so the
        // tilt and return share one bouncing curve. repeatCount 0 plays it once.
        val rotationAnim =
            ObjectAnimator.ofFloat(targetView, "rotation", 0f, -45f, 0f).apply {
                duration = 3000
                repeatCount = 0
                interpolator = BounceInterpolator()
            }
        rotationAnim.start()
    }

    fun handClickByTransY(v: View) {
        logAttr()
        // Uses the height of the clicked view, not the target's. With h=120 px the keyframes are
        // 0, -120, 0, 120, 0, spread evenly over 2000 ms.
        val value = v.height.toFloat()
        val trans = ObjectAnimator.ofFloat(
            targetView, "translationY", 0f, -1f * value, 0f, 1f * value, 0f
        ).apply {
            duration = 2000
            addListener(this@TestAnimActivity)
        }
        trans.start()
    }

    //--------------------------------------------------------
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * The match is by reference. A null or any other view falls through with no action.
     */
    override fun onClick(v: View?) {
        val tv = targetView
        when (v) {
            tv -> {
                MyToastUtils.showInfoToast("click")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Gives the base class the body binding for this screen.
     */
    override fun inflateBodyViewBinding(): ActTestAnimBinding {
        return ActTestAnimBinding.inflate(layoutInflater)
    }
}
