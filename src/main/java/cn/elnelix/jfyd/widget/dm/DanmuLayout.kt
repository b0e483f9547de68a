/*
 * Scrolls queued DanmuItem entries from right to left in one vertically centred lane. Items wait
 * in mDanMuList. enqueueDanMuList, or onGlobalLayout once the width is known, starts the first
 * item, and each view's update listener releases the next one after that view has moved far
 * enough. When a view's ten-second animation ends, the view is removed and its item is appended
 * back to the queue, so entries cycle. destroyViews sets mIsStop, which blocks further queuing and
 * view creation.
 */
package cn.elnelix.jfyd.widget.dm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import cn.elnelix.jfyd.kt.getDpInt
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class DanmuLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    // Own width in pixels, updated on every measure; 0 means not yet measured, and starting waits
    // for the first global layout.
    private var mWidth = 0
    private val mDanMuList = LinkedList<DanmuItem>()
    // Items whose views are on screen; an item moves here when polled and goes back to mDanMuList
    // when its animation ends.
    private val mVisibleDanMuList = LinkedList<DanmuItem>()
    // Set once the first item starts and never cleared in this class; later items are started by
    // the update listeners.
    private val mIsRunning = AtomicBoolean(false)
    private val mIsStop = AtomicBoolean(false)

    /**
     * 创建弹幕View
     */
    private fun createDanMuItemView(danMu: DanmuItem) {
        if (mIsStop.get()) return
        val context = context.applicationContext
        val danMuItemView = DanmuItemView(context)
        danMuItemView.setDanmuEntity(danMu)
        val itemWidth = danMuItemView.measuredWidth
        val itemHeight = danMuItemView.measuredHeight
        val layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        // Places the view at the right edge, just outside the visible area.
        layoutParams.leftMargin = mWidth
        startDanMuAnimate(danMuItemView)
        addView(danMuItemView, layoutParams)
    }

    /**
     * 开始播放弹幕
     */
    private fun startDanMuAnimate(danMuItemView: DanmuItemView) {
        if (mIsStop.get()) return
        val wrLayout = WeakReference(this@DanmuLayout)
        val wrView = WeakReference<DanmuItemView>(danMuItemView)
        // Moves left by the layout width plus the item width, so the view ends fully past the left
        // edge; e.g. 1080 + 200 gives 1280 px over 10 s.
        danMuItemView.animate()
                .translationXBy(-(mWidth + danMuItemView.measuredWidth).toFloat())
                .setDuration(10 * 1000L)
                .setInterpolator(LinearInterpolator())
                .setUpdateListener(TmpUpdateListener(wrLayout, wrView))
                .setListener(TmpAnimatorListenerAdapter(wrLayout, wrView))
                .start()
    }

    /**
     * 销毁弹幕
     */
    fun destroyViews() {
        mIsStop.set(true)
        val childCount = childCount
        // Walks children from last to first and detaches the animator callbacks, so no listener
        // touches the layout while views are removed.
        for (i in childCount - 1 downTo 0) {
            val v = getChildAt(i)
            if (v is DanmuItemView) {
                try {
                    v.animate().apply {
                        cancel()
                        setListener(null)
                        setUpdateListener(null)
                    }
                } catch (ignored: Exception) { }
            }
        }
        try {
            removeAllViews()
        } catch (ignored: Exception) { }
    }

    /**
     * 加入全部弹幕
     */
    fun enqueueDanMuList(danMuList: List<DanmuItem>) {
        if (mIsStop.get()) return
        for (danMu in danMuList) {
            // DanmuItem is a data class, so an item with the same icon and text as one already
            // queued is skipped.
            if (!mDanMuList.contains(danMu)) {
                mDanMuList.add(danMu)
            }
        }
        // Without a measured width the start position is unknown, so the first item waits for
        // onGlobalLayout.
        if (mWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(this)
        } else {
            if (!mIsRunning.get()) {
                val poll = mDanMuList.poll()
                if (poll != null) {
                    mIsRunning.set(true)
                    mVisibleDanMuList.add(poll)
                    createDanMuItemView(poll)
                }
            }
        }
    }

    override fun onGlobalLayout() {
        mWidth = measuredWidth
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (mIsStop.get()) return
        if (!mIsRunning.get()) {
            val poll = mDanMuList.poll()
            if (poll != null) {
                mIsRunning.set(true)
                mVisibleDanMuList.add(poll)
                createDanMuItemView(poll)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
    }

    /**
     * 内部类，对外是一个回调，用户内部已经封装了对外部引用的弱引用，
     * 注意：隐形内部类若是使用了外部类的变量，那么他们之间存在此变量的强引用
     */
    private class TmpUpdateListener(val wrLayout: WeakReference<DanmuLayout>,
                                    val wrView: WeakReference<DanmuItemView>)
        : ValueAnimator.AnimatorUpdateListener {
        private var isInit = false
        override fun onAnimationUpdate(va: ValueAnimator) {
            val layout = wrLayout.get()?:return
            val danMuView = wrView.get()?:return

            val viewWidth = danMuView.measuredWidth
            val total = layout.mWidth + viewWidth
            // With the linear interpolator this is the elapsed fraction of the ten seconds, from 0
            // to 1.
            val progress = (va.animatedValue as Float)
            val playedDistance = total * progress
            //上一条弹幕移出足够距离后再放出下一条
            if (playedDistance >= viewWidth + getDpInt(30f) && !isInit) {
                isInit = true
                val poll = layout.mDanMuList.poll()
                if (poll != null) {
                    layout.mVisibleDanMuList.add(poll)
                    layout.createDanMuItemView(poll)
                }
            }
        }
    }

    /**
     * 看个人情况是否需要此回调，经常组合animator.setListener()
     */
    private class TmpAnimatorListenerAdapter(val wrLayout: WeakReference<DanmuLayout>,
                                             val wrView: WeakReference<DanmuItemView>)
        : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val layout = wrLayout.get()?:return
            val danMuView = wrView.get()?:return


            if (!layout.mIsRunning.get()) {
                layout.mIsRunning.set(true)
            }

            val item = danMuView.item
            if (item !=null) {
                // Moves the finished item from the visible list to the queue's tail, so items
                // loop.
                layout.mVisibleDanMuList.remove(item)
                layout.mDanMuList.add(item)
            }

            danMuView.animate().apply {
                cancel()
                setListener(null)
                setUpdateListener(null)
            }
            layout.removeView(danMuView)
        }
    }

}
