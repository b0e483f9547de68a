package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler: ticks from min to max, one per step, a long labelled tick every perCount
 * ticks. The tick under the centre line is the selected value; dragging moves the ticks under it.
 */
class HorizontalRuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val spacing = 10 * density
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY; strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY; textSize = 12 * density; textAlign = Paint.Align.CENTER
    }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x60, 0xA0, 0x30); strokeWidth = 2 * density
    }
    private val recPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var minValue = 0f
    private var step = 1f
    private var perCount = 10
    private var count = 1 // number of ticks
    private var offset = 0f // px from the first tick to the one under the centre
    private var selectedIndex = 0
    private var lastX = 0f
    private var recStart = 0f
    private var recEnd = 0f

    private var onValueChanged: ((Float) -> Unit)? = null
    private var onValueLastChanged: ((Float) -> Unit)? = null

    fun setOnValueChangedListener(listener: (Float) -> Unit) {
        onValueChanged = listener
    }

    /** Called when a drag ends, with the value it settled on. */
    fun setOnValueLastChangedListener(listener: (Float) -> Unit) {
        onValueLastChanged = listener
    }

    /** Sets the range (min to max, a tick per step, a long one every perCount) and selects cur. */
    fun setValue(min: Float, max: Float, cur: Float, step: Float, perCount: Int) {
        minValue = min
        this.step = step
        this.perCount = perCount.coerceAtLeast(1)
        count = ((max - min) / step).roundToInt().coerceAtLeast(0) + 1
        setCurrentValue(cur)
    }

    /** Selects the tick nearest to value (within min and max) and reports it. */
    fun setCurrentValue(value: Float) {
        selectIndex(((value - minValue) / step).roundToInt())
        offset = selectedIndex * spacing
        onValueChanged?.invoke(valueAt(selectedIndex))
        invalidate()
    }

    /** Shades the span from start to end (a recommended range) in color. */
    fun setRecParams(start: Float, end: Float, color: Int) {
        recStart = start
        recEnd = end
        recPaint.color = color
        invalidate()
    }

    private fun valueAt(index: Int): Float =
        ((minValue + index * step) * 10000).roundToInt() / 10000f

    private fun selectIndex(index: Int): Boolean {
        val old = selectedIndex
        selectedIndex = index.coerceIn(0, count - 1)
        return old != selectedIndex
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left brings larger values under the centre line.
                offset = (offset - (event.x - lastX)).coerceIn(0f, (count - 1) * spacing)
                lastX = event.x
                if (selectIndex((offset / spacing).roundToInt())) {
                    onValueChanged?.invoke(valueAt(selectedIndex))
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                offset = selectedIndex * spacing
                onValueLastChanged?.invoke(valueAt(selectedIndex))
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val h = height.toFloat()
        fun xOf(value: Float) = centerX - offset + (value - minValue) / step * spacing
        if (recEnd > recStart) canvas.drawRect(xOf(recStart), 0f, xOf(recEnd), h * 0.6f, recPaint)
        val first = ((offset - centerX) / spacing).toInt().coerceAtLeast(0)
        val last = ((offset + centerX) / spacing).toInt() + 1
        for (i in first..minOf(last, count - 1)) {
            val x = centerX - offset + i * spacing
            val long = i % perCount == 0
            canvas.drawLine(x, 0f, x, h * (if (long) 0.45f else 0.25f), scalePaint)
            if (long) {
                val v = valueAt(i)
                val text = if (v % 1f == 0f) v.toInt().toString() else v.toString()
                canvas.drawText(text, x, h * 0.8f, textPaint)
            }
        }
        canvas.drawLine(centerX, 0f, centerX, h * 0.55f, cursorPaint)
    }
}
