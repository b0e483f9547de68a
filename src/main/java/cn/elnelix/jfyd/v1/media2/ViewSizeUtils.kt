package cn.elnelix.jfyd.v1.media2

import android.view.View
import android.view.ViewGroup

/** Sets a view's layout width and height (pixels or MATCH_PARENT / WRAP_CONTENT). */
object ViewSizeUtils {
    fun setViewSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    fun setHeight(view: View, width: Int, height: Int) = setViewSize(view, width, height)
}
