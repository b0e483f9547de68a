/*
 * Draws one dot per adapter item, centred horizontally and vertically, and repaints when the
 * attached ViewPager2 selects a page. setViewPager moves the page callback from any previous pager
 * to the new one.
 */
package cn.elnelix.jfyd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** A row of dots, one per page of a ViewPager2; the dot of the current page is highlighted. */
class ViewPager2Indicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val vp = pager ?: return
        // A pager with no adapter draws no dots.
        val count = vp.adapter?.itemCount ?: 0
        // This is the distance from the first to the last dot centre: with 3 dots at density 1 it
        // is 2 * (6 + 8) = 28 px, so the centres sit 14 px apart around the middle.
        val rowWidth = (count - 1) * (2 * radius + gap)
        val startX = (width - rowWidth) / 2f
        for (i in 0 until count) {
            paint.color = if (i == vp.currentItem) Color.rgb(0xE6, 0x5C, 0x8A) else Color.LTGRAY
            canvas.drawCircle(startX + i * (2 * radius + gap), height / 2f, radius, paint)
        }
    }
}
