/*
 * Draws a vertical ruler of tick marks, with one tick per RulerItem, and converts a scroll offset
 * into the item under a cursor. The constructors first read attributes, then build paints from the
 * resolved colors. onMeasure sets an exact height from the item count and right-aligns the ticks.
 * Each onDraw writes every item's topY, and calcResult and calcResultByIndex read it back. Because
 * of this, call those two methods only after the first draw.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import cn.elnelix.jfyd.R.styleable
import cn.elnelix.jfyd.core.AppConstants
import cn.nb.base.R
import cn.nb.base.bus.LogUtil
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.roundToInt

/**
 * 垂直游标尺
 */
class MyHeightRulerView : View {
    companion object {
        private const val TAG = "HeightRulerView"

        /**
         * 把dp转换成px
         * @param dp dp值
         * @return int px值
         */
        fun dpToPx(dp: Float): Int {
            return SizeUtils.dp2px(dp)
        }

        /**
         * 测量字符串宽高
         */
        fun measureTextSize(paint: Paint, text: String): FloatArray {
            if (TextUtils.isEmpty(text)) {
                return floatArrayOf(0f, 0f)
            }
            val measureText = paint.measureText(text, 0, text.length)
            //计算画字符串的准确的宽度和高度
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return floatArrayOf(measureText, rect.height().toFloat())
        }
    }

    /**
     * Ruler 顶部初始位置Y，即第一个项目的位置Y
     */
    fun getPaddingTopOffset(): Int = paddingTopOffset + scaleHeight / 2

    private var cursorColor = 0
    private var scaleColor = 0
    private var scalePointerColor = 0

    /**
     * 底部单位刻度宽度
     */
    private var scaleWidth = 0
    private var pointerScaleLeft = 0
    private var scaleLeft = 0

    /**
     * 刻度画笔
     */
    private lateinit var scalePaint: Paint

    /**
     * 刻度大指针画笔
     */
    private lateinit var scalePointerPaint: Paint

    /**
     * 刻度文本画笔
     */
    private lateinit var scalePointerTextPaint: Paint

    /**
     * 刻度大指针宽度
     */
    private var scalePointerWidth = 0

    /**
     * 刻度线 宽度
     */
    private var scaleStrokeWidth = 0f

    /**
     * 数据子项
     */
    private var items: List<RulerItem> = RulerItem.range(250, 100)

    /**
     * 每一项游标的高度
     */
    private var scaleHeight = dpToPx(8f)

    /**
     * 上下padding（上面刻度的顶部、下面刻度的底部）
     */
    private var paddingTopOffset: Int = dpToPx(80f)
    private var paddingBottomOffset: Int = dpToPx(200f)
    constructor(context: Context) : super(context) {
        resolveAttribute(context, null, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        resolveAttribute(context, attrs, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        resolveAttribute(context, attrs, defStyleAttr, 0)
        init()
    }

    /**
     * Each tick is a filled rect spanning top ± scaleStrokeWidth, so it is about 1dp thick. For
     * example, with ps=160 and scaleHeight=16, item 3 has top 160+48+8=216, and this value is
     * stored in topY.
     */
    private fun drawScale(canvas: Canvas) {
        val len = items.size
        val ps = paddingTopOffset
        for (i in 0 until len) {
            val top =  ps + i * scaleHeight + scaleHeight / 2
            items[i].topY = top
            LogUtil.i(
                TAG,
                "drawScale(),paddingTopAndBottom=$paddingTopOffset,scaleHeight=$scaleHeight,i=$i,top=$top"
            )
            // Every tenth item gets a longer tick in the pointer color and a text label. The other
            // items get short ticks.
            if (i % 10 == 0) {
                val bigRectF = RectF(
                    pointerScaleLeft.toFloat(), top.toFloat() - scaleStrokeWidth,
                    pointerScaleLeft + scalePointerWidth.toFloat(), top.toFloat() + scaleStrokeWidth
                )
                canvas.drawRect(bigRectF, scalePointerPaint)
                val text = items[i].text()
                val sizeArray = measureTextSize(scalePointerTextPaint, text)
                // The text ends 0.3 of its width left of the long tick. Its baseline is half the
                // text height below the tick, which centres it vertically.
                canvas.drawText(
                    text,
                    pointerScaleLeft - sizeArray[0] * 1.3f,
                    top.toFloat() + sizeArray[1] / 2,
                    scalePointerTextPaint
                )
            } else {
                val smallRectF = RectF(
                    scaleLeft.toFloat(), top.toFloat() - scaleStrokeWidth,
                    scaleLeft + scaleWidth.toFloat(), top.toFloat() + scaleStrokeWidth
                )
                canvas.drawRect(smallRectF, scalePaint)
            }
        }
    }

    /**
     * The paints copy the color fields, so resolveAttribute must run first or the attribute colors
     * are lost.
     */
    private fun init() {
        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scaleColor
            style = Paint.Style.FILL
        }
        scalePointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scalePointerColor
            style = Paint.Style.FILL
        }
        scalePointerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scaleColor
            style = Paint.Style.FILL
            textSize = dpToPx(14f).toFloat()
        }
    }

    /**
     * Left edges are measured back from the right edge, so the ticks hug the right side. This
     * needs measuredWidth, which is only valid after super.onMeasure.
     */
    private fun initScaleLeft() {
        scaleLeft = measuredWidth - scaleWidth
        pointerScaleLeft = measuredWidth - scalePointerWidth
    }

    private fun resolveAttribute(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Defaults are set before reading the array, so attributes that are absent keep them.
        scaleStrokeWidth = dpToPx(1f) / 2f
        scaleWidth = 50
        scalePointerWidth = (scaleWidth * 1.5).toInt()
        cursorColor = ContextCompat.getColor(context, R.color.red)
        scaleColor = ContextCompat.getColor(context, R.color.colorDefaultFont)
        scalePointerColor = ContextCompat.getColor(context, 2131099778)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            styleable.VerticalRulerView,
            defStyleAttr,
            defStyleRes
        )
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                styleable.VerticalRulerView_ruler_cursorColor -> cursorColor =
                    typedArray.getColor(attr, ContextCompat.getColor(context, R.color.red))
                styleable.VerticalRulerView_ruler_scaleColor -> scaleColor =
                    typedArray.getColor(
                        attr, ContextCompat.getColor(context, R.color.colorDefaultFont)
                    )
                styleable.VerticalRulerView_ruler_itemHeight -> scaleHeight =
                    typedArray.getDimensionPixelOffset(
                        attr, 5
                    )
                styleable.VerticalRulerView_ruler_paddingBottomOffset -> paddingBottomOffset =
                    typedArray.getDimensionPixelOffset(
                        attr, dpToPx(200f)
                    )
                styleable.VerticalRulerView_ruler_paddingTopOffset -> paddingTopOffset =
                    typedArray.getDimensionPixelOffset(
                        attr, dpToPx(80f)
                    )
                styleable.VerticalRulerView_ruler_scalePointerColor -> scalePointerColor =
                    typedArray.getColor(
                        attr,
                        ContextCompat.getColor(context, 2131099778)
                    )
                // The long tick width follows the short width at 1.5x, for example 50 gives 75.
                styleable.VerticalRulerView_ruler_scaleWidth -> {
                    scaleWidth = typedArray.getDimensionPixelOffset(attr, 50)
                    scalePointerWidth = (scaleWidth * 1.5).toInt()
                }
            }
        }
        typedArray.recycle()
    }


    /****
     * 计算输出结果
     * @param rulerScrollY 刻度尺的滑动值
     * @param parentViewHeight 父容器的视图高度，用于确定刻度尺与游标的定位用
     */
    fun calcResult(rulerScrollY: Int, parentViewHeight: Int, dirt: RulerScrollDirection): CalcResult {
        val rulerMaxScrollY: Int = measuredHeight - parentViewHeight
        val scale = rulerScrollY.toFloat() / rulerMaxScrollY //计算 滑动的比例
        val cursorScrollY =
            (parentViewHeight - paddingBottomOffset - paddingTopOffset) * scale //指针的滑动值 = 指针最大滑动值*滑动比例
        val itemLen = items.size
        val itemIndex = ((cursorScrollY + rulerScrollY) / scaleHeight).roundToInt()
        // Clamps to the valid range so that a scroll past either end still picks the first or last
        // item.
        val index = if (itemIndex >= itemLen) {
            itemLen - 1
        } else if (itemIndex < 0) {
            0
        } else {
            itemIndex
        }
        val resultItem: RulerItem = items[index]
        // Gives the item's top relative to the ruler's first item and the current scroll. It reads
        // topY, so it relies on a prior drawScale. Item 75 in the example gives 1368-168-980=220.
        val cursorLastY = resultItem.topY - getPaddingTopOffset() - rulerScrollY
        if (AppConstants.isDebugMode) {
            LogUtil.i(
                TAG,
                "calcResult(),scrollY=" + rulerScrollY + ",maxScrollY=" + rulerMaxScrollY + ",scale=" + scale + ",parentViewHeight=" + parentViewHeight +
                        ",itemIndex=" + index + ",resultItem=" + resultItem.text() + ",cursorScrollY=" + cursorScrollY.toInt() + ",cursorLastY=" + cursorLastY
            )
        }
        return CalcResult(
            cursorScrollY = cursorScrollY.toInt(),
            cursorLastY = cursorLastY,
            itemIndex = index,
            rulerItem = resultItem,
            rulerScrollY = rulerScrollY)
    }

    /**
     * 指定某项，并计算输出结果
     */
    fun calcResultByIndex(itemIndex: Int, parentViewHeight: Int): CalcResult {
        val rulerMaxScrollY: Int = measuredHeight - parentViewHeight

        val rulerLastY = parentViewHeight - paddingBottomOffset - getPaddingTopOffset()

        // With the example sizes, rulerLastY is 1000-400-168=432, so the scale is
        // 1200/2392≈0.5017. This gives rulerScrollY 983 and cursorScrollY 216.
        val scale = scaleHeight * itemIndex / (rulerMaxScrollY + rulerLastY).toFloat()
        val rulerScrollY = (rulerMaxScrollY * scale).toInt()
        val cursorScrollY = (rulerLastY * scale).toInt()
        val resultItem: RulerItem = items[itemIndex]
        val cursorLastY = resultItem.topY - getPaddingTopOffset() - rulerScrollY

        if (AppConstants.isDebugMode) {
            LogUtil.i(
                TAG,
                "calcResult(),scrollY=" + rulerScrollY + ",rulerMaxScrollY=" + rulerMaxScrollY + ",scale=" + scale + ",parentViewHeight=" + parentViewHeight +
                        ",itemIndex=" + itemIndex + ",resultItem=" + resultItem.text() + ",cursorScrollY=" + cursorScrollY + ",cursorLastY=" + cursorLastY
            )
        }
        return CalcResult(
            cursorScrollY = cursorScrollY,
            cursorLastY = cursorLastY,
            itemIndex = itemIndex,
            rulerItem = resultItem,
            rulerScrollY = rulerScrollY,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no items there is nothing to draw, and topY stays unset.
        if (items.isEmpty()) {
            return
        }
        drawScale(canvas)
    }

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        // The height fits the paddings plus the gaps between items. For example, 151 items with
        // scaleHeight 16 and padding 160/400 give 560+150*16=2960. EXACTLY makes the parent's
        // height spec irrelevant.
        val tmpHeight: Int = (paddingTopOffset + paddingBottomOffset)
            .plus((items.size - 1) * scaleHeight)
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                tmpHeight,
                MeasureSpec.EXACTLY
            )
        )
        LogUtil.i(
            TAG,
            "onMeasure(),measuredWidth=" + measuredWidth + ",tmpHeight=" + tmpHeight + ",measuredHeight=" + measuredHeight
        )
        initScaleLeft()
    }

    /**
     * Holds the cursor offset, the cursor position relative to the first item, the chosen index
     * and item, and the ruler scroll used.
     */
    data class CalcResult(
        val cursorScrollY: Int,
        val cursorLastY: Int,
        val itemIndex: Int,
        val rulerItem: RulerItem,
        val rulerScrollY: Int
    )

    /**
     * Gives the num of the first item, and throws if items is empty.
     */
    val itemOfMax: Int
        get() = items.first().num
}
