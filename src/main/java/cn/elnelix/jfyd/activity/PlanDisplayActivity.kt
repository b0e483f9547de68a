/*
 * Shows a stored training plan as a scrolling page of sections T0 to T9 and lets non-VIP users buy
 * a recharge package from it. onCreate calls startLoadData, which reads the PlanInfo from
 * MySpUtils; its final block then calls initViews, which fills every section and hides the
 * purchase sections for VIP users. The recharge list fills asynchronously; item clicks keep
 * mCurRechargeInfo on the single checked entry. handBtnOk builds an order from that entry, and the
 * pay-success override refreshes the user and returns to MainActivity. Scrolling passes each
 * section to UU.add once, and the call-from value changes how closing and BACK behave.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.ah.T7RechargeAdapter
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActPlanDisplayBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.QaPlaceInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.jf.SamplePoseInfo
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyGlideUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.bumptech.glide.Glide
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil
import cn.nb.base.ui.date.DateUtil
import cn.nb.base.utils.NumberUtils
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Pay_Method

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class PlanDisplayActivity : SuperActivityByNoActionBar<ActPlanDisplayBinding>(), View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    companion object {
        /**
         * Used both as the first UU.add argument and as the prefix of every event key passed
         * alongside it, e.g. "auto_plan_close_click".
         */
        private const val EVENT_ID = "auto_plan"

        /**
         * Callers pass a source code; 1 and 4 make onCreate send a close-all event, keep BACK from
         * closing the page and make closing reopen MainActivity, while handBtnOk maps 1, 2, 3 and
         * 4 to order sources.
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {
            val intent = Intent(ctx, PlanDisplayActivity::class.java)
            intent.putExtra("_call_from_", callFrom)
            return intent
        }
    }

    //从哪里来的标记
    private val flagSetA = hashSetOf(1, 4)
    private val flagSetB = hashSetOf(2, 3)
    /**
     * Lazy, so the profile is read from MySpUtils on first use, which is the UU.add call in
     * onCreate.
     */
    private val mUserProfile: UserProfile by lazy {
        MySpUtils.getUserProfile()
    }
    /**
     * Falls back to 0 when the extra is missing, and 0 leads to OrderSource.UNKNOWN in handBtnOk.
     */
    private val callFrom: Int by lazy {
        return@lazy intent?.getIntExtra("_call_from_", 0) ?: 0
    }
    /**
     * Stays null until the load in startLoadData delivers a plan; each fillDataForT* method then
     * does nothing through its null-safe let.
     */
    private var mPlanInfo: PlanInfo? = null
    /**
     * The recharge entry the order is built from; handBtnOk returns early while it is null, for
     * example before the recharge list has loaded.
     */
    private var mCurRechargeInfo: RechargeInfo? = null

    //----------各个子View是否显示过标志-----------------
    private val abT9LayoutIsVisible = AtomicBoolean()
    /**
     * Together with abT9LayoutIsVisible, these flags make onScrollChange report each section only
     * the first time it comes into view for this activity instance.
     */
    private val abT2LayoutIsVisible = AtomicBoolean()
    private val abT3LayoutIsVisible = AtomicBoolean()
    private val abT4LayoutIsVisible = AtomicBoolean()
    private val abT5LayoutIsVisible = AtomicBoolean()
    private val abT6LayoutIsVisible = AtomicBoolean()
    //----------各个子适配器-----------------
    private val t5WeekAdapter = run {
        // Binder-based adapter, so the week rows are added as List<Any> and matched to
        // T5WeekHolder by their T5WeekInfo class.
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(T5WeekInfo::class.java, T5WeekHolder())
        adapter
    }
    private val t5SportAdapter = T5SportAdapter()
    private val t7RechargeAdapter = T7RechargeAdapter()

    /**
     * Reports only the first problem it finds and then returns: an empty pose list, then per pose
     * an empty title before an empty preview image; the toast appears only in debug mode, and
     * nothing on screen changes.
     */
    private fun checkPlanIsValid(planInfo: PlanInfo) {
        val debugMode = AppConstants.isDebugMode
        //判断动作列表和其字段是否为空
        val poseInfoLst = planInfo.samplePoseInfoList
        if (poseInfoLst.isEmpty()) {
            UU.add("auto_error", "auto_error_plan_invalid_v2", "poseInfoLst is empty")
            if (debugMode) MyToastUtils.showFailToast("动作列表为空~")
            return
        }
        for (poseInfo in poseInfoLst) {
            if (poseInfo.title.isEmpty()) {
                UU.add("auto_error", "auto_error_plan_invalid_v2", "poseInfo.title为空")
                if (debugMode) MyToastUtils.showFailToast("poseInfo.title为空~")
                return
            }
            if (poseInfo.previewImg.isEmpty()) {
                UU.add("auto_error", "auto_error_plan_invalid_v2", "poseInfo.previewImg为空")
                if (debugMode) MyToastUtils.showFailToast("poseInfo.previewImg为空~")
                return
            }
        }
    }

    /**
     * For source codes 1 and 4, MainActivity is started before finishing, so the user lands on the
     * main screen instead of whatever was underneath.
     */
    private fun closeSelf() {
        if (flagSetA.contains(callFrom)) {
            startActivity(MainActivity.createIntentByNormal(this, "计划_关闭"))
        }
        finish()
    }

    //-------------------各个区块的处理方法:start-------------------
    private fun fillDataForT0() {
        // Both views share this activity's onClick, which tells them apart by identity.
        mBinding.actPlanDisplayT0ReStartTv.setOnClickListener(this)
        mBinding.actPlanDisplayT0CloseIv.setOnClickListener(this)
    }

    private fun fillDataForT1() {
        // The weight values are shown halved, e.g. a stored initialWeight of 130 displays as 65
        // through formatDouble.
        mPlanInfo?.let { planInfo ->
            mBinding.actPlanDisplayT1Value1Tv.text = "${planInfo.totalWeek}周"
            mBinding.actPlanDisplayT1Value2Tv.text = "训练日${planInfo.totalDay}天"
            mBinding.actPlanDisplayT1Value3Tv.text = "每天动${planInfo.numberOfDay}次"
            mBinding.actPlanDisplayT1Value4Tv.text = "每次${planInfo.minuteOfNumber}分钟"
            mBinding.actPlanDisplayT1Value5Tv.text = NumberUtils.formatDouble(planInfo.initialWeight / 2.0)
            mBinding.actPlanDisplayT1Value6Tv.text = NumberUtils.formatDouble(planInfo.targetWeight / 2.0)
            mBinding.actPlanDisplayT1Value7Tv.text = NumberUtils.formatDouble(planInfo.targetBmi)
        }
    }

    private fun fillDataForT2() {
        // Uses the same halving as T1 but formats with formatDoubleV2 and appends kg.
        mPlanInfo?.let { planInfo ->
            mBinding.actPlanDisplayT2Value1Tv.text = "${NumberUtils.formatDoubleV2(planInfo.initialWeight / 2.0)}kg"
            mBinding.actPlanDisplayT2Value2Tv.text = "${NumberUtils.formatDoubleV2(planInfo.targetWeight / 2.0)}kg"
        }
    }

    private fun fillDataForT3() {
        mPlanInfo?.let { planInfo ->
            val placeAdapter = T3PlaceInfoAdapter()
            val placeInfoList = planInfo.exercisePlaceList
            // Chooses the child layout from the raw place count; a count of 3 or more uses the
            // third layout, and with no places the whole T3 section is hidden and the adapter
            // stays empty.
            when (placeInfoList.size) {
                0 -> {
                    mBinding.actPlanDisplayT3Layout.visibility = View.GONE
                }

                1 -> {
                    mBinding.actPlanDisplayT3Child1Layout.visibility = View.VISIBLE
                    mBinding.actPlanDisplayT3Child1Rv.adapter = placeAdapter
                }

                2 -> {
                    mBinding.actPlanDisplayT3Child2Layout.visibility = View.VISIBLE
                    mBinding.actPlanDisplayT3Child2Rv.adapter = placeAdapter
                }

                else -> {
                    mBinding.actPlanDisplayT3Child3Layout.visibility = View.VISIBLE
                    mBinding.actPlanDisplayT3Child3Rv.adapter = placeAdapter
                }
            }
            //构造要显示的地点列表，最多3个
            val qaPlaceLst: MutableList<QaPlaceInfo> = ArrayList()
            // Each plan place value is matched by numValue against this list; values with no match
            // are skipped, and plan order is kept.
            val wantQaPlaceLst = Answer5Binder.buildDataList()
            for (placeValue in placeInfoList) {
                val wantPlaceInfo = wantQaPlaceLst.find { placeInfo -> placeInfo.numValue == placeValue } ?: continue
                qaPlaceLst.add(wantPlaceInfo)
                // At most three places are shown, e.g. plan values [1,2,3,4] that all match yield
                // only the first three.
                if (qaPlaceLst.size >= 3) break
            }
            placeAdapter.setNewInstance(qaPlaceLst)
        }
    }

    private fun fillDataForT4() {

    }

    private fun fillDataForT5() {
        mPlanInfo?.let { planInfo ->
            //1、填充本周的训练安排
            mBinding.actPlanDisplayT5WeekRv.adapter = t5WeekAdapter
            val t5WeekList: MutableList<Any> = ArrayList()
            // Converts the plan's days into Calendar day constants so they can be tested against
            // the fixed Monday-first list below.
            val selectedDay = UserProfile.toJavaDayOfWeekLst(planInfo.exerciseDaysList)
            // Always yields seven rows starting with Monday, each marked as a training day only if
            // it appears in the plan's days.
            listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY).forEach {
                val dayOfWeekStr = DateUtil.getDayOfWeek(it)
                val withTrain = selectedDay.contains(it)
                t5WeekList.add(T5WeekInfo(dayOfWeekStr, withTrain))
            }
            t5WeekAdapter.setNewInstance(t5WeekList)
            //2、填充动作列表
            mBinding.actPlanDisplayT5SportRv.adapter = t5SportAdapter
            t5SportAdapter.setNewInstance(planInfo.samplePoseInfoList)
            //3、填充每周运动次数
            mBinding.actPlanDisplayT5Value1Tv.text = "${planInfo.exerciseDaysOfWeek()}次/周"
            //4、设置权重比例
            //4.1、设置权重比后，拿到对应的LayoutParams修改weight值即可
            var tmpLayoutParams = mBinding.actPlanDisplayT5Value2Tv.layoutParams as LinearLayout.LayoutParams
            // Both text views split the row by layout weight, so aerobicRatio 60 and
            // anaerobicRatio 40 give them 60% and 40% of the width; the layoutParams must be
            // reassigned for the change to apply.
            tmpLayoutParams.weight = planInfo.aerobicRatio.toFloat()
            mBinding.actPlanDisplayT5Value2Tv.layoutParams = tmpLayoutParams
            tmpLayoutParams = mBinding.actPlanDisplayT5Value3Tv.layoutParams as LinearLayout.LayoutParams
            tmpLayoutParams.weight = planInfo.anaerobicRatio.toFloat()
            mBinding.actPlanDisplayT5Value3Tv.layoutParams = tmpLayoutParams
            //4.2、设置左下角的图标指示
            mBinding.actPlanDisplayT5Value4Tv.text = "有氧燃脂 ${NumberUtils.formatFloatV2(planInfo.aerobicRatio.toFloat())}%"
            // The labels print the same two ratios with a percent sign, so they read correctly
            // only when the ratios already sum to 100.
            mBinding.actPlanDisplayT5Value5Tv.text = "无氧塑形 ${NumberUtils.formatFloatV2(planInfo.anaerobicRatio.toFloat())}%"
        }
    }

    private fun fillDataForT6() {
        // The return inside let leaves fillDataForT6, so an empty image list leaves the
        // RecyclerView without an adapter.
        mPlanInfo?.let { planInfo ->
            if (planInfo.effectImgList.isEmpty()) return
            val adapter = T6EffectImgAdapter()
            mBinding.actPlanDisplayT6Rv.adapter = adapter
            adapter.setNewInstance(planInfo.effectImgList)
        }
    }

    private fun fillDataForT7() {
        // Single choice: each click unchecks every row except the clicked one, stores it as
        // mCurRechargeInfo, passes its price to UU.add and redraws the whole list.
        t7RechargeAdapter.setOnItemClickListener { adapter, view, position ->
            for (tmpPosition in 0 until t7RechargeAdapter.data.size) {
                val tmpRechargeInfo = t7RechargeAdapter.getItem(tmpPosition)
                tmpRechargeInfo.checked = tmpPosition == position
                if (tmpRechargeInfo.checked) {
                    mCurRechargeInfo = tmpRechargeInfo
                    UU.add(EVENT_ID, "${EVENT_ID}_price_item_click", "对应的价格:${tmpRechargeInfo.curPrice}元")
                }
            }
            t7RechargeAdapter.notifyDataSetChanged()
        }
        mBinding.actPlanDisplayT7Rv.adapter = t7RechargeAdapter
        // The first block reads the cached list and asks HttpService only when the cache is null
        // or empty; the second block receives whatever list it returns.
        launchStart({
            var rechargeInfoLst = MySpUtils.getRechargeInfoLst()
            if (rechargeInfoLst.isNullOrEmpty()) {
                rechargeInfoLst = HttpService.loadRechargeInfoLstLst()
            }
            return@launchStart rechargeInfoLst
        }, {
            if (!it.isNullOrEmpty()) {
                var firstChecked = it.find { it.checked }
                // When no entry arrives already checked, the first entry is checked, so the
                // purchase button always has an entry once a non-empty list has loaded.
                if (firstChecked == null) {
                    firstChecked = it.first()
                    firstChecked.checked = true
                }
                mCurRechargeInfo = firstChecked
                t7RechargeAdapter.setNewInstance(it.toMutableList())
                // The promotion image always comes from the first entry, not the checked one; a
                // null or empty URL, or a failed load, shows i_login_bg in the T6 image view.
                val imgSrc = t7RechargeAdapter.data.first().promotionImg
                if (imgSrc.isNullOrEmpty().not()) {
                    Glide.with(this).asBitmap().load(imgSrc).fallback(R.mipmap.i_login_bg).placeholder(R.mipmap.i_login_bg).error(R.mipmap.i_login_bg).into(mBinding.actPlanDisplayT6Value1Iv)
                } else {
                    mBinding.actPlanDisplayT6Value1Iv.setImageResource(R.mipmap.i_login_bg)
                }
            }
        })
    }

    private fun fillDataForT8() {
        mBinding.actPlanDisplayT8Value1Tv.setOnClickListener(this)
    }

    private fun fillDataForT9() {
        mBinding.actPlanDisplayT9BtnOkTv.setOnClickListener(this)
    }

    //-------------------各个区块的处理方法:end-------------------
    private fun handBtnOk() {
        // Does nothing until a recharge entry is selected.
        val curRechargeInfo = this.mCurRechargeInfo ?: return
        val checkId = mBinding.actPlanDisplayT7RadioGroup.checkedRadioButtonId
        // Any checked radio button other than the WX one, including none checked (-1), leads to
        // Pay_Method.ZFB.
        val payMethod = if (checkId == R.id.act_plan_display_t7_rb_wx) Pay_Method.WX else Pay_Method.ZFB
        val tips = "价格:${curRechargeInfo.curPrice}元,支付方式:${Pay_Method.getNameText(payMethod)}"
        UU.add(EVENT_ID, "${EVENT_ID}_pay_confirm", tips)
        val callFrom = this.callFrom
        // Source 1 maps to FIRST, 2 to 4 map to USER_CENTER and anything else, including the
        // default 0, maps to UNKNOWN; the code of that source goes into the order.
        val orderSource = when (callFrom) {
            1 -> {
                OrderSource.FIRST
            }

            2, 3, 4 -> {
                OrderSource.USER_CENTER
            }

            else -> {
                OrderSource.UNKNOWN
            }
        }
        // The order title prefixes the entry title with "VIP", e.g. a title "12个月" gives
        // "VIP12个月".
        val orderParam = OrderParam.createParam(curRechargeInfo, payMethod, "VIP${curRechargeInfo.title}", orderSource.code)
        if (payMethod == Pay_Method.ZFB) {
            startPayByZfb(orderParam)
        } else {
            startPayByWx(orderParam)
        }
    }

    private fun handOnBtnClose() {
        UU.add(EVENT_ID, "${EVENT_ID}_close_click")
        closeSelf()
    }

    private fun initViews() {
        //填充状态栏View
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.actPlanDisplayStatusBarView)
        //填充T0区
        fillDataForT0()
        //填充T1区
        fillDataForT1()
        //填充T2区
        fillDataForT2()
        //填充T3区
        fillDataForT3()
        //填充T4区
        fillDataForT4()
        //填充T5区
        fillDataForT5()
        //填充T6区
        fillDataForT6()
        //填充T7区
        fillDataForT7()
        //填充T8区
        fillDataForT8()
        //填充T9区
        fillDataForT9()
        if (AppConstants.isDebugMode) LogUtil.i(TAG, "onCreate(),usrProfile=${MySpUtils.getUserProfile().toStr()}")
        // Runs after T7 to T9 are filled, so for VIP users the recharge list still loads but its
        // sections are hidden.
        if (isVipUser()) {
            //若是会员，隐藏T7区、T8区、T9区
            mBinding.actPlanDisplayT7Layout.visibility = View.GONE
            mBinding.actPlanDisplayT8Layout.visibility = View.GONE
            mBinding.actPlanDisplayT9Layout.visibility = View.GONE
        }
        //埋点相关
        mBinding.actPlanDisplayScrollView.setOnScrollChangeListener(this)
    }

    private fun isVipUser(): Boolean {
        // A missing stored user counts as not VIP.
        return MySpUtils.getUser()?.isVip ?: false
    }

    private fun refreshUserInfo() {
        // HttpService.loadUserInfo's result is only logged; the last block sends WHAT_PAY_SUC to
        // any location, opens MainActivity and finishes this page.
        launchStart({
            HttpService.loadUserInfo()
        }, {
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=${it?.isVip}")
        }, {}, {}, {
            //回到首页
            val tmpEvent = BaseEvent(EventLocation.any, WhatHelper.WHAT_PAY_SUC)
            EventBus.get().sendEvent(tmpEvent)
            startActivity(MainActivity.createIntentByNormal(this, "计划_支付成功"))
            finish()
        })
    }

    private fun startLoadData() {
        // initViews in the last block reads mPlanInfo, so it depends on the result block having
        // stored the plan first.
        launchStart({
            MySpUtils.getPlanInfo()
        }, {
            mPlanInfo = it
        }, {

        }, {

        }, {
            //填充相应的数据
            initViews()
            // Validation runs after the views are filled, so an invalid plan still shows; no check
            // happens when no plan was loaded.
            mPlanInfo?.let { checkPlanIsValid(it) }
        })
    }

    override fun getStatEventID(): String {
        return EVENT_ID
    }

    override fun getStatParamID(): String {
        return "${EVENT_ID}_order_create_fail"
    }

    /**
     * The super call runs first, then the price of the current selection, the method and sxOrderId
     * are logged and passed to UU.add.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPayFail(orderInfo, payMethod)
        val tips = "价格:${mCurRechargeInfo?.curPrice}元,支付方式:${Pay_Method.getNameText(payMethod)},订单ID:${orderInfo.sxOrderId}"
        LogUtil.e(TAG, "handOnPayFail(),tips=$tips")
        UU.add(EVENT_ID, "${EVENT_ID}_pay_failed", tips)
    }

    /**
     * After the shared success handling and a toast, refreshUserInfo ends by leaving this page.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPaySuc(orderInfo, payMethod)
        val tips = "价格:${mCurRechargeInfo?.curPrice}元,支付方式:${Pay_Method.getNameText(payMethod)},订单ID:${orderInfo.sxOrderId}"
        LogUtil.i(TAG, "handOnPaySuc(),tips=$tips")
        UU.add(EVENT_ID, "${EVENT_ID}_pay_succeed", tips)
        MyToastUtils.showSucToast("支付成功")
        //刷新用户信息
        refreshUserInfo()
    }

    override fun onClick(v: View?) {
        // Views are matched by reference against the binding, so only the four views registered in
        // fillDataForT0, T8 and T9 trigger anything.
        if (v == null) return
        if (v === mBinding.actPlanDisplayT0ReStartTv) {
            UU.add(EVENT_ID, "${EVENT_ID}_again_click")
            // QaActivity is opened with code 2 while this page stays in the back stack.
            startActivity(QaActivity.createIntent(this, 2))
        } else if (v === mBinding.actPlanDisplayT0CloseIv) {
            handOnBtnClose()
        } else if (v === mBinding.actPlanDisplayT8Value1Tv) {
            startActivity(WebViewActivity.createIntent(this, AppConstants.URL_VIP(), "会员服务协议"))
        } else if (v === mBinding.actPlanDisplayT9BtnOkTv) {
            //点击了确认按钮，立即支付
            handBtnOk()
        }
    }

    //-------------------以下是各个活动生命周期的方法-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate(),callFrom=$callFrom")
        UU.add(EVENT_ID, "${EVENT_ID}_view", mUserProfile.toStr())
        //是否将状态栏里面的字体设置为灰色，初次建议为:false
        setStatusBarMode(false)
        //是否将虚拟按键里面的icon设置为灰色，本像素为黑色背景，则为:false
        setNavBarMode(false)
        //设置"底部虚拟按键栏"的背景色为黑色
        setNavBarBgColor(Color.BLACK)
        //获取数据
        startLoadData()
        //关闭所有的Activity
        if (flagSetA.contains(callFrom)) {
            // Sent only for source codes 1 and 4, tagged with this activity's location through
            // setFrom.
            val tmpEvent = BaseEvent(WhatHelper.WHAT_CLOSE_ALL_ACTIVITY).setFrom(getLocation())
            EventBus.get().sendEvent(tmpEvent)
        }
    }

    /*====================处理返回键 start==============================================*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For source codes 1 and 4 the first BACK press (repeatCount 0) is consumed, so this page
        // can only be left through the close button or payment; repeated key events and other keys
        // go to super.
        if (flagSetA.contains(callFrom)) {
            if (event == null) return super.onKeyDown(keyCode, event)
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                // 按下BACK，不处理
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A section counts as seen once the bottom of the viewport (scrollY plus the scroll view's
     * height) reaches its vertical middle: with scrollY 800, viewport 1000, section top 1500 and
     * height 400, 1800 is at least 1700, so it fires.
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollViewHeight = mBinding.actPlanDisplayScrollView.height
        val childLayoutHeight = mBinding.actPlanDisplayChildLayout.height
        if (abT2LayoutIsVisible.get().not()) {
            val tmpLayoutHeight = mBinding.actPlanDisplayT2Layout.height
            // The section's top is taken as an offset in the scroll content; each check sets its
            // flag so the UU.add call happens at most once.
            if (scrollY + scrollViewHeight >= mBinding.actPlanDisplayT2Layout.top + (tmpLayoutHeight / 2)) {
                UU.add(EVENT_ID, "${EVENT_ID}_trend_view")
                abT2LayoutIsVisible.set(true)
            }
        }
        if (abT3LayoutIsVisible.get().not()) {
            val tmpLayoutHeight = mBinding.actPlanDisplayT3Layout.height
            if (scrollY + scrollViewHeight >= mBinding.actPlanDisplayT3Layout.top + (tmpLayoutHeight / 2)) {
                UU.add(EVENT_ID, "${EVENT_ID}_body_view")
                abT3LayoutIsVisible.set(true)
            }
        }
        if (abT4LayoutIsVisible.get().not()) {
            val tmpLayoutHeight = mBinding.actPlanDisplayT4Layout.height
            if (scrollY + scrollViewHeight >= mBinding.actPlanDisplayT4Layout.top + (tmpLayoutHeight / 2)) {
                UU.add(EVENT_ID, "${EVENT_ID}_scheme_view")
                abT4LayoutIsVisible.set(true)
            }
        }
        if (abT5LayoutIsVisible.get().not()) {
            val tmpLayoutHeight = mBinding.actPlanDisplayT5Layout.height
            if (scrollY + scrollViewHeight >= mBinding.actPlanDisplayT5Layout.top + (tmpLayoutHeight / 2)) {
                UU.add(EVENT_ID, "${EVENT_ID}_preview_view")
                abT5LayoutIsVisible.set(true)
            }
        }
        if (abT6LayoutIsVisible.get().not()) {
            val tmpLayoutHeight = mBinding.actPlanDisplayT6Layout.height
            if (scrollY + scrollViewHeight >= mBinding.actPlanDisplayT6Layout.top + (tmpLayoutHeight / 2)) {
                UU.add(EVENT_ID, "${EVENT_ID}_result_view")
                abT6LayoutIsVisible.set(true)
            }
        }
        if (abT9LayoutIsVisible.get().not()) {
            // The purchase area counts as seen once the viewport bottom reaches the content height
            // minus the T8 height, e.g. 3000 − 200 = 2800.
            val tmpLayoutHeight = mBinding.actPlanDisplayT8Layout.height
            val vipUser = isVipUser()
            // VIP users never pass, so their flag stays false; for others, every loaded recharge
            // entry's price is passed to UU.add once, and none if the list has not loaded yet.
            if (scrollY + scrollViewHeight >= (childLayoutHeight - tmpLayoutHeight) && vipUser.not()) {
                abT9LayoutIsVisible.set(true)
                for (tmpPosition in 0 until t7RechargeAdapter.data.size) {
                    val tmpRechargeInfo = t7RechargeAdapter.getItem(tmpPosition)
                    UU.add(EVENT_ID, "${EVENT_ID}_price_item_view", "对应的价格:${tmpRechargeInfo.curPrice}元")
                }
            }
        }
    }

    override fun inflateBodyViewBinding(): ActPlanDisplayBinding {
        return ActPlanDisplayBinding.inflate(layoutInflater)
    }
    /*====================处理返回键 end==============================================*/

    //-------------------各个区块用到的适配器-------------------
    private class T3PlaceInfoAdapter : BaseQuickAdapter<QaPlaceInfo, BaseViewHolder>(R.layout.row_plan_dispaly_t3_place_info) {
        /**
         * Shows the checked-state icon for every place, since the places listed are those in the
         * plan.
         */
        override fun convert(holder: BaseViewHolder, item: QaPlaceInfo) {
            holder.setImageResource(R.id.rpd_t3_icon_iv, item.imgByChecked)
            holder.setText(R.id.rpd_t3_name_tv, item.title)
            holder.setText(R.id.rpd_t3_remark_tv, item.remark)
        }
    }


    /**
     * One row of the week schedule: the weekday text from DateUtil and whether the plan trains on
     * that day.
     */
    private data class T5WeekInfo(var title: String, var needTrain: Boolean)

    private class T5WeekHolder : QuickItemBinder<T5WeekInfo>() {
        override fun getLayoutId(): Int {
            return R.layout.row_plan_dispaly_t5_week_info
        }

        /**
         * Training and rest days differ in label, text colour and background, all chosen from the
         * needTrain flag.
         */
        override fun convert(holder: BaseViewHolder, data: T5WeekInfo) {
            holder.setText(R.id.rpd_t5_title_tv, data.title)
            holder.setText(R.id.rpd_t5_right_tv, if (data.needTrain) "运动" else "休息")
            holder.setTextColor(R.id.rpd_t5_right_tv, if (data.needTrain) Color.parseColor("#85C44E") else Color.parseColor("#BFBFBF"))
            holder.setBackgroundResource(R.id.rpd_t5_root_layout, if (data.needTrain) R.mipmap.i_plan_display_t5_bg_v1 else R.mipmap.i_plan_display_t5_bg_v2)
        }
    }

    private class T5SportAdapter : BaseQuickAdapter<SamplePoseInfo, BaseViewHolder>(R.layout.row_plan_dispaly_t5_sport_item) {
        override fun convert(holder: BaseViewHolder, item: SamplePoseInfo) {
            holder.setText(R.id.rpd_t5_sport_name_tv, item.title)
            val imageView = holder.getView<ImageView>(R.id.rpd_t5_sport_item_icon_iv)
            // Loads each pose preview by URL into its row image through the adapter's context.
            MyGlideUtils.loadUrlByContext(context, item.previewImg, imageView)
        }
    }

    private class T6EffectImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.row_plan_dispaly_t6_effect_img) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<ImageView>(R.id.rpd_t6_item_icon_iv)
            // Each item is an image URL from the plan's effectImgList.
            MyGlideUtils.loadUrlByContext(context, item, imageView)
        }
    }
}
