package cn.elnelix.jfyd.v1.media2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/** Moves a ViewPager2 to a page by a fake drag that lasts the given time. */
object ViewPagerAnimator {
    fun animateToPage(pager: ViewPager2, page: Int, duration: Long) {
        val distance = pager.width * (page - pager.currentItem)
        // Not laid out yet, or already there: no drag to animate.
        if (distance == 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(page, false)
            return
        }
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            this.duration = duration
            addUpdateListener {
                val value = it.animatedValue as Int
                pager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }
            })
            start()
        }
    }
}
