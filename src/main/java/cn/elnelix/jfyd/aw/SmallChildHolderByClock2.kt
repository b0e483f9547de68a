/*
 * Paints a rounded square background in the template's background colour into a clock widget
 * layout, then returns that RemoteViews from buildRemoteViews. No text is set here. The lazily
 * built RemoteViews is reused, so each bindView call replaces the background bitmap on the same
 * instance.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.WidgetTemplateInfo
import cn.nb.base.bus.LogUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class SmallChildHolderByClock2(private val template: WidgetTemplateInfo) : AwBaseHolder {

    private val TAG = SmallChildHolderByClock2::class.java.simpleName


    private val mRemoteViews by lazy {
        RemoteViews(ctx.packageName, resLayoutId())
    }


    override suspend fun bindView(from: String) {
        // Each side is half the screen width, e.g. a 720 px screen gives a 360 x 360 bitmap, and
        // the corner radius is 10 dp converted to pixels for both axes.
        val width = ScreenUtils.getScreenWidth() / 2
        val height = width * 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val rx = SizeUtils.dp2px(10f).toFloat()
        val ry = 1 * rx
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = template.bgColor
        canvas.drawRoundRect(rect, rx, ry, paint)
        mRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap)

        LogUtil.i(TAG, "bindView()")
    }

    override fun buildRemoteViews(): RemoteViews {
        return mRemoteViews
    }

    override fun resLayoutId(): Int {
        return R.layout.small_post_dialog_by_clock_2
    }

}
