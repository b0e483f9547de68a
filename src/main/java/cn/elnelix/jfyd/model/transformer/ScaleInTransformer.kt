package cn.elnelix.jfyd.model.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * <pre>
 *     desc   : 修改 PageTransformer，
 * </pre>
 */
class ScaleInTransformer (
    /**
     * 缩放到的 倍数
     */
    private val mMinScale: Float = DEFAULT_MIN_SCALE
) : ViewPager2.PageTransformer {

    companion object {
        const val DEFAULT_MIN_SCALE = 0.85f
        const val DEFAULT_CENTER = 0.5f
    }

    /**
     * Scale falls linearly from 1 at position 0 to mMinScale at ±1. Both pivot formulas end at the
     * page edge, matching the off-screen branches, so nothing jumps at ±1.
     */
    override fun transformPage(view: View, position: Float) {
        // position = -1 表示左侧一页，
        // position = 0 表示当前位置，
        // position = 1 表示右侧一页。
        view.elevation = -Math.abs(position)

        // Elevation set to -|position| keeps the centred page drawn above its neighbours.
        val pageWidth = view.width

        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()

        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1f) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
            // [-1,1]
            if (position < 0) { // [0,-1]
                // E.g. mMinScale 0.85, position -0.5: scale 0.85 + 0.15 * 0.5 = 0.925, pivotX =
                // 0.75 * width; at -1 the pivot reaches the right edge.
                val scaleFactor = mMinScale + (1 - mMinScale) * (1 + position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
            } else { // [1,0]
                val scaleFactor = mMinScale + (1 - mMinScale) * (1 - position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // At position 1 the pivot is 0, the same as the right off-screen branch; at 0 it
                // is the centre.
                view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
