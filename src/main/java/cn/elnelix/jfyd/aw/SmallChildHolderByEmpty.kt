/*
 * Draws a fixed-colour rounded square as the background of an empty-slot widget layout and returns
 * the shared, lazily built RemoteViews. Unlike the clock holders it takes no template, and
 * subclasses that override bindView must call this version.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews
import androidx.annotation.CallSuper

import cn.elnelix.jfyd.R
import cn.nb.base.bus.LogUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

open class SmallChildHolderByEmpty() : AwBaseHolder {

    private val TAG = SmallChildHolderByEmpty::class.java.simpleName


    private val rv by lazy {
        RemoteViews(ctx.packageName, resLayoutId())
    }


    @CallSuper
    override suspend fun bindView(from: String) {
        val width = ScreenUtils.getScreenWidth() / 2
        val height = width * 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val rx = SizeUtils.dp2px(10f).toFloat()
        val ry = 1 * rx
        val paint = Paint()
        paint.isAntiAlias = true
        // The colour is fixed here rather than taken from a template. The bitmap is a square half
        // the screen width on each side, e.g. 1080 px gives 540 x 540.
        paint.color = Color.parseColor("#529bff")
        canvas.drawRoundRect(rect, rx, ry, paint)
        rv.setImageViewBitmap(R.id.iv_empty_bg, bitmap)

        LogUtil.i(TAG, "bindView()")
    }

    override fun buildRemoteViews(): RemoteViews {
        return rv
    }

    override fun resLayoutId(): Int {
        return R.layout.small_post_dialog_by_empty
    }

}
