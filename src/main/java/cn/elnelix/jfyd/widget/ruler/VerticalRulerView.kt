/*
 * Draws a vertically scrolling ruler whose ticks stand for a list of integer items, and shows the
 * item under a fixed cursor at the view's vertical middle. Touch events go through a gesture
 * detector. Drags move mCurrentOrigin.y directly, and flings drive an OverScroller that
 * computeScroll reads every frame. Both end in snapScroll, which aligns the offset to a whole
 * tick. checkOriginY keeps the offset between −(item count − 1) × scaleHeight and 0, and
 * selectedItem derives the index from that offset. Attributes must be resolved before init builds
 * the paints from the resolved colors, and sizes used in drawing are set in onMeasure.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import cn.elnelix.jfyd.R.styleable
import cn.nb.base.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class VerticalRulerView : View {

    /**
     * Each constructor calls resolveAttribute before init, because init copies the resolved colors
     * into the paints.
     */
    constructor(context: Context) : super(context) {
        resolveAttribute(context, null, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        resolveAttribute(context, attrs, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        resolveAttribute(context, attrs, defStyleAttr, 0)
        init()
    }

    /**
     * Used only for flings. Drags change mCurrentOrigin.y directly, and computeScroll copies currY
     * back into the origin while a fling runs.
     */
    private lateinit var scroller: OverScroller
    /**
     * View height plus (item count − 1) × scaleHeight, so measuredHeight − scrollHeight is the
     * lowest allowed offset; with 111 items and spacing 5 that is −550.
     */
    private var scrollHeight = 0f
    private var maxFlingVelocity = 0
    /**
     * computeScroll cuts a fling short and snaps once the velocity drops to this value.
     */
    private var minFlingVelocity = 0
    private var touchSlop = 0

    //第一个刻度的竖直偏移量
    private var offsetHeight = 0

    private val label = "厘米"
    private lateinit var cursorLabelPaint: Paint

    @Deprecated("已不再使用")
    private var cursorTextOffsetLeft = 0

    //刻度尺的宽度
    private var scaleWidth = 0

    //指示游标的宽度
    private var cursorWidth = 0

    //刻度尺的刻度 线和线条 上下边距
    private var scaleHeight = 0

    /**
     * Half of the 1dp tick thickness; each line is a rectangle reaching this far above and below
     * its center.
     */
    private var scaleStrokeWidth = 0f

    private var scaleLeft = 0
    /**
     * Left edge of the longer tick drawn for every tenth item; both tick kinds end at the view's
     * right edge.
     */
    private var pointerScaleLeft = 0

    private var scalePointerWidth = 0
    private var cursorColor = 0
    private var scaleColor = 0
    private var scalePointerColor = 0
    /**
     * Default data runs from 230 down to 120, which is 111 items, with index 0 (230) at the top.
     */
    private var items: List<RulerItem> = RulerItem.range(230, 120)


    private lateinit var scalePaint: Paint
    private lateinit var scalePointerPaint: Paint
    private lateinit var scalePointerTextPaint: Paint
    private lateinit var cursorPaint: Paint
    private lateinit var cursorTextPaint: Paint
    private lateinit var mGestureDetector: GestureDetectorCompat

    /**
     * VERTICAL is set only once a drag moves more vertically than horizontally; NONE means no such
     * gesture or fling is active.
     */
    private enum class Direction { NONE, VERTICAL }

    //用户滑动的方向
    private var mCurrentScrollDirection: Direction = Direction.NONE

    //用户抬起手指后的甩动方向
    private var mCurrentFlingDirection: Direction = Direction.NONE

    /**
     * Scroll offset; only y is used for drawing. It stays at or below 0, and item i sits on the
     * cursor when y = −i × scaleHeight.
     */
    private val mCurrentOrigin = PointF(0f, 0f)

    private fun initScaleLeft() {
        // Right-aligns both tick kinds: with width 300 and scaleWidth 50, short ticks start at 250
        // and the 75 px long ticks start at 225.
        scaleLeft = measuredWidth - scaleWidth
        pointerScaleLeft = measuredWidth - scalePointerWidth
    }

    private fun resolveAttribute(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Defaults, overridden below by any attribute set on the view; the tick spacing comes from
        // the spaceHeight attribute.
        scaleStrokeWidth = dpToPx(1f) / 2f
        scaleWidth = 50
        scalePointerWidth = (scaleWidth * 1.5).toInt()
        scaleHeight = 5
        cursorColor = ContextCompat.getColor(ctx, R.color.red)
        scaleColor = ContextCompat.getColor(ctx, R.color.grayf)
        scalePointerColor = ContextCompat.getColor(ctx, R.color.gray9)
        ctx.theme.obtainStyledAttributes(attrs, styleable.VerticalRulerView, defStyleAttr, defStyleRes).apply {
            for (i in 0 until indexCount) {
                when (val attr = getIndex(i)) {
                    styleable.VerticalRulerView_cursorColor -> {
                        cursorColor = getColor(attr, ContextCompat.getColor(ctx, R.color.red))
                    }
                    styleable.VerticalRulerView_scaleColor -> {
                        scaleColor = getColor(attr, ContextCompat.getColor(ctx, R.color.grayf))
                    }
                    styleable.VerticalRulerView_spaceHeight -> {
                        scaleHeight = getDimensionPixelOffset(attr, scaleHeight)
                    }
                    styleable.VerticalRulerView_scalePointerColor -> {
                        scalePointerColor = getColor(attr, ContextCompat.getColor(ctx, R.color.gray9))
                    }
                    styleable.VerticalRulerView_scaleWidth -> {
                        // Long ticks stay 1.5 times as wide as short ones, so they are recomputed
                        // whenever scaleWidth changes.
                        scaleWidth = getDimensionPixelOffset(attr, scaleWidth)
                        scalePointerWidth = (scaleWidth * 1.5).toInt()
                    }

                }
            }
            cursorTextOffsetLeft = dpToPx(32f)
            recycle()
        }
    }

    private val onGestureListener: GestureDetector.SimpleOnGestureListener = object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            //属于竖直滑动  坚决不让父类拦截滑动事件
            this@VerticalRulerView.parent.requestDisallowInterceptTouchEvent(true)
            // Each new touch starts without a direction, so onScroll decides it again from the
            // first movement.
            mCurrentScrollDirection = Direction.NONE
            // Returning true from onDown lets the detector go on to report scrolls and flings for
            // this touch.
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scroller.forceFinished(true)
            // A fling runs only if the drag before it was vertical; otherwise the direction stays
            // NONE and computeScroll ignores the scroller.
            mCurrentFlingDirection = mCurrentScrollDirection

            when (mCurrentFlingDirection) {
                Direction.VERTICAL -> {
                    // The fling starts at the current offset. Its upper y bound of 0 stops it
                    // above the first item, and the open lower bound is clamped frame by frame in
                    // computeScroll.
                    scroller.fling(
                        mCurrentOrigin.x.toInt(),
                        mCurrentOrigin.y.toInt(),
                        0,
                        velocityY.toInt(),
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE,
                        Integer.MIN_VALUE,
                        0
                    )
                }
                else -> {}
            }
            // 重绘之
            ViewCompat.postInvalidateOnAnimation(this@VerticalRulerView)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            scroller.forceFinished(true)

            // While the direction is NONE, each event is checked again; once one moves more
            // vertically than horizontally, the gesture stays VERTICAL until the next touch.
            if (Direction.NONE == mCurrentScrollDirection) {
                //通过刚落下的这个姿势判断一下手势
                if (abs(distanceX) < abs(distanceY)) {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }

            when (mCurrentScrollDirection) {
                Direction.VERTICAL -> {
                    // distanceY is the previous finger y minus the current one, so subtracting it
                    // makes the ruler follow the finger; dragging down 20 px raises y by 20,
                    // toward earlier items.
                    mCurrentOrigin.y -= distanceY
                    checkOriginY()
                    ViewCompat.postInvalidateOnAnimation(this@VerticalRulerView)
                }
                else -> {}
            }
            return true
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        //表示已经停止滚动
        if (scroller.isFinished) {
            // The end of a fling snaps once and clears the direction, so later frames with an idle
            // scroller do nothing.
            if (mCurrentFlingDirection != Direction.NONE) {
                //甩动导致的结束滚动
                snapScroll()
                mCurrentFlingDirection = Direction.NONE;
            }
            return;
        }

        // Once a fling slows to the minimum fling velocity, it is cut short and aligned to the
        // nearest tick.
        if (mCurrentFlingDirection != Direction.NONE && forceFinishScroll()) {
            snapScroll()
            return
        }

        if (scroller.computeScrollOffset()) {
            // Each frame copies the scroller position, clamps it and requests another frame so the
            // animation continues.
            mCurrentOrigin.y = scroller.currY.toFloat()
            checkOriginY()
            ViewCompat.postInvalidateOnAnimation(this@VerticalRulerView)
        } else {
            //滚动结束，修正越界的偏移
            var offset = 0f
            when {
                mCurrentOrigin.y > 0 -> {
                    offset = 0f
                }
                mCurrentOrigin.y < (height - measuredHeight) -> offset = measuredHeight - scrollHeight
                else -> offset = mCurrentOrigin.y
            }
            scroller.startScroll(0, offset.toInt(), 0, 0, 0);
        }
    }

    private fun forceFinishScroll(): Boolean {
        return scroller.currVelocity <= minFlingVelocity
    }


    private fun init() {
        scroller = OverScroller(context)
        mGestureDetector = GestureDetectorCompat(context, onGestureListener)

        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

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
        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cursorColor
            style = Paint.Style.FILL
        }
        cursorTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.black)
            style = Paint.Style.FILL
            textSize = dpToPx(22f).toFloat()
        }
        cursorLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scalePointerColor
            style = Paint.Style.FILL
            textSize = dpToPx(14f).toFloat()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        //事件交给手势处理去处理
        val handled = mGestureDetector.onTouchEvent(event)

        // The detector has already seen this up event, so a fling it started has already set the
        // fling direction before this check.
        if (event.action == MotionEvent.ACTION_UP) {
            //抬起手时，若没有惯性滑动则直接对齐刻度
            if (mCurrentFlingDirection == Direction.NONE) {
                //属于自己滑动，惯性滑动没有工作
                if (mCurrentScrollDirection == Direction.VERTICAL) {
                    snapScroll()
                }
                // Reset here only when no fling is running; a running fling keeps its direction
                // until computeScroll ends it.
                mCurrentScrollDirection = Direction.NONE;
            }
        }

        return handled
    }

    /**
     * 获取当前选中项的下标  当前的偏移量/每一项的高度
     */
    val selectedItem: Int
        get() {
            // With spacing 5 and y = −12, −(−2.4).roundToInt() gives 2. The result is clamped to a
            // valid index, so an empty list yields 0.
            var position = -(mCurrentOrigin.y / scaleHeight).roundToInt()
            if (position >= items.size) {
                position = items.size - 1
            }
            if (position < 0) {
                position = 0
            }
            return position;
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn without items, which also keeps drawCursor from indexing into an empty
        // list.
        if (items.isEmpty()) return
        //画刻度尺
        drawScale(canvas)
        //画指示器
        drawCursor(canvas)
    }

    /**
     *  画刻度
     */
    private fun drawScale(canvas: Canvas) {
        val size = items.size
        for (i in 0 until size) {
            // Adding half a spacing to offsetHeight puts item 0 on the cursor line when y is 0;
            // height 800 and spacing 5 give offsetHeight 398 and startY 400.
            val startY = offsetHeight + mCurrentOrigin.y.toInt() + i * scaleHeight + scaleHeight / 2
            when {
                (i % 10) == 0 -> {
                    // Every tenth item, counting from index 0, gets the longer tick and a number.
                    val scalePointerRect = RectF(
                        pointerScaleLeft.toFloat(),
                        startY.toFloat() - scaleStrokeWidth,
                        pointerScaleLeft.toFloat() + scalePointerWidth,
                        startY.toFloat() + scaleStrokeWidth
                    )
                    canvas.drawRect(scalePointerRect, scalePointerPaint)

                    //画数字
                    if ((abs(selectedItem - i ) > 1)) {
                        // A number is drawn only when the item is more than one index away from
                        // the selection, so it does not collide with the cursor's own text.
                        val itemText = items[i].text()
                        val textSize = measureTextSize(scalePointerTextPaint, itemText)
                        // The text starts 1.3 text widths left of the long tick, so it ends 0.3
                        // widths before the tick.
                        val centerOffset = textSize[0] * 1.3f

                        val textLeft = pointerScaleLeft - centerOffset
                        // Putting the baseline half the text height below the tick centers the
                        // digits on it.
                        val textBottom = startY + (textSize[1] / 2)
                        canvas.drawText(itemText, textLeft, textBottom, scalePointerTextPaint)
                    }
                }
                else -> {
                    // All other items get a short tick, right-aligned like the long ones.
                    val scaleRect = RectF(
                        scaleLeft.toFloat(),
                        startY.toFloat() - scaleStrokeWidth,
                        scaleLeft.toFloat() + (scaleWidth),
                        startY.toFloat() + scaleStrokeWidth
                    )
                    canvas.drawRect(scaleRect, scalePaint)
                }
            }
        }
    }


    /**
     * 画指示器
     */
    private fun drawCursor(canvas: Canvas) {
        // scaleLeft + scaleWidth equals measuredWidth, so the cursor covers the right half of the
        // view, starting at measuredWidth / 2.
        val left = (scaleLeft + scaleWidth - cursorWidth)
        val yCenter = measuredHeight / 2f
        val cursorRect = RectF(
            left.toFloat(),
            yCenter.toInt().toFloat() - scaleStrokeWidth,
            left.toFloat() + cursorWidth,
            yCenter.toInt().toFloat() + scaleStrokeWidth
        )
        canvas.drawRect(cursorRect, cursorPaint)

        var text = items[selectedItem].text()
        val textLeft = left * 1f
        // The value's baseline sits 4dp above the cursor line.
        val textBottom = yCenter - SizeUtils.dp2px(4f)
        canvas.drawText(text, textLeft, textBottom, cursorTextPaint)
        // Values of up to three characters are measured as a three-digit string, so the label
        // stays in one place for them and moves right only for longer values.
        if (text.length <= 3) text = "888"
        val te = cursorTextPaint.measureText(text) + dpToPx(3f)
        val labelLeft = textLeft + te
        val labelBottom = yCenter - SizeUtils.dp2px(4f) * 1
        canvas.drawText(label, labelLeft, labelBottom, cursorLabelPaint)
    }

    /**
     * 快速弹回正确数值
     */
    private fun snapScroll() {
        // The scroller is advanced first, then the offset jumps to the selected tick; y = −12 with
        // spacing 5 selects item 2 and becomes −10.
        scroller.computeScrollOffset()
        val selectedItem = selectedItem
        val offset = selectedItem * scaleHeight
        mCurrentOrigin.y = -offset.toFloat()
        ViewCompat.postInvalidateOnAnimation(this@VerticalRulerView)
    }

    /**
     * 限定滑动的界限不能超过屏幕
     */
    private fun checkOriginY() {
        // Allowed range is measuredHeight − scrollHeight, which is −(count − 1) × scaleHeight, up
        // to 0, so neither end of the ruler passes the cursor.
        if (mCurrentOrigin.y > 0) mCurrentOrigin.y = 0f
        if (mCurrentOrigin.y < (measuredHeight - scrollHeight))
            mCurrentOrigin.y = (measuredHeight - scrollHeight)
    }

    /**
     * 在初始化完成后就进入此方法
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mHeight = measuredHeight
        // Recomputed on every measure, because item 0's position and the scroll limit depend on
        // the measured height.
        offsetHeight = mHeight / 2 - (scaleHeight / 2)
        scrollHeight = mHeight + (items.size - 1f) * scaleHeight //总的刻度滑动界限
        initScaleLeft()
        // The cursor width is half the view width, so drawCursor's cursor covers exactly the right
        // half.
        cursorWidth = measuredWidth / 2
    }

    /**
     * 设置新的数据集
     */
    fun setItems(items: List<RulerItem>) {
        this.items = items
        // Uses the current height, which is 0 before layout; onMeasure later recomputes
        // scrollHeight from measuredHeight.
        scrollHeight = height + ((this.items.size - 1) * scaleHeight).toFloat()
        // The offset reset is posted to the message queue, so the ruler returns to the first item
        // after pending work runs.
        post {
            mCurrentOrigin.x = 0f
            mCurrentOrigin.y = 0f
            invalidate()
        }
    }

    /**
     * 设置选中的 数据
     * @param index 数据集的下标
     */
    fun setSelectedItem(index: Int) {
        // Posted so it runs after pending layout, once measuredHeight is available to
        // checkOriginY. With 111 items and spacing 5, index 200 is clamped to y = −550 and snaps
        // to index 110.
        post {
            mCurrentOrigin.y = -(index * scaleHeight).toFloat()
            checkOriginY()
            ViewCompat.postInvalidateOnAnimation(this@VerticalRulerView)
            snapScroll()
        }
   }


    companion object {

        fun dpToPx(dp: Float): Int {
            return SizeUtils.dp2px(dp)
        }

        fun measureTextSize(paint: Paint, text: String): FloatArray {
            // Empty text yields zero width and height.
            if (TextUtils.isEmpty(text)) return floatArrayOf(0f, 0f)
            // The width is the advance width, while the height comes from the tight glyph bounds.
            val width = paint.measureText(text, 0, text.length)
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            val height = rect.height().toFloat()
            return floatArrayOf(width, height)
        }

    }


    data class RulerItem(val num: Int) {
        fun text() = num.toString()

        companion object {
            // Both ends are included, and the order follows the arguments: range(1, 3) gives 1, 2,
            // 3, range(3, 1) gives 3, 2, 1, and equal ends give an empty list.
            fun range(from: Int, to: Int): List<RulerItem> {
                val mutableList = mutableListOf<RulerItem>()
                when {
                    from < to -> (from..to).forEach { mutableList.add(RulerItem(it)) }
                    from > to -> for (i in from downTo to) {
                        mutableList.add(RulerItem(i))
                    }
                }
                return mutableList
            }
        }
    }
}
