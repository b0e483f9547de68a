/*
 * Lets the user pick a height by scrolling a vertical ruler inside a scroll view, with a cursor
 * and label that follow it. Each scroll change asks the ruler view for a CalcResult, stores it in
 * mLastResult and shows its item text. Once the finger is up, a main-looper handler message runs
 * checkSnapView, which moves the cursor layout and sets the scroll position from that stored
 * result. When the answer event arrives, the selected height goes to the host activity if it
 * implements QaAnswerCallback.
 */
package cn.elnelix.jfyd.fg

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByHeightBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView
import cn.elnelix.jfyd.widget.ruler.RulerScrollDirection
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.LogUtil

import java.lang.ref.WeakReference

class QaByHeightFragment : SuperFragment<FgQaByHeightBinding>(), View.OnScrollChangeListener,
    MyHeightScrollView.OnScrollStateChangeListener {

    private var myLastScrollY: Int = 0
    /**
     * Latest ruler calculation, written by setItemIndexOfRulerView and onScrollChange; while it is
     * null, checkSnapView does nothing and the answer handler treats the height as 0.
     */
    private var mLastResult: MyHeightRulerView.CalcResult? = null

    /**
     * Re-read through MySpUtils on every access rather than cached.
     */
    private val usrProfile: UserProfile get() = MySpUtils.getUserProfile()
    /**
     * measuredHeight is 0 until the layout has been measured, which is why initViews defers its
     * ruler setup with post.
     */
    private val scrollViewHeight: Int get() = mBinding.actSetHeightBodyLayout.measuredHeight

    private fun initBefore() {
        val isMan = usrProfile.isMan()
        val resIcon = if (isMan) R.drawable.qa_by_height_icon_man else R.drawable.qa_by_height_icon_girl
        mBinding.actJetpackCursorIv.setImageResource(resIcon)
    }

    /**
     * The handler holds the fragment only through a WeakReference, so a queued check finds no
     * fragment once it has been collected and does nothing.
     */
    private val myHandler: LoopCheckHandler by lazy { LoopCheckHandler(Looper.getMainLooper(), WeakReference(this)) }

    private class LoopCheckHandler(looper: Looper, val wr: WeakReference<QaByHeightFragment>) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_CHECK) {
                wr.get()?.checkSnapView()
            }
        }
    }

    private fun autoShowAnim() {
        val viewList = listOf(mBinding.qaByGeTitleTv, mBinding.qaByGeDescLayout, mBinding.actSetHeightBodyParentLayout)
        viewList.forEachIndexed { index, view ->
            MyAnimUtils.buildAnim(view, 500L, 200L * index).start()
        }
    }

    /**
     * Moves the cursor to the stored result's cursorLastY and refreshes its label; the scroll
     * position is also reset, inside moveLocation.
     */
    private fun checkSnapView() {
        mLastResult?.let {
            val cursorScrollY = it.cursorScrollY
            val cursorLastY = it.cursorLastY
            val view = mBinding.actJetpackCursorLayout
            moveLocation(2, view, view.left, cursorLastY, view.right, cursorLastY + view.height)
            mBinding.actJetpackCursorTv.text = it.rulerItem.text()
        }
    }

    // scrollType 1 moves the view by layout(), any other value by its layout margins
    private fun moveLocation(scrollType: Int, view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (scrollType == 1) {
            view.layout(left, top, right, bottom)
        } else {
            moveBySetMargin(view, left, top, right, bottom)
        }
        // Runs after either kind of move so the scroll position matches the stored result, or
        // falls back to 0 when there is none.
        mBinding.actJetpackScrollView.scrollY = mLastResult?.rulerScrollY ?: 0
    }


    private fun moveBySetMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Keeps the view's current width, makes it as tall as the scroll body, and pins it to the
        // parent's bottom-left corner.
        val rr = RelativeLayout.LayoutParams(right - left, scrollViewHeight)
        rr.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        rr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // A negative bottom margin pushes the view down by top pixels; for example, top 120 gives
        // a margin of -120.
        rr.bottomMargin = top * -1
        view.layoutParams = rr
    }

    private fun setItemIndexOfRulerView(targetNum: Int) {

        val ci = mBinding.actJetpackRuleView
        val scrollViewHeight = scrollViewHeight
        val itemOfMax = ci.getItemOfMax()
        // The ruler index counts down from getItemOfMax(); with hypothetical values 250 and 170 it
        // is 80.
        val desScrollY = itemOfMax - targetNum
        val rr = ci.calcResultByIndex(desScrollY, scrollViewHeight)
        mBinding.actJetpackScrollView.scrollY = rr.rulerScrollY
        mLastResult = rr
        mBinding.actJetpackCursorTv.text = rr.rulerItem.text()
        LogUtil.i(TAG, "setItemIndexOfRulerView(),rr.num=" + rr.rulerItem.num)
    }

    override fun initViews() {
        LogUtil.i(TAG, "initViews_1()")
        val jetpackSv = mBinding.actJetpackScrollView
        jetpackSv.setOnScrollChangeListener(this)
        jetpackSv.setStateListener(this)
        // The first post waits until the scroll view has a height for the ruler's bottom padding.
        // The nested post waits for the ruler to apply that padding before the initial height is
        // placed.
        jetpackSv.post {
            val ruleView = mBinding.actJetpackRuleView
            ruleView.setScalePaddingBottom(jetpackSv.height, "onCreate()")
            ruleView.post {
                val isMan = usrProfile.isMan()
                // A stored height of 0 or less falls back to 170 for men and 160 otherwise.
                val showHeight = usrProfile.height.let { if (it > 0) it else if (isMan) 170 else 160 }
                LogUtil.i(TAG, "initViews_2()")
                setItemIndexOfRulerView(showHeight)
            }
        }

        initBefore()
        mBinding.root.post {
            autoShowAnim()
        }
    }


    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when (evt.what) {
            WhatHelper.WHAT_UP_REQ_QA_2 -> {
                // A missing result or a null num both give 0, which is rejected below with a
                // toast.
                val curHeight = mLastResult?.let { mLastResult?.rulerItem?.num ?: 0 } ?: 0
                if (curHeight <= 0) {
                    MyToastUtils.showInfoToast("curHeight <= 0")
                    return
                }
                (activity as? QaAnswerCallback)?.handOnReceivedQa2Answer(curHeight)
            }

            WhatHelper.WHAT_UP_REQ_QA_2_UPDATE -> {
                // Re-runs the whole setup: it registers the listeners again, places the ruler
                // again and replays the entrance animation.
                initViews()
            }
        }
    }

    companion object {
        private const val WHAT_CHECK = 1024

        private fun onSnapAnimUpdate(fragment: QaByHeightFragment, va: ValueAnimator) {
            val dt = va.animatedValue as Int
            val view = fragment.mBinding.actJetpackCursorLayout
            fragment.moveLocation(2, view, view.left, dt, view.right, dt + view.height)
        }
    }

    override fun onActionDown() {
        // A new touch cancels any pending snap.
        myHandler.removeMessages(WHAT_CHECK)
    }

    override fun onActionUp() {
        myHandler.removeMessages(WHAT_CHECK)
        // Removing first keeps at most one queued check, which runs as soon as the main looper
        // reaches it.
        myHandler.sendEmptyMessage(WHAT_CHECK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i(TAG, "onDestroy()")
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // An unchanged scrollY counts as TO_TOP.
        val direction =
            if (scrollY > oldScrollY) RulerScrollDirection.TO_BOTTOM else RulerScrollDirection.TO_TOP
        val rr = mBinding.actJetpackRuleView.calcResult(scrollY, scrollViewHeight, direction)
        mLastResult = rr
        val curAction = mBinding.actJetpackScrollView.getCurAction()
        mBinding.actJetpackCursorTv.text = rr.rulerItem.text()
        myLastScrollY = scrollY

        // Every scroll event cancels the pending snap. A new one is queued only while the last
        // touch action is ACTION_UP, so during a fling each event replaces the previous check.
        myHandler.removeMessages(WHAT_CHECK)
        if (curAction == MotionEvent.ACTION_UP) {
            myHandler.sendEmptyMessage(WHAT_CHECK)
        }
    }

    override fun inflateViewBinding(): FgQaByHeightBinding {
        return FgQaByHeightBinding.inflate(layoutInflater)
    }
}
