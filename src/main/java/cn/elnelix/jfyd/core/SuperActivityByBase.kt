/*
 * Base activity that builds a layered root screen (header, body, backgrounds, empty, retry and
 * loading overlays) from two view bindings supplied by a subclass, and drives WeChat and Alipay
 * order creation and payment. It registers with EventBus in onCreate and unregisters in onDestroy,
 * where it also calls launchCancel and cancels the repeating worker event. startReq and stopReq
 * move a request counter that a fixed-rate event polls: the loading overlay shows while requests
 * are pending and hides once none remain and one period has passed since it appeared. Pay-result
 * and close-all events arrive through executeEvent and go to overridable hooks. Per-method atomic
 * flags make a second pay call return while an order is still being created.
 */
package cn.elnelix.jfyd.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.MainActivity
import cn.elnelix.jfyd.databinding.LayoutActRootBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.elnelix.jfyd.pay.OnPayResultCallback
import cn.elnelix.jfyd.pay.OnPayResultEvent
import cn.elnelix.jfyd.pay.OrderRespResult
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyToastUtils
import com.bumptech.glide.Glide
import cn.elnelix.jfyd.v1.media2.ViewSizeUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventHandListener
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil
import cn.nb.base.bus.WorkerEvent
import cn.nb.base.core.BaseActivity
import cn.yq.alipay.PayImplByZFB
import cn.yq.alipay.PayResult
import cn.yq.pay.SXPay
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import cn.yq.wxpay.WXPayImp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.tendcloud.tenddata.TalkingDataSDK
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

/**
 * @className:  项目最顶层Activity的基类，可继承
 * @packageName:    cn.elnelix.jfyd.core
 * */
abstract class SuperActivityByBase<VB : ViewBinding, AVB : ViewBinding>
    : BaseActivity(), EventHandListener, KtHttpRequest, EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Sizes a placeholder view to the status bar height; when BarUtils reports zero or less
         * the view is left unchanged. clearStatusBarViewHeight sets the same view back to height
         * 0.
         */
        fun fillStatusBarViewHeight(vv: View) {
            val barH = BarUtils.getStatusBarHeight()
            if (barH <= 0) return
            ViewSizeUtils.setHeight(vv, MATCH_PARENT, barH)
        }
    }
///////////////////////////variables///////////////////////////
    private var myWorkEvent: WorkerEvent? = null
    /**
     * Created on first use by wxPay and zfbPay, then reused for every later payment in this
     * activity.
     */
    private var tmpPayWx: SXPay? = null
    private var tmpPayZfb: SXPay? = null
    /**
     * Millisecond timestamp set only when tmpShowLoadingView makes the overlay visible;
     * executeEvent measures against it to keep the overlay up for at least one period. While it is
     * still 0, the first finished tick closes the overlay at once.
     */
    private var tmpLastStartShowTime: Long = 0
///////////////////////////variables///////////////////////////

    ///////////////////////////by lazy and final///////////////////////////
    val mBinding: VB by lazy { inflateBodyViewBinding() }
    /**
     * Both bindings are inflated on first access, which buildContentView triggers, so the subclass
     * inflate methods must work by then.
     */
    val mActionBarViewBinding: AVB by lazy { inflateActionBarViewBinding() }

    /**
     * Only the value 2 changes anything: buildContentView then re-anchors the body to all four
     * edges of the root.
     */
    open val ALIGN_MODE: Int = 1

    //是否需要自动设置主题色，若true，可在需要定制主题色的子页面中将此值返回false
    open val needAutoSetBgColor: Boolean = true

    /** 从上到下排列的根布局数据类 */
    val mRootBinding: LayoutActRootBinding by lazy { LayoutActRootBinding.inflate(layoutInflater) }

    ///////////////////////////by lazy and final///////////////////////////

    private val abWxIsPaying = AtomicBoolean(false)
    /**
     * Each flag is set before an order request starts and cleared in its callbacks; while it is
     * set, repeated start calls for that method return at once.
     */
    private val abZfbIsPaying = AtomicBoolean(false)

    /** api请求数量计数器 */
    private val apiRequestCount = AtomicInteger(0)
    private val firstDelayed: Long = 600
    /**
     * Both values are milliseconds for the polling event. period is also the minimum overlay time:
     * shown at t=1000 with requests done by t=1500, a tick at t=1600 (cost 600) keeps it and the
     * tick near t=2600 closes it.
     */
    private val period: Long = 1000

    ///////////////////////////life-circle///////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light mode is applied to the status bar and navigation bar after super.onCreate, as each
        // activity starts.
        setStatusBarMode(true)
        setNavBarMode(true)

        AppConstants.actStarted = true

        // Registration lets executeEvent receive bus events; it is paired with unRegister in
        // onDestroy.
        EventBus.get().register(this)

        // A failure here is only printed, so onCreate still finishes.
        try {
            val isStart = AppConstants.checkAppIsRunning()
            AppConstants.setAppStarted(isStart, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unRegister(this)
        launchCancel()
        // Nulling the field matches the null check in startReq and executeEvent, so no stale
        // worker is kept.
        myWorkEvent?.cancel()
        myWorkEvent = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, not the one that first started the
        // activity.
        setIntent(intent)

        AppConstants.actStarted = true
    }

    override fun onPause() {
        super.onPause()
        // Page tracking is paired: onResume begins and onPause ends a page named by the simple
        // class name.
        TalkingDataSDK.onPageEnd(this, getSimpleClzName())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        TalkingDataSDK.onPageBegin(this, getSimpleClzName())
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    ///////////////////////////life-circle///////////////////////////

    ///////////////////////////public///////////////////////////
    /** 清除状态栏占位高度 */
    fun clearStatusBarViewHeight(vv: View) {
        ViewSizeUtils.setHeight(vv, MATCH_PARENT, 0)
    }

    fun setNavBarBgColor(color: Int) {
        BarUtils.setNavBarColor(this, color)
    }

    fun setNavBarMode(isLightMode: Boolean) {
        BarUtils.setNavBarLightMode(window, isLightMode)
    }

    fun setRootBgBitmap(bmp: Bitmap?) {
        // Bitmap, drawable and resource setters change the image of the same view, while
        // setRootBgColor sets its background, so an image draws over the color.
        mRootBinding.actRootBgIv.setImageBitmap(bmp)
    }

    fun setRootBgColor(color: Int) {
        mRootBinding.actRootBgIv.setBackgroundColor(color)
    }

    fun setRootBgDrawable(drawable: Drawable) {
        mRootBinding.actRootBgIv.setImageDrawable(drawable)
    }

    fun setRootBgFgColor(color: Int) {
        // The color goes to a second view in the root layout, apart from the background image
        // view.
        mRootBinding.actRootBgMcIv.setBackgroundColor(color)
    }

    fun setRootBgResource(@DrawableRes bgRes: Int) {
        mRootBinding.actRootBgIv.setImageResource(bgRes)
    }

    fun setStatusBarBgColor(color: Int) {
        BarUtils.setStatusBarColor(this, color)
    }

    fun setStatusBarMode(isLightMode: Boolean) {
        BarUtils.setStatusBarLightMode(this, isLightMode)
    }

    fun setTopBgColor(color: Int) {
        mRootBinding.actRootBgTopIv.setBackgroundColor(color)
    }

    fun setTopBgImageUrl(imgUrl: String, imgWidth: Int, imgHeight: Int) {
        // Glide loads the URL center-cropped and resized to the given width and height into the
        // top background view.
        Glide.with(this).load(imgUrl).centerCrop().override(imgWidth, imgHeight).into(mRootBinding.actRootBgTopIv)
    }

    /** 设置顶部背景图 */
    fun setTopBgResource(@DrawableRes bgRes: Int, alpha: Float = 1F) {
        mRootBinding.actRootBgTopIv.setImageResource(bgRes)
        // alpha belongs to the view, so it also applies to any image set later on it.
        mRootBinding.actRootBgTopIv.alpha = alpha
    }

    open fun hideEmptyView() {
        // INVISIBLE keeps the layout space of the hidden overlay; the show and hide methods for
        // empty, retry and loading views all toggle this way.
        mRootBinding.actRootNoDataLayout.visibility = View.INVISIBLE
    }

    open fun hideRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.INVISIBLE
    }

    /** 内容为___空view */
    open fun showEmptyView() {
        mRootBinding.actRootNoDataLayout.visibility = View.VISIBLE
    }

    open fun showLoadingView() {
        getLoadingLayoutView().visibility = View.VISIBLE
    }

    open fun showRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.VISIBLE
    }
    
    /* 开始微信支付 */
    fun startPayByWx(orderParam: OrderParam) {
        val pay = wxPay()
        if (pay == null) {
            LogUtil.e(TAG, "startPayByWx(), pay is null")
            return
        }
        // While an earlier call is still creating an order, this call ends here without another
        // request or onOrderCreateStart.
        if (abWxIsPaying.get()) {
            return
        }
        abWxIsPaying.set(true)
        onOrderCreateStart()
        
        // The first block fetches the order from HttpService.createOrder; the next callback gets
        // its response, then an error callback, an empty one, and a final one.
        launchStart({
            HttpService.createOrder(orderParam)
        }, {
            // The flag is cleared on the response path as well as in the final callback.
            abWxIsPaying.set(false)

            val prepayId = it?.prepayId
            // A blank but non-empty prepayId reports A01. A null or empty prepayId reports A02, so
            // an empty one reaches only the A02 branch.
            if (it != null && prepayId != null && prepayId.isNotEmpty()) {
                if (!prepayId.isBlank()) {
                    val id = AppConstants.userID
                    // LinkedHashMap keeps insertion order: UserId first, then the WeChat entries,
                    // and a WeChat entry with the same key would replace UserId.
                    val data: LinkedHashMap<String, Any> = LinkedHashMap()
                    data["UserId"] = id
                    // The order is added to OrderInfo's map before the payment SDK is started with
                    // the data.
                    OrderInfo.addOrderToMap(it.toOrderInfo(orderParam))
                    data.putAll(it.toWxMap())
                    LogUtil.i(TAG, "startPayByWx(),开始唤起微信支付,wxOrderId=$prepayId")
                    pay.startPay(data)
                } else {
                    val msg = "订单创建失败[A01]"
                    MyToastUtils.showFailToast(msg)
                    LogUtil.e(TAG, "startPayByWx(),创建微信订单失败,prepayId is empty or blank")
                    UU.add(getStatEventID(), getStatParamID(), "创建微信订单失败_1,usrId=${AppConstants.userID},prepayId is empty or blank")
                }
            }

            if (prepayId == null || prepayId.isEmpty()) {
                val msg = "订单创建失败[A02]"
                MyToastUtils.showFailToast(msg)
                LogUtil.e(TAG, "startPayByWx(),创建微信订单失败,prepayId is null")
                UU.add(getStatEventID(), getStatParamID(), "创建微信订单失败_2,usrId=${AppConstants.userID},prepayId is null")
            }
        }, {
            // A failed request shows A03 and reports the exception message to UU under this
            // activity's stat event and param IDs.
            LogUtil.e(TAG, "startPayByWx(),订单创建失败~,errMsg=${it.message}")
            val msg = "订单创建失败[A03]"
            MyToastUtils.showFailToast(msg)
            UU.add(getStatEventID(), getStatParamID(), "创建微信订单失败_3,usrId=${AppConstants.userID},${it.message}")
        }, {

        }, {
            abWxIsPaying.set(false)
            // 订单创建完成，具体原因可能为“成功/失败”，请自行判断具体原因，一般作为解锁回调
            onOrderCreateComplete()
        })
    }

    /* 开始支付宝支付 */
    fun startPayByZfb(orderParam: OrderParam) {
        val pay = zfbPay()
        if (pay == null) {
            LogUtil.e(TAG, "startPayByZfb(), pay is null")
            return
        }
        if (abZfbIsPaying.get()) {
            return
        }
        abZfbIsPaying.set(true)
        onOrderCreateStart()

        // The order type and config type are read here, before the request block runs, and decide
        // which Alipay path is taken below.
        val type = Order_Type.intValueOf(orderParam.orderType)
        val configType = orderParam.configType

        launchStart({
            /** 订单创建回执 */
            val result: OrderRespResult = HttpService.createOrder(orderParam) ?: return@launchStart null

            val body = result.body ?: return@launchStart result
            // A blank body such as "  " is logged and reported here but still returned; the next
            // callback checks only for null or zero length, so it shows no B02 toast for it.
            if (body.isBlank() || body.isEmpty()) {
                LogUtil.e(TAG, "startPayByZfb(),订单创建失败,usrId=${AppConstants.userID},body is empty or blank")
                UU.add(getStatEventID(), getStatParamID(), "创建支付宝订单失败_1,body is empty or blank")
                return@launchStart result
            }

            // A subscription order with configType 2 opens the Alipay app by deep link; every
            // other order is paid through the SDK with the body.
            if (type == Order_Type.SUBSCRIBE && configType == 2) {//支付宝小程序支付
                withContext(Dispatchers.Main) {
                    // The Alipay app is looked up by package name; if it is absent, only a toast
                    // is shown.
                    val isSuc = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
                    if (!isSuc) {
                        MyToastUtils.showInfoToast("请先安装支付宝~")
                    } else {
                        val ZFB_MINI_AID = "60000157"
                        val startDir = "alipays://" + "platformapi" + "/startapp?appId=" + ZFB_MINI_AID + "&url="
                        val intent = Intent("android.intent.action.VIEW")
                        try {
                            // The body is URL-encoded as UTF-8 so its characters stay inside the
                            // url parameter, e.g. an "&" in it becomes "%26". An error from
                            // encoding or startActivity is only logged.
                            val encodeUrl = URLEncoder.encode(body, "UTF-8")
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.data = Uri.parse(startDir + encodeUrl)
                            startActivity(intent)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "startPayByZfb(),errMsg=${e.message}")
                        }
                    }
                }
            } else {
                val payRst = pay.startPay(body)
                // A result that is not a PayResult becomes null and counts as failure below.
                val rst = payRst as? PayResult
                if (AppConstants.isDebugMode) {
                    LogUtil.i(TAG, "zfb.payResult=${rst?.toStr()}")
                }
                withContext(Dispatchers.Main) {
                    val info = result.toOrderInfo(orderParam)
                    // Success needs a non-null result whose isSuc() returns true; anything else
                    // gives the failure toast.
                    val isSuc = rst?.isSuc() == true
                    if (isSuc) {
                        MyToastUtils.showSucToast("支付成功~")
                    } else {
                        MyToastUtils.showFailToast("支付失败~")
                    }
                    // The order gets the outcome and result text before it is passed to
                    // OnPayResultCallback.onPayComplete.
                    info.setStatus(isSuc)
                    info.setResultMsg(rst?.toStr())
                    OnPayResultCallback.onPayComplete(info)
                }
            }
            return@launchStart result
        }, {
            val body = it?.body
            // B02 appears only when there is no response, or the body is null or of length 0.
            val isBlank = body == null || body.length <= 0
            if (isBlank) {
                LogUtil.e(TAG, "startPayByZfb(),订单创建失败~")
                val msg = "订单创建失败[B02]"
                MyToastUtils.showFailToast(msg)
            }
        }, {
            // A failed request shows B03 and reports the message to UU with this activity's stat
            // IDs.
            LogUtil.e(TAG, "startPayByZfb(),订单创建失败~", it)
            val msg = "订单创建失败[B03]"
            MyToastUtils.showFailToast(msg)
            UU.add(getStatEventID(), getStatParamID(), "创建支付宝订单失败_2,usrId=${AppConstants.userID},${it.message}")
        }, {

        }, {
            abZfbIsPaying.set(false)
            // 订单创建完成，具体原因可能为“成功/失败”，请自行判断具体原因，一般作为解锁回调
            onOrderCreateComplete()
        })
    }

    fun startReq() {
        // Each call adds one pending request, but a polling event starts only if none is running:
        // two calls give a count of 2 and one worker.
        apiRequestCount.incrementAndGet()
        if (myWorkEvent == null) {
            val evt = BaseEvent(getLocation(), WhatHelper.WHAT_TIME_LOOP_MILLIS_500)
            myWorkEvent = EventBus.get().sendEventWithFixedRate(evt, firstDelayed, period, TimeUnit.MILLISECONDS)
        }
    }

    fun stopReq() {
        // The guard keeps the counter from going below zero, so extra stopReq calls do nothing.
        if (apiRequestCount.get() <= 0) return
        apiRequestCount.decrementAndGet()
    }

    /** 创建或获取统计的事件ID，子类需要重写 */
    protected open fun getStatEventID(): String {
        // Used as the UU event ID in order-failure reports; getStatParamID supplies the param ID
        // the same way.
        return "auto_member"
    }

    /** 创建或获取统计的事件参数ID，子类需要重写 */
    protected open fun getStatParamID(): String {
        return "auto_member_order_create_fail"
    }

    fun getThis(): SuperActivityByBase<VB, AVB> {
        return this
    }

    open fun closeLoadingView() {
        getLoadingLayoutView().visibility = View.INVISIBLE
    }

    /**
     * Every show and close of the loading overlay goes through this method, so an override moves
     * all of them to another view.
     */
    open fun getLoadingLayoutView(): View {
        val loadingViewHolder = mRootBinding.actRootLoadingLayout
        return loadingViewHolder
    }

    fun getLocation(): EventLocation {
        // The location is built from this activity; handCloseAllActivity compares its uri with the
        // event's sender.
        return EventLocation.createByObject(getThis())
    }

    ///////////////////////////public///////////////////////////

    private fun handCloseAllActivity(evt: BaseEvent) {
        // The sending activity and MainActivity stay open; every other activity receiving the
        // event finishes.
        if (evt.from.uri == getLocation().uri) return
        if (this is MainActivity) return
        finish()
    }

    private fun handOnPayResultEvent(evt: OnPayResultEvent) {
        val odr = evt.orderInfo
        // An event with no orderInfo is ignored; otherwise the order status picks the success or
        // failure hook.
        if (odr != null) {
            val orderType = Order_Type.valueOf(odr.orderType)
            val payMethod = Pay_Method.valueOf(odr.payMethod)
            LogUtil.i(TAG, "handOnPayResultEvent(),订单类型=${orderType.name},支付方式=${payMethod.name},sxOrderId=${odr.sxOrderId},wxOrderId=${odr.wxOrderId}")

            if (odr.isStatus()) {
                handOnPaySuc(odr, payMethod)
            } else {
                handOnPayFail(odr, payMethod)
            }
        }
    }

    /**
     * Payment hooks are empty by default; subclasses override them to react to the outcome.
     */
    open fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {}

    open fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {}

    open fun handOnRetryClick() {}

    /** 是否完成所有的接口请求 */
    private fun isCompleteALL(): Boolean {
        // True when no request is pending, including zero or less.
        return apiRequestCount.get() <= 0
    }

    private fun tmpCloseLoadingView() {
        val loadingLayout = getLoadingLayoutView()
        // Closing only a visible overlay keeps each tick from calling closeLoadingView again.
        if (loadingLayout.visibility == View.VISIBLE) {//已经是显示
            closeLoadingView()
        }
    }

    private fun tmpShowLoadingView() {
        val loadingLayout = getLoadingLayoutView()
        // The overlay is shown and the timestamp reset only when it is not visible, so the minimum
        // display time counts from the first show.
        if (loadingLayout.visibility != View.VISIBLE) {
            showLoadingView()
            tmpLastStartShowTime = System.currentTimeMillis()
        }
    }

    private fun wxPay(): SXPay? {
        if (tmpPayWx == null) {
            // The pay object is built with this activity and kept for its lifetime.
            tmpPayWx = WXPayImp(this)
        }
        return tmpPayWx
    }

    private fun zfbPay(): SXPay? {
        if (tmpPayZfb == null) {
            tmpPayZfb = PayImplByZFB(this)
        }
        return tmpPayZfb
    }

    ///////////////////////////subclass override///////////////////////////
    /** 构造根页面 */
    final override fun buildContentView(): ViewGroup {
        val abView: View = mActionBarViewBinding.root
        val bodyView: View = mBinding.root

        //重置头部布局
        mRootBinding.actRootHeaderLayout.removeAllViews()
        mRootBinding.actRootHeaderLayout.addView(abView, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        //重置内容布局
        mRootBinding.actRootBodyLayout.removeAllViews()
        // The header view wraps its height; the body fills its container.
        mRootBinding.actRootBodyLayout.addView(bodyView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        if (ALIGN_MODE == 2) {
            //重设内容布局位置参数
            val rootLayout = mRootBinding.root
            val zoneBodyLayoutId = mRootBinding.actRootBodyLayout.id
            val layoutInfo = ConstraintSet()
            // The root's constraints are copied, the body's cleared and then tied to all four
            // parent edges, so the body spans the whole root, not the place set in the layout.
            layoutInfo.clone(rootLayout)
            layoutInfo.clear(zoneBodyLayoutId)
            layoutInfo.connect(zoneBodyLayoutId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            layoutInfo.connect(zoneBodyLayoutId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            layoutInfo.connect(zoneBodyLayoutId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            layoutInfo.connect(zoneBodyLayoutId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            layoutInfo.applyTo(rootLayout)
        }

        //注册重试点击
        mRootBinding.actRootRetryBtn.setOnClickListener { handOnRetryClick() }

        if (needAutoSetBgColor) {
            // The default color is set only when needAutoSetBgColor is true; a subclass returns
            // false to keep its own background.
            setRootBgColor(ContextCompat.getColor(this, R.color.bpl_md_bg_sl))
        }

        return mRootBinding.root
    }

    abstract fun inflateActionBarViewBinding(): AVB

    abstract fun inflateBodyViewBinding(): VB

    /**
     * Full screen and a visible status bar are fixed as final; only the navigation bar choice can
     * be overridden.
     */
    final override fun needFullScreen(): Boolean {
        return true
    }

    /** 是否显示底部导航 */
    override fun needShowNavigationBar(): Boolean {
        return true
    }

    final override fun needShowStatusBar(): Boolean {
        return true
    }

    open fun onOrderCreateComplete() {}

    open fun onOrderCreateStart() {}

    /**
     * Both permission callbacks are empty by default.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    ///////////////////////////subclass override///////////////////////////

    ///////////////////////////implements///////////////////////////
    override fun executeEvent(evt: BaseEvent) {
        val what = evt.what
        if (WhatHelper.WHAT_TIME_LOOP_MILLIS_500 == what) {
            // hasChild is true when no request is pending. The worker then stops and the overlay
            // closes once at least one period has passed since it was shown; otherwise the overlay
            // is shown.
            val hasChild = isCompleteALL()
            if (hasChild) {
                val cost = abs(System.currentTimeMillis() - tmpLastStartShowTime)
                if (cost >= period) {
                    myWorkEvent?.cancel()
                    // Nulling the worker lets the next startReq start a new polling event.
                    myWorkEvent = null
                    tmpCloseLoadingView()
                }
            } else {
                tmpShowLoadingView()
            }
            return
        }
        
        // The event's data must be an OnPayResultEvent for the cast on the next line to work.
        if (29047 == what) {
            // 支付结果事件
            handOnPayResultEvent(evt.data as OnPayResultEvent)
        } else if (WhatHelper.WHAT_CLOSE_ALL_ACTIVITY == what) {
            //关闭所有的页面
            handCloseAllActivity(evt)
        }
    }
    ///////////////////////////implements///////////////////////////
}
