/*
 * Builds view animations: a press-style scale that plays at once, and a slide-in with fade that is
 * returned unstarted for the caller to start.
 */
package cn.elnelix.jfyd.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/*
* 动画组合工具类
*
*/
object MyAnimUtils {
    const val DEFAULT_DURATION_TIME = 500L
    const val DELAY_UNIT_TIME = 200L

    /**
     * 按钮点击缩放动画
     */
    fun bindScaleAnim(view: View) {
        // Each axis goes 1 → 0.8 → 1 over 500 ms, so the view shrinks and springs back.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f)
        val animSet = AnimatorSet()
        animSet.run {
            playTogether(scaleX, scaleY)
            duration = DEFAULT_DURATION_TIME
            start()
        }
    }

    /**
     * 根据场景构建动画
     * @param view
     *
     */
    fun buildAnim(view: View, durationTime: Long, delayTime: Long):
            AnimatorSet {
        view.alpha = 0f
        val animSet = AnimatorSet()
        // 动画1：如果一开始不设置透明度为0（即alpha=0），会有一个显示->隐藏的效果
        val rootView = view.parent  as View
        // The start offset puts the view's left edge on its parent's right edge. For example, with
        // a parent 1080 wide and a view spanning 100 to 400, the offset is 300 + 680 = 980. Needs
        // a laid-out view whose parent is a View.
        val aTranslationX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.width.toFloat() + (rootView.width - view.right),
            0f)

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animSet.playTogether(aTranslationX, alpha)
        animSet.duration = durationTime
        if (delayTime > 0) {
            animSet.startDelay = delayTime
        }
        return animSet
    }
}
