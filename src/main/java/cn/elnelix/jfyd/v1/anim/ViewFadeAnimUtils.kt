/*
 * Each helper builds an ObjectAnimator on one view property and passes it to animate, which sets
 * the duration, adds the optional listener and starts it immediately.
 */
package cn.elnelix.jfyd.v1.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Alpha fades and a short shake that draws the eye to a view. */
object ViewFadeAnimUtils {

    fun fadeIn(view: View, listener: Animator.AnimatorListener? = null, duration: Long = 300L) {
        animate(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f), listener, duration)
    }

    fun fadeOut(view: View, listener: Animator.AnimatorListener? = null, duration: Long = 300L) {
        animate(ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f), listener, duration)
    }

    fun playTipAnim(view: View) {
        // 8 dp in pixels: on a density-3 screen d is 24 px, so the view swings 24 px left and
        // right twice and returns to 0.
        val d = 8 * view.resources.displayMetrics.density
        val shake = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, d, -d, d, 0f)
        animate(shake, null, 500L)
    }

    private fun animate(anim: ObjectAnimator, listener: Animator.AnimatorListener?, ms: Long) {
        anim.duration = ms
        listener?.let { anim.addListener(it) }
        anim.start()
    }
}
