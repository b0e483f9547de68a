/*
 * Binds recharge plan rows, where the colors, price spans, title and remark follow each item's
 * checked flag. Items with discount text also show a badge and a countdown. The countdown ends ten
 * minutes after a first-visit time read from MySpUtils, which is saved on the first such bind; in
 * debug mode it ends ten minutes after the current bind. The adapter holds a single timer field,
 * so each discounted bind cancels the previous timer and only the last bound discounted row counts
 * down. Detaching that row cancels the timer.
 */
package cn.elnelix.jfyd.ah

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.utils.MySpUtils

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.ref.WeakReference
import java.util.Locale

class T7RechargeAdapter :
    BaseQuickAdapter<RechargeInfo, BaseViewHolder>(R.layout.item_exchange_t7) {

    /**
     * Shared by every row. It keeps only a weak reference to the text view it updates.
     */
    private var myTimer: MyCountDownTimer? = null

    override fun convert(holder: BaseViewHolder, item: RechargeInfo) {
        val mainTitleTextColor = if (item.checked) Color.parseColor("#A9BD79")
        else ContextCompat.getColor(context, R.color.sc_black)
        val curPriceColor = if (item.checked) Color.parseColor("#819B41")
        else Color.parseColor("#646774")
        val originPriceColor = if (item.checked) Color.parseColor("#C8CACD")
        else Color.parseColor("#C8CACD")
        val remarkTextColor = if (item.checked) Color.parseColor("#FF9B5D")
        else Color.parseColor("#FF9B5D")

        holder.getView<View>(R.id.view_root)
            .setBackgroundResource(if (item.checked) R.drawable.ic_v7_item_bg_checked else R.drawable.ic_v7_item_bg_normal)
        val tvCurPrice = holder.getView<TextView>(R.id.txt_cur_price)
        val tvOriginPrice = holder.getView<TextView>(R.id.tv_origin_price)
        val tvTitle = holder.getView<TextView>(R.id.title)
        val tvRemark = holder.getView<TextView>(R.id.remark)
        val tvTimer = holder.getView<TextView>(R.id.txt_timer)
        tvCurPrice.setTextColor(curPriceColor)
        tvOriginPrice.setTextColor(originPriceColor)
        tvTitle.setTextColor(mainTitleTextColor)
        tvRemark.setTextColor(remarkTextColor)
        // The currency sign (14 dp) and the amount (22 dp) are built as one span, so the two sizes
        // share a single TextView.
        SpanUtils.with(tvCurPrice)
            .append("￥")
            .setFontSize(getDpInt(14f))
            .append(item.curPriceText())
            .setFontSize(getDpInt(22f))
            .create()
        // Only the currency-and-amount part gets the color and the strikethrough; the label before
        // it keeps the view's own text color.
        SpanUtils.with(tvOriginPrice)
            .append("原价")
            .append("￥${item.originPriceText()}")
            .setForegroundColor(originPriceColor)
            .setStrikethrough()
            .create()
        tvTitle.text = item.title
        tvRemark.text = item.remark
        val ivSuper = holder.getView<View>(R.id.iv_super)
        if (item.discountText.isNullOrEmpty()) {
            // Clearing the text matters because a recycled row may still show the timer digits of
            // an earlier item.
            tvTimer.text = ""
            ivSuper.visibility = View.INVISIBLE
        } else {
            var localTime = MySpUtils.getFirstComingTimeByVip()
            // 0 means no first-visit time has been stored yet. This bind uses the current time and
            // asks the store to record it.
            if (localTime == 0L) {
                localTime = System.currentTimeMillis()
                MySpUtils.setFirstComingTimeByVip()
            }
            val curTime = System.currentTimeMillis()
            val realTime = if (AppConstants.isDebugMode) curTime else localTime
            // Example: if the first visit was stored at T and the bind happens at T + 4 min, the
            // deadline is T + 10 min and the timer runs for 360000 ms in 100 ms ticks. Once the
            // stored time is ten or more minutes old, the normal badge is shown and no timer
            // starts.
            val deadline = realTime + (10 * 60 * 1000)
            if (curTime >= deadline) {
                ivSuper.setBackgroundResource(R.drawable.ic_super_v7_normal)
            } else {
                ivSuper.setBackgroundResource(R.drawable.ic_super_v7_checked)
                // Cancelling first stops the old timer from writing into its row after this field
                // points to the new one.
                myTimer?.cancel()
                myTimer = MyCountDownTimer(deadline - curTime, 100)
                myTimer?.bindTextView(tvTimer)
                myTimer?.start()
            }
            ivSuper.visibility = View.VISIBLE
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching the row whose timer view is bound cancels the shared timer.
        if (myTimer?.isBoundTo(holder.getView(R.id.txt_timer)) == true) {
            myTimer?.cancel()
        }
    }

    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private var wrTextView: WeakReference<TextView>? = null
        private val second = 1 * 1000
        private val minute = 60 * second
        private val hour = 60 * minute

        fun bindTextView(tv: TextView) {
            wrTextView = WeakReference(tv)
        }

        /**
         * Compares by identity, so only the exact view instance bound last matches. A cleared weak
         * reference never matches.
         */
        fun isBoundTo(tv: TextView): Boolean = wrTextView?.get() === tv

        override fun onFinish() {
            wrTextView?.get()?.let {
                it.text = ""
                val parent = it.parent
                if(parent is ViewGroup){
                    // When the countdown ends, the background of the timer's parent layout
                    // switches to the normal badge drawable.
                    parent.setBackgroundResource(R.drawable.ic_super_v7_normal)
                }
            }
        }

        override fun onTick(leftTimeInMilliseconds: Long) {
            // Hours are dropped by the modulo, and each unit is then split off in turn.
            val leftMinutes =
                (leftTimeInMilliseconds % hour) / minute
            val leftSeconds =
                ((leftTimeInMilliseconds % hour) % minute) / second
            val leftMillis =
                ((leftTimeInMilliseconds % hour) % minute) % second
            wrTextView?.get()?.let {
                val minutesText = String.format(
                    Locale.getDefault(),
                    "%02d",
                    leftMinutes
                )
                val secondsText = String.format(
                    Locale.getDefault(),
                    "%02d",
                    leftSeconds
                )
                // The remainder is padded to three digits and keeps its first two.
                val hundredthsText =
                    String.format(Locale.getDefault(), "%03d", leftMillis).substring(0, 2)
                // Example: 125430 ms left gives 2 minutes, 5 seconds and 430 ms, which is shown as
                // 02:05:43.
                it.text = "$minutesText:$secondsText:$hundredthsText"
            }
        }
    }
}
