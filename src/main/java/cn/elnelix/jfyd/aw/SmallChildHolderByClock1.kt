/*
 * Fills a clock widget layout with the current time, date and weekday, colours that text with the
 * template's text colour, and paints a rounded background in the template's background colour. The
 * RemoteViews is built once and shared: bindView writes into it and buildRemoteViews hands back
 * that same object, so bindView must run first for the views to carry content. Subclasses that
 * override bindView must call this version.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews
import androidx.annotation.CallSuper

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.WidgetTemplateInfo
import cn.nb.base.bus.LogUtil
import cn.nb.base.ui.date.DateUtil
import cn.nb.base.utils.DateUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import java.util.Calendar

open class SmallChildHolderByClock1(private val template: WidgetTemplateInfo) : AwBaseHolder {

    private val TAG = SmallChildHolderByClock1::class.java.simpleName


    /**
     * Built on first use from resLayoutId(), so every later bindView and buildRemoteViews call
     * works on this one instance.
     */
    private val mRemoteViews by lazy {
        RemoteViews(ctx.packageName, resLayoutId())
    }


    @CallSuper
    override suspend fun bindView(from: String) {
        // The '#' separator lets one formatted string be split into the yyyy-MM-dd date in
        // times[0] and the HH:mm time in times[1].
        val time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd#HH:mm")
        val times = time.split("#")
        val currentDate = Calendar.getInstance()
        val weekDay = currentDate.get(Calendar.DAY_OF_WEEK)
        val dayOfWeek = DateUtil.getDayOfWeek(weekDay)

        mRemoteViews.setTextViewText(R.id.tv_time, times[1])
        mRemoteViews.setTextViewText(R.id.tv_date, times[0])
        mRemoteViews.setTextViewText(R.id.tv_day_of_week, dayOfWeek)

        mRemoteViews.setTextColor(R.id.tv_time, template.textColor)
        mRemoteViews.setTextColor(R.id.tv_date, template.textColor)
        mRemoteViews.setTextColor(R.id.tv_day_of_week, template.textColor)


        // The bitmap is a square half the screen width on each side, e.g. a 1080 px wide screen
        // gives 540 x 540, and ARGB_8888 leaves the corners outside the 10 dp rounding
        // transparent.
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
        return R.layout.small_post_dialog_by_clock_1
    }

}
