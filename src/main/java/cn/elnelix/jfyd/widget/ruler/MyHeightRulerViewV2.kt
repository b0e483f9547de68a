/*
 * Draws a vertical ruler of horizontal tick marks, one per RulerItem, and turns scroll offsets
 * into the item under a cursor. The constructors set default paddings, then read the styled
 * attributes, then build the paints, so the paints pick up any colours set by attributes.
 * onMeasure sizes the view to hold every tick plus top and bottom padding, and records the
 * right-aligned x positions that drawScale uses. drawScale writes each tick's centre y back into
 * its item, and calcResultByIndex later reads it. calcResult and calcResultByIndex pass the parent
 * height to setScalePaddingBottom, which can change the bottom padding and request a new layout.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.getDp
import cn.elnelix.jfyd.kt.getDpInt
import cn.nb.base.R
import cn.nb.base.bus.LogUtil
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.roundToInt

class MyHeightRulerViewV2 : View {
    private var cursorColor: Int = 0

    /**
     * Default list runs from 250 down to 100, which gives 151 items with the largest first;
     * getItemOfMax depends on that order.
     */
    private var items = RulerItem.range(250, 100)
    private var scaleColor = COLOR_SHORT_NORMAL
    private var scalePointerColor = COLOR_LONG_NORMAL

    private val scaleWidth = getDpInt(10F)
    private val scalePointerWidth = getDpInt(20F)
    /**
     * Vertical spacing in pixels between neighbouring ticks; attribute index 2 can replace it, and
     * every y and scroll calculation below uses it.
     */
    private var scaleHeight = getDpInt(8F)
    private val scaleStrokeWidth = getDp(1F)

    /**
     * Blank space above the first tick and below the last one; the bottom value is recomputed from
     * the parent height by setScalePaddingBottom.
     */
    private var paddingTopOffset = 0
    private var paddingBottomOffset = 0

    /**
     * X positions where short and long ticks start, set only in initScaleLeft after measuring, so
     * ticks line up against the right edge.
     */
    private var scaleLeft = 0
    private var pointerScaleLeft = 0

    private lateinit var scalePaint: Paint
    private lateinit var scalePointerPaint: Paint
    private lateinit var scalePointerTextPaint: Paint
    private val mStrokeWidth by lazy { getDp(1F) }
    private var lastWidthMeasureSpec = 0
    private var lastHeightMeasureSpec = 0

    /**
     * Each constructor sets the default paddings before resolveAttribute so attributes can
     * override them, and calls init last so the paints use the resolved colours.
     */
    constructor(context: Context) : super(context) {
        paddingTopOffset = dpToPx(90F)
        paddingBottomOffset = dpToPx(200F)
        resolveAttribute(context, null, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paddingTopOffset = dpToPx(90F)
        paddingBottomOffset = dpToPx(200F)
        resolveAttribute(context, attrs, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paddingTopOffset = dpToPx(90F)
        paddingBottomOffset = dpToPx(200F)
        resolveAttribute(context, attrs, defStyleAttr, 0)
        init()
    }

    /**
     * Tick centre is cy = paddingTopOffset + index * scaleHeight + scaleHeight / 2; with top 90 px
     * and spacing 8 px, index 0 sits at 94 and index 10 at 174. Every tenth index (0, 10, 20 …)
     * gets a long tick and a label, which is 250, 240 … for the default list.
     */
    private fun drawScale(c: Canvas) {
        items.forEachIndexed { index, item ->
            val cy = paddingTopOffset + index * scaleHeight + scaleHeight / 2
            // Side effect relied on by calcResultByIndex: topY stays 0 until the first draw.
            item.topY = cy
            if (index % 10 == 0) {
                //长刻度线
                val line = RectF(
                    pointerScaleLeft.toFloat(),
                    cy.toFloat(),
                    pointerScaleLeft.toFloat() + scalePointerWidth,
                    cy.toFloat()
                )
                // Top and bottom are equal, so each tick is a horizontal line with the paint's
                // stroke width.
                c.drawLine(line.left, line.top, line.right, line.bottom, scalePointerPaint)
                //长刻度线上的数字,左侧
                val pointerText = item.text()
                val measureText = measureTextSize(scalePointerTextPaint, pointerText)
                // The label ends left of the long tick by 0.3 of its own width, and its baseline
                // is moved down by half the text height so it is centred on cy.
                c.drawText(
                    pointerText,
                    pointerScaleLeft - measureText[0] * 1.3F,
                    cy + measureText[1] / 2,
                    scalePointerTextPaint
                )
            } else {
                //短刻度线
                val line = RectF(
                    scaleLeft.toFloat(),
                    cy.toFloat(),
                    scaleLeft.toFloat() + scaleWidth,
                    cy.toFloat()
                )
                c.drawLine(line.left, line.top, line.right, line.bottom, scalePaint)
            }
        }
    }

    /**
     * Uses scaleColor and scalePointerColor as they stand, so it must run after resolveAttribute.
     */
    private fun init() {
        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scaleColor
            style = Paint.Style.FILL
            strokeWidth = mStrokeWidth
        }
        scalePointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scalePointerColor
            style = Paint.Style.FILL
            strokeWidth = mStrokeWidth
        }
        scalePointerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#ACACAC")
            style = Paint.Style.FILL
            textSize = dpToPx(13F).toFloat()
        }
    }

    private fun initScaleLeft() {
        // measuredWidth is only valid after super.onMeasure, which is why onMeasure calls this
        // last.
        scaleLeft = this.measuredWidth - scaleWidth
        pointerScaleLeft = this.measuredWidth - scalePointerWidth
    }

    private fun resolveAttribute(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        //默认光标颜色
        cursorColor = ContextCompat.getColor(context, R.color.red)
        // Only attributes actually present are visited, through indexCount and getIndex. The when
        // matches raw positions 0 to 5 in the VerticalRulerView styleable, so the order of that
        // array decides which field each attribute sets.
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                cn.elnelix.jfyd.R.styleable.VerticalRulerView,
                defStyleAttr,
                defStyleRes
            )
        val n = a.indexCount
        for (i in 0 until n) {
            when (val item = a.getIndex(i)) {
                0 -> {
                    //自定义属性指定光标颜色
                    cursorColor = a.getColor(
                        item,
                        ContextCompat.getColor(context, R.color.red)
                    )
                }
                1 -> {
                    //刻度尺颜色
                    scaleColor = a.getColor(item, COLOR_SHORT_NORMAL)
                }
                2 -> {
                    //刻度线高度
                    scaleHeight = a.getDimensionPixelOffset(item, 5)
                }
                3 -> {
                    //静态设置卡尺底端位置
                    setScalePaddingBottom(
                        a.getDimensionPixelOffset(
                            item,
                            dpToPx(200F)
                        ), "resolveAttribute()"
                    )
                }
                4 -> {
                    //静态设置卡尺顶端位置
                    paddingTopOffset = a.getDimensionPixelOffset(item, dpToPx(94F))
                }
                5 -> {
                    //大刻度线颜色
                    scalePointerColor = a.getColor(item, COLOR_LONG_NORMAL)
                }
                else -> {
                }
            }
        }
        // The TypedArray must be recycled once all values are read.
        a.recycle()
    }

    /**
     * 根据光标当前滑动距离,返回更改后的数据,便于定位
     *
     * @param tmpRulerScrollY  卡片Y轴+缩放尺滑动距离
     * @param parentViewHeight 容器高度
     * @return 计算结果对象, 包含当前记录,当前记录在刻度表中的index等
     */
    fun calcResult(tmpRulerScrollY: Int, parentViewHeight: Int,dirt:RulerScrollDirection): MyHeightRulerView.CalcResult {
        // May change the bottom padding and request a relayout before the result is calculated.
        setScalePaddingBottom(parentViewHeight, "calcResult()")
        //按刻度高度取整后的滑动距离
        val newScrollY = ((tmpRulerScrollY + 0F) / scaleHeight).roundToInt() * scaleHeight
        //修正数据不足的边界范围
        val roundToInt = (newScrollY * 1F / scaleHeight).roundToInt()

        val maxScrollY = if (roundToInt >= items.size) {
            //修正超过最大值滑动范围
            scaleHeight * (items.size -1)
        } else {
            newScrollY
        }

        //修正边界值
        val index = ((maxScrollY * 1F / scaleHeight).roundToInt()).run {
            when {
                this >= items.size -> {
                    items.size-1
                }
                this < 0 -> 0
                else -> this
            }
        }

        val item = items[index]
        return MyHeightRulerView.CalcResult(0, 0, index, item, maxScrollY)
    }

    /**
     * Scroll is itemIndex * scaleHeight. After a draw with the same padding and spacing, topY
     * equals paddingTopOffset + itemIndex * h + h / 2, so cursorLastY works out to 0. itemIndex
     * must be a valid index into items.
     */
    fun calcResultByIndex(itemIndex: Int, parentViewHeight: Int): MyHeightRulerView.CalcResult {
        setScalePaddingBottom(parentViewHeight, "calcResultByIndex()")
        // Only appears in the debug log.
        val rulerMaxScrollY = measuredHeight - parentViewHeight
        getPaddingTopOffset()
        val maxScrollY = this.scaleHeight * itemIndex
        val item = items[itemIndex]
        val scaleOffset = getPaddingTopOffset()
        //计算卡片Y轴最后Y值
        val cursorLastY = item.topY - scaleOffset - maxScrollY
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "calcResult(),scrollY=$maxScrollY,rulerMaxScrollY=$rulerMaxScrollY," +
                    "parentViewHeight=$parentViewHeight"
                    + ",itemIndex=$itemIndex,resultItem=${item.text()},cursorScrollY=0,cursorLastY=" +
                    "$cursorLastY")
        }
        return MyHeightRulerView.CalcResult(0, cursorLastY, itemIndex, item, maxScrollY)
    }

    /**
     * With the default descending list this is 250; first() throws if items is empty.
     */
    fun getItemOfMax() = items.first().num

    /**
     * 获取卡尺顶部间距,由于第一个刻度从卡尺高度的中间画起,所以实际顶端位置为paddingTopOffset加一个刻度高度的一半
     * 要注意实时获取值,该值可能会动态改变
     */
    fun getPaddingTopOffset() = paddingTopOffset + scaleHeight / 2

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // Guard so drawScale never runs on an empty list.
        if (items.isEmpty()) {
            return
        }
        drawScale(c)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lastWidthMeasureSpec = widthMeasureSpec
        lastHeightMeasureSpec = heightMeasureSpec
        // The height ignores the parent's spec and is forced EXACTLY. With 151 items, spacing 8,
        // top 90 and bottom 200 (pixels), this is 150 * 8 + 290 = 1490.
        val tmpHeight = (items.size - 1) * scaleHeight + (paddingTopOffset + paddingBottomOffset)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tmpHeight, MeasureSpec.EXACTLY))
        LogUtil.i(
            TAG,
            "onMeasure(),measuredWidth=$measuredWidth,tmpHeight=$tmpHeight," +
                    "measuredHeight=" + measuredHeight
        )
        initScaleLeft()
    }

    /**
     * tmpPb is treated as a total height from the top, so bottom = tmpPb - paddingTopOffset. For
     * example, parent 1000 with top 90 gives 910. When the value is unchanged it returns early, so
     * no layout is requested.
     */
    fun setScalePaddingBottom(tmpPb: Int, from: String) {
        val maybeNewBottomPb = tmpPb - paddingTopOffset
        if (maybeNewBottomPb == paddingBottomOffset) {
            return
        }
        paddingBottomOffset = maybeNewBottomPb
        LogUtil.i(
            TAG,
            "setScalePaddingBottom(),tmpPb=$tmpPb,newPb=$paddingBottomOffset,from=$from"
        )
        // The next onMeasure uses the new bottom padding to compute the view height.
        requestLayout()
    }

    companion object {
        private const val TAG = "HeightRulerView"
        private val COLOR_LONG_NORMAL = Color.parseColor("#646464")
        private val COLOR_SHORT_NORMAL = Color.parseColor("#C9C9CC")

        fun dpToPx(dp: Float): Int {
            return SizeUtils.dp2px(dp)
        }

        /**
         * Returns [advance width, bounds height] and [0, 0] for empty text; drawScale uses both
         * values to place labels.
         */
        fun measureTextSize(paint: Paint, text: String): FloatArray {
            if (TextUtils.isEmpty(text)) {
                return floatArrayOf(0F, 0F)
            }
            val carriedWidth = paint.measureText(text, 0, text.length)
            val drawableBounds = Rect()
            paint.getTextBounds(text, 0, text.length, drawableBounds)
            val carriedHeight = drawableBounds.height().toFloat()
            return floatArrayOf(carriedWidth, carriedHeight)
        }
    }
}
