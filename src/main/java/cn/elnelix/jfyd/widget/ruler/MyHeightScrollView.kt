/*
 * A ScrollView that slows every fling to 40% of its velocity and tells an optional listener when a
 * touch goes down or up. It also keeps the last touch action it saw, which getCurAction returns.
 * The superclass handles each event first, and only then are the action recorded and the listener
 * called.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import kotlin.math.roundToInt

class MyHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var mStateListener: OnScrollStateChangeListener? = null
    private var mCurAction = MotionEvent.ACTION_UP


    override fun fling(velocityY: Int) {
        // A fling of 1000 px/s becomes 400 after rounding.
        super.fling((velocityY * 0.4f).roundToInt())
    }

    fun getCurAction(): Int {
        return mCurAction

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val superResult = super.onTouchEvent(ev)
        // A null event is recorded as ACTION_CANCEL, and no listener call is made for it.
        mCurAction = ev?.action ?: MotionEvent.ACTION_CANCEL
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStateListener?.onActionDown()
            }
            MotionEvent.ACTION_UP -> {
                mStateListener?.onActionUp()
            }
        }
        return superResult
    }

    fun setStateListener(stateListener: OnScrollStateChangeListener) {
        this.mStateListener = stateListener
    }

    interface OnScrollStateChangeListener {
        fun onActionDown()
        fun onActionUp()
    }
}
