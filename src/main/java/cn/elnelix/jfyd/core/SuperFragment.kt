/*
 * Base fragment that places the subclass binding inside a shared root layout holding loading,
 * empty and retry panels, and drives the loading panel from a request counter. Callers bracket
 * each request with startReq and stopReq. The first startReq starts a fixed-rate EventBus event,
 * and on each tick executeEvent shows the loading panel while requests are open. Once none are
 * open and the panel has been visible for at least one period, the tick hides the panel and stops
 * the timer. Teardown in onDestroyView unregisters from EventBus, calls launchCancel and cancels
 * the timer.
 */
package cn.elnelix.jfyd.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutFgRootBinding
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.WhatHelper
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventHandListener
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil
import cn.nb.base.bus.WorkerEvent
import cn.nb.base.core.BaseFragment

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

/**
 *  @description 基类，会操作发送一些事件，比如加载框
 */
abstract class SuperFragment<VB : ViewBinding> : BaseFragment(), EventHandListener, KtHttpRequest {

    /* ############ Fields ############ */
    val mBinding: VB by lazy {
        // Created once and kept, so after a view is recreated the same root is re-added to the
        // body layout.
        inflateViewBinding()
    }
    private val mRootBinding: LayoutFgRootBinding by lazy {
        // Inflated without a parent. It is reused as the returned view each time onCreateView
        // runs.
        LayoutFgRootBinding.inflate(layoutInflater)
    }
    /**
     * Number of requests started with startReq and not yet ended with stopReq.
     */
    private val apiRequestCount = AtomicInteger(0)//API请求次数,为了考虑多个API同时请求
    /**
     * Handle of the running timer event. It is null when no timer is running, and it is cleared
     * both when loading finishes and when the view is destroyed.
     */
    private var myWorkEvent: WorkerEvent? = null
    /**
     * Moment the loading panel last went from hidden to visible. It starts at 0.
     */
    private var tmpLastStartShowTime = 0L
    private val firstDelayed = 600L//单位：毫秒,首次执行前的延迟
    private val period = 1000L//每隔多久执行一次

    /* ############ Lifecycle ############ */
    protected abstract fun inflateViewBinding(): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)  //此时fragment未初始化View，即无论怎样隐藏loading视图是无效的
        if (logEnable()) {
            LogUtil.i(TAG, "onAttach()")
        }
    }

    /**
     * 把子类布局放入根布局中
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (logEnable()) {
            LogUtil.i(TAG, "onCreateView()")
        }
        mRootBinding.fgRootBodyLayout.run {
            // Clears the body first, because the kept binding root may still sit in it from an
            // earlier view and addView would throw for a child that already has a parent.
            removeAllViews()
            addView(mBinding.root, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT))
        }
        // Every retry click is routed to handOnRetryClick.
        mRootBinding.fgRootRetryBtn.setOnClickListener { handOnRetryClick() }
        return mRootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (logEnable()) {
            LogUtil.i(TAG, "onViewCreated(),isVisible=$isVisible")
        }
        super.onViewCreated(view, savedInstanceState)
        EventBus.get().register(this)
        initViews()
    }

    protected abstract fun initViews()

    override fun executeEvent(evt: BaseEvent) {
        // Only the timer tick is handled; any other event is ignored.
        when (evt.what) {
            WhatHelper.WHAT_TIME_LOOP_MILLIS_500 -> {
                if (isCompleteALL()) {//请求都已完成
                    // Example: startReq at 0 ms, so the first tick at 600 shows loading and
                    // records 600. stopReq at 800, then the tick at 1600 gives a difference of
                    // 1000, which is at least the period, so the panel closes. A request that ends
                    // before the first tick meets the initial 0, so the panel is closed without
                    // ever being shown.
                    val dif = abs(System.currentTimeMillis() - tmpLastStartShowTime)
                    if (dif >= period) {
                        // Stopping the timer here means the next startReq creates a fresh one.
                        myWorkEvent?.cancel()
                        myWorkEvent = null
                        tmpCloseLoadingView()
                    }
                } else {
                    tmpShowLoadingView()
                }
            }
        }
    }

    override fun onDestroyView() {
        if (logEnable()) {
            LogUtil.i(TAG, "onDestroyView()")
        }
        super.onDestroyView()
        EventBus.get().unRegister(this)
        launchCancel()
        // Stops ticks from reaching executeEvent after the views they change are gone.
        myWorkEvent?.cancel()
        myWorkEvent = null
    }

    override fun onDestroy() {
        if (logEnable()) {
            LogUtil.i(TAG, "onDestroy()")
        }
        super.onDestroy()
    }

    override fun onDetach() {
        if (logEnable()) {
            LogUtil.i(TAG, "onDetach()")
        }
        super.onDetach()
    }

    /* ############ Function ############ */
    fun getSelfFragment(): SuperFragment<VB> = this

    /**
     * 普通显示
     */
    open fun showLoadingView() {
        getLoadingLayoutView().visibility = View.VISIBLE
    }

    /**
     * 隐藏，但是本身还在占据布局
     */
    open fun closeLoadingView() {
        getLoadingLayoutView().visibility = View.INVISIBLE
    }

    open fun showEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.VISIBLE
    }

    open fun hideEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.INVISIBLE
    }

    /**
     * 点击重试都回调这里
     */
    open fun handOnRetryClick() {

    }

    open fun showRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.VISIBLE
    }

    open fun hideRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.INVISIBLE
    }


    /**
     * 是否输出生命周期日志
     */
    override fun logEnable(): Boolean = false

    /**
     * 加载动画视图
     */
    open fun getLoadingLayoutView(): View = mRootBinding.fgRootLoadingLayout

    /**
     * 开始执行请求
     */
    fun startReq() {
        apiRequestCount.incrementAndGet()
        // Only one timer runs at a time; further calls only raise the counter.
        if (myWorkEvent == null) {
            val eve = BaseEvent(getLocation(), WhatHelper.WHAT_TIME_LOOP_MILLIS_500)
            myWorkEvent = EventBus.get().sendEventWithFixedRate(eve, firstDelayed, period, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * 执行请求完毕
     */
    fun stopReq() {
        // The panel is not hidden here. The next tick sees the count and hides it.
        apiRequestCount.decrementAndGet()
    }

    /**
     * 判断请求是否完毕
     */
    private fun isCompleteALL() = apiRequestCount.get() == 0

    private fun tmpShowLoadingView() {
        // The time is recorded only on the hidden-to-visible change, so ticks while loading is
        // already shown do not push back the minimum display time.
        if (getLoadingLayoutView().visibility != View.VISIBLE) {
            showLoadingView()
            tmpLastStartShowTime = System.currentTimeMillis()
        }
    }

    private fun tmpCloseLoadingView() {
        if (getLoadingLayoutView().visibility == View.VISIBLE) {
            closeLoadingView()
        }
    }

    fun getLocation(): EventLocation {
        // Used as the location of the timer event sent in startReq.
        return EventLocation.createByObject(this)
    }

}
