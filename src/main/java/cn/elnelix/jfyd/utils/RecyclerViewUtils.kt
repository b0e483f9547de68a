/*
 * Smoothly scrolls a RecyclerView to a given adapter position by comparing it with the first and
 * last visible children.
 */
package cn.elnelix.jfyd.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 工具类
 */
object RecyclerViewUtils {

    /**
     * RecyclerView移动到当前位置
     *
     * @param rv  需要滚动的RecyclerView
     * @param position  目标项的位置
     */
    fun smoothMoveToPosition(rv: RecyclerView, position: Int) {
        // 第一个可见位置
        try {
            rv.let {
                // Visible children are indexed from 0, so child 0 holds the first visible position
                // and child childCount - 1 holds the last.
                val firstItem = it.getChildLayoutPosition(it.getChildAt(0))
                // 最后一个可见位置
                val lastItem = it.getChildLayoutPosition(it.getChildAt(it.childCount - 1))
                // Targets outside the visible range are brought into view by the layout manager's
                // smooth scroll. A visible target is instead scrolled by its top offset so it
                // lands at the top edge.
                if (position < firstItem) {
                    // 第一种可能:跳转位置在第一个可见位置之前
                    it.smoothScrollToPosition(position)
                } else if (position <= lastItem) {
                    // 第二种可能:跳转位置在第一个可见位置之后
                    val movePosition = position - firstItem // 找到即将移动的位置(movePosition)
                    // The child index is the offset from the first visible position; for example,
                    // with first visible 10 and target 13, child 3's top is used as the scroll
                    // distance.
                    if (movePosition >= 0 && movePosition < it.childCount) {
                        val top = it.getChildAt(movePosition).top
                        it.smoothScrollBy(0, top)
                    }
                } else {
                    // 第三种可能:跳转位置在最后可见项之后
                    it.smoothScrollToPosition(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
