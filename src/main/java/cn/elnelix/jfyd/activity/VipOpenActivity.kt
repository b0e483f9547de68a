/*
 * Shows a VIP purchase screen made of four parts: a single-choice list of recharge plans, a pager
 * of privilege pages kept in step with a row of thumbnails, a two-view banner that flips between
 * congratulation lines, and a pay button that builds an order for Pay_Method.WX or Pay_Method.ZFB.
 * The selected plan is held in mCurRechargeInfo. It is set when the plan list loads or is clicked,
 * and it is read by the price labels, the pay button and the payment result callbacks. The
 * OrderSource taken from the intent decides three things: whether the back key is blocked, whether
 * a close icon replaces the back arrow, and whether closing also opens MainActivity. After a
 * successful payment the user is reloaded, a pay-success event is broadcast and the screen closes
 * through closeSelf.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.ah.T7RechargeAdapter
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActVipOpenBinding
import cn.elnelix.jfyd.databinding.LayoutVipLaBaBinding
import cn.elnelix.jfyd.fg.DialogLoadingFragment
import cn.elnelix.jfyd.fg.VipOptionFragment
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.pub.VipOption
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.utils.TalkingDataHelper
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Pay_Method
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import java.lang.ref.WeakReference
import java.util.Random

/**
 * Acts as the click listener for the agreement text, the pay button and the close icon. It is also
 * the item-click listener for the privilege thumbnail row.
 */
class VipOpenActivity : SuperActivityByDefaultActionBar<ActVipOpenBinding>(), View.OnClickListener,
    OnItemClickListener {

    /**
     * item A
     */
    private val itemLayoutA: LayoutVipLaBaBinding by lazy {
        LayoutVipLaBaBinding.inflate(layoutInflater)
    }

    /**
     * item B
     */
    private val itemLayoutB: LayoutVipLaBaBinding by lazy {
        LayoutVipLaBaBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the extra written by createIntent. A missing extra yields code 0, which is
     * passed to OrderSource.valueOfByInt as is.
     */
    private val mOrderSource: OrderSource by lazy {
        val code = intent.getIntExtra("_order_source_code_", 0)
        OrderSource.valueOfByInt(code)
    }

    /**
     * Index into nameLst for the next banner line. vfBindDataToView wraps it back to 0 once it
     * reaches the list size.
     */
    private var curNameIndex: Int = 0

    /**
     * Stays null until a plan is loaded or clicked. While it is null, handBtnOk and
     * handOnRechargeInfoChanged return without doing anything.
     */
    private var mCurRechargeInfo: RechargeInfo? = null
    private val t7RechargeAdapter = T7RechargeAdapter()

    private val vipOptionAdapter: VipOptionAdapter by lazy {
        VipOptionAdapter()
    }

    /**
     * 名字库:乱序
     */
    private val nameLst: List<String> by lazy {
        buildNameLst()
    }

    /**
     * Kept so that onOrderCreateComplete can dismiss the dialog shown by onOrderCreateStart.
     */
    private var myLoadingDialog: DialogLoadingFragment? = null

    override fun inflateBodyViewBinding(): ActVipOpenBinding {
        return ActVipOpenBinding.inflate(layoutInflater)
    }

    override val ALIGN_MODE: Int = 2

    override fun getStatEventID(): String {
        return EVENT_ID
    }

    override fun getStatParamID(): String {
        return "auto_member_order_create_fail"
    }

    /**
     * Splits the comma-separated literal into names and returns them in a random order.
     */
    private fun buildNameLst(): List<String> {
        val dataLst = mutableListOf<String>()
        val nameStr =
            "妮妮在减肥,徐徐要瘦,肉肉不吃肉,减肥的阿雯,程不瘦,今天瘦了吗,爱健身的淼淼,小琪爱吃肉,绵绵吃不饱,撸铁的千禧,Cindy不吃糖,FC不爱做有氧,王77要瘦腿,胖团子,熙熙妈,卷毛酱爱吃草,秋秋减秋膘,元宝麻麻,打工仔阿云,158的Yu,明明爱运动"
        val strList = StringUtils.spiltStr(nameStr, ",")
        for (s in strList) {
            dataLst.add(s)
        }
        dataLst.shuffle()
        return dataLst
    }

    /**
     * Five fixed privilege entries, all starting unchecked. The thumbnail row receives a copy of
     * this list that holds the same VipOption objects, and the pager serialises each entry to
     * JSON.
     */
    private fun buildOptionLst(): List<VipOption> {
        val dataLst = mutableListOf<VipOption>()
        dataLst.add(
            VipOption(
                "运动计划",
                R.mipmap.ic_zhuce_zoushi,
                R.mipmap.ic_vip_item01,
                "专属运动计划",
                "无限次免费定制专属运动计划，匹配你的个性科学打造健康身材，享受自信美好生活！",
                false
            )
        )
        dataLst.add(
            VipOption(
                "会员课程",
                R.mipmap.ic_zhuce_huiguan,
                R.mipmap.ic_vip_item02,
                "专属运动课程",
                "会员享受优质课程免费无限次观看。热门活动学习跟练快人一步，更多锻造方式，瘦身塑形事半功倍！",
                false
            )
        )
        dataLst.add(
            VipOption(
                "身材评分",
                R.mipmap.ic_zhuce_jiafeng,
                R.mipmap.ic_vip_item03,
                "专属身材评分",
                "会员享有免费记录身体围度并为您当前身材进行评分，科学雕刻凹凸有致的身材曲线，做最炫丽的自己。",
                false
            )
        )
        dataLst.add(
            VipOption(
                "数据统计",
                R.mipmap.ic_zhuce_fengkuang,
                R.mipmap.ic_vip_item04,
                "专属数据统计",
                "会员享有多方位的数据统计，超细致记录你的体重曲线变化和运动训练日，让你的每一次运动都有效。",
                false
            )
        )
        dataLst.add(
            VipOption(
                "更多权益",
                R.mipmap.ic_zhuce_niupi,
                R.mipmap.ic_vip_item05,
                "更多专属权益",
                "更多会员专享特权正在开发中，敬请期待！",
                false
            )
        )
        return dataLst
    }

    /**
     * Returns true, after opening LoginActivity, only when AppConstants.isVivoByVestType is set
     * and the stored user is a temp user. If no user is stored, payment continues.
     */
    private fun checkNeedLogin(): Boolean {
        if (AppConstants.isVivoByVestType) {
            val u = MySpUtils.getUser() ?: return false
            if (u.isTempUser) {
                startActivity(LoginActivity.createIntent(this))
                return true
            }
        }
        return false
    }

    /**
     * If no user is stored yet, asks HttpService.loadUserInfo for one. The result block is empty,
     * so nothing waits on this call.
     */
    private fun checkUserIsCreated() {
        launchStart({
            if (MySpUtils.getUser() == null) {
                LogUtil.e(TAG, "用户还未创建成功，即将再次创建~")
                HttpService.loadUserInfo()
            }
        }, {

        })
    }

    /**
     * With no pending plan upload, it first opens MainActivity when isComingMain() is false or
     * this screen was opened as OrderSource.FIRST, then finishes. With a pending plan, it uploads
     * the plan and finishes only when the update returns true, clearing the pending record at that
     * point. Any other result leaves the screen open, and errors are logged.
     */
    private fun closeSelf(from: String) {
        LogUtil.i(TAG, "closeSelf(),from=$from")
        val needUpload = MySpUtils.getNeedUploadPlanBean()
        if (needUpload == null) {
            if (MySpUtils.isComingMain() == false || (mOrderSource == OrderSource.FIRST)) {
                startActivity(MainActivity.createIntentByNormal(this, "会员页_关闭"))
            }
            finish()
            return
        }
        launchStart({
            HttpService.updatePlanInfo(needUpload.id, needUpload.checkedPlan)
        }, {
            if (it == true) {
                MySpUtils.clearNeedUploadPlanBean()
                finish()
            }
        }, {
            LogUtil.e(TAG, "handBtnClose(),error,errMsg=${it.message}")
        })
    }

    private fun fillDataForT7() {
        // Rewrites every item's checked flag so only the clicked index is true. For example,
        // clicking index 2 of 3 leaves false, false, true. The clicked item becomes
        // mCurRechargeInfo and is reported with its price and title.
        t7RechargeAdapter.setOnItemClickListener { adapter, view, i ->
            val ixdMax = t7RechargeAdapter.data.size
            for (ixd in 0 until ixdMax) {
                val info = t7RechargeAdapter.getItem(ixd)
                info.checked = ixd == i
                if (info.checked) {
                    mCurRechargeInfo = info
                    UU.add(
                        EVENT_ID, "auto_member_price_item_click",
                        "价格和会员时间:${info.curPrice}元-${info.title}"
                    )
                }
            }
            // Redraws all rows because both the old and the new selection changed, then updates
            // the price labels for the new plan.
            t7RechargeAdapter.notifyDataSetChanged()
            handOnRechargeInfoChanged()
        }
        mBinding.actVipOpenT7Rv.setAdapter(t7RechargeAdapter)
        launchStart({
            // The cached list is preferred. The server is asked only when the cache is null or
            // empty.
            var lst = MySpUtils.getRechargeInfoLst()
            if (lst.isNullOrEmpty()) {
                lst = HttpService.loadRechargeInfoLstLst()
            }
            lst
        }, {
            if (!it.isNullOrEmpty()) {
                // Keeps the first item already flagged as checked. If none is flagged, the first
                // item is checked and reported as a click, so a non-empty list always leaves one
                // plan selected.
                var curInfo: RechargeInfo? = null
                for (info in it!!) {
                    if (info.checked) {
                        curInfo = info
                        break
                    }
                }
                if (curInfo == null) {
                    curInfo = it.first()
                    curInfo.checked = true
                    UU.add(
                        EVENT_ID, "auto_member_price_item_click",
                        "价格和会员时间:${curInfo.curPrice}元-${curInfo.title}"
                    )
                }
                mCurRechargeInfo = curInfo
                // The adapter receives a mutable copy of the list, but the RechargeInfo objects
                // inside are the same ones whose checked flags were just set.
                t7RechargeAdapter.setNewInstance(it.toMutableList())
            }
        }, {

        }, {

        }, {
            // This block reports every plan in the adapter as viewed, then draws the prices. With
            // an empty list nothing is reported, and handOnRechargeInfoChanged returns early
            // because no plan is selected.
            val ixdMax = t7RechargeAdapter.data.size
            for (ixd in 0 until ixdMax) {
                val info = t7RechargeAdapter.getItem(ixd)
                UU.add(
                    EVENT_ID, "auto_member_price_item_view",
                    "价格和会员时间:${info.curPrice}元-${info.title}"
                )
            }
            handOnRechargeInfoChanged()
        })

    }

    private fun fillDataForT8() {
        mBinding.actVipOpenT8Value1Tv.setOnClickListener(this)
    }

    private fun fillDataForT9() {
        val tv = mBinding.actVipOpenT9PayChildLayout
        tv.setOnClickListener(this)
        // The height is zero before layout, so the radius is set in a posted block after
        // measuring. The radius is half the height converted from px to dp: a 96 px tall view at
        // density 3 gets 48 px, which becomes 16.
        tv.post {
            tv.setRadius(SizeUtils.px2dp(tv.height.toFloat() / 2).toFloat())
        }
    }

    /**
     * Runs when the pay button is tapped. It stops if a login was started or no plan is selected.
     * Otherwise it picks the pay method from the radio group, reports the confirm event with
     * gender, age and user type, and builds an OrderParam whose subject is "VIP" followed by the
     * plan title, tagged with mOrderSource.code.
     */
    private fun handBtnOk() {
        if (checkNeedLogin()) {
            return
        }
        val info = mCurRechargeInfo ?: return
        // Only the wx radio button selects Pay_Method.WX. Any other checked id, including none
        // (-1), falls through to Pay_Method.ZFB.
        val payMethod = if (mBinding.actVipOpenT7RadioGroup.checkedRadioButtonId == R.id.act_vip_open_t_7_rb_wx) {
            Pay_Method.WX
        } else {
            Pay_Method.ZFB
        }
        val tips = "价格:${info.curPrice}元,会员时间:${info.title},支付方式:${Pay_Method.getNameText(payMethod)}"

        UU.add(EVENT_ID, "auto_member_pay_confirm", tips)
        val paramsMap = mutableMapOf<String, Any>()
        val uProfile = MySpUtils.getUserProfile()
        paramsMap["gender"] = UserProfile.genderText(uProfile.gender)
        paramsMap["age"] = uProfile.age
        val userType = userTypeText()
        paramsMap["user_type"] = userType
        // Combines the user type and the price, joined by an underscore, into one value for the
        // user_price key.
        paramsMap["user_price"] = "${userType}_${info.curPrice}"
        paramsMap["item_price"] = info.curPrice.toString()
        paramsMap["item_title"] = info.title ?: ""
        UU.firstAdd("esp_e_vip_pay_confirm", paramsMap)
        UU.addMap("stat_e_vip_pay_confirm", paramsMap)
        val param = OrderParam.createParam(info, payMethod, "VIP" + info.title, mOrderSource.code)
        if (payMethod == Pay_Method.ZFB) {
            startPayByZfb(param)
        } else {
            startPayByWx(param)
        }
    }

    /**
     * Draws a small currency sign before the current price, then the original price with a
     * strikethrough. Both labels are rebuilt from mCurRechargeInfo on each call.
     */
    private fun handOnRechargeInfoChanged() {
        val curInfo = mCurRechargeInfo ?: return
        SpanUtils.with(mBinding.actVipOpenT9CurPriceTv)
            .append("￥").setFontSize(14, true)
            .append(curInfo.curPriceText()).setFontSize(20, true).create()
        SpanUtils.with(mBinding.actVipOpenT9OriginPriceTv)
            .append("原价￥" + curInfo.originPriceText()).setStrikethrough().create()
    }

    /**
     * Called from the pager callback. It reports the page as viewed and marks only that page's
     * thumbnail as checked, so convert gives it a black ring and every other thumbnail a
     * transparent one.
     */
    private fun handOnVipOptionPageChanged(pos: Int) {
        val info = vipOptionAdapter.getItem(pos)
        UU.add(EVENT_ID, "auto_member_privilege_item_view", info.title)
        for (ixd in 0 until vipOptionAdapter.data.size) {
            val info = vipOptionAdapter.getItem(ixd)
            info.checked = (ixd == pos)
        }
        vipOptionAdapter.notifyDataSetChanged()
    }

    /**
     * Wires the plan list, agreement link and pay button first. For a long-term VIP the pay area
     * is hidden but keeps its space. The thumbnail row and the pager share one option list. The
     * pager's callback and indicator are attached after its adapter is set.
     */
    private fun initViews() {
        abSetTitleTextStr("")
        fillDataForT7()
        fillDataForT8()
        fillDataForT9()
        if (isLongVip()) {
            mBinding.actVipOpenT9Layout.visibility = View.INVISIBLE
        }
        val optionLst = buildOptionLst()
        mBinding.actVipOpenT7BRv.setAdapter(vipOptionAdapter)
        vipOptionAdapter.setOnItemClickListener(this)
        vipOptionAdapter.setNewInstance(optionLst.toMutableList())
        mBinding.actVipOpenT7BVp2.setAdapter(VipOptionFragmentAdapter(this, optionLst))
        // The callback reaches the activity through a WeakReference, so the pager does not keep a
        // strong reference to it.
        mBinding.actVipOpenT7BVp2.registerOnPageChangeCallback(VipOptionPageChangeCallback(WeakReference(this)))
        mBinding.actVipOpenT7IndicatorVv.setViewPager(mBinding.actVipOpenT7BVp2)
        // Both banner views are filled before being added, so the first flip already shows
        // content.
        vfBindDataToView(itemLayoutA)
        vfBindDataToView(itemLayoutB)
        mBinding.actVipOpenViewFlipper.addView(itemLayoutA.root)
        mBinding.actVipOpenViewFlipper.addView(itemLayoutB.root)
        mBinding.actVipOpenViewFlipper.startFlipping()
        // Relies on the flipper already having an out animation, because the listener is attached
        // to that animation object. After each flip it refills the view that just left the screen.
        mBinding.actVipOpenViewFlipper.outAnimation.setAnimationListener(VfAnimationListener(WeakReference(this)))
    }

    private fun isLongVip(): Boolean {
        return MySpUtils.getUser()?.isLongVip == true
    }

    /**
     * Runs after a successful payment. It reloads the user so the VIP flag is current, then its
     * last block broadcasts WHAT_PAY_SUC to any location and closes the screen through closeSelf.
     */
    private fun refreshUserInfo() {
        launchStart({
            HttpService.loadUserInfo()
        }, {
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=${it?.isVip}")
        }, {

        }, {

        }, {
            EventBus.get().sendEvent(BaseEvent(EventLocation.any, WhatHelper.WHAT_PAY_SUC))
            closeSelf("refreshUserInfo()")
        })
    }

    /**
     * Slides the tips view in from one view-width to the left while fading it in over 1000 ms,
     * then starts the pulse set once that animation ends. The width is read at call time, so
     * before layout the slide distance is zero.
     */
    private fun startShowAnim() {
        //*********************************** 创建入场动画对象 ****************************************/
        val ll: View = mBinding.fgMineVipTipsTv// 获取需要设置动画的View对象
        //使用AnimatorSet类将多个属性动画组合在一起来完成动画的编写
        val enterAni = AnimatorSet()
        //平移动画,移动到0的位置
        val destinationAnimator = ObjectAnimator.ofFloat(
            ll,
            "translationX",
            ll.width.toFloat() * -1,
            0.0f
        )
        val alphaAnimator = ObjectAnimator.ofFloat(ll, "alpha", 0.0f, 1.0f)//透明变化
        enterAni.playTogether(destinationAnimator, alphaAnimator)
        enterAni.setDuration(1000)
        //*********************************** 创建出场动画对象 ****************************************/
        //入场动画结束后再播放
        val outAnimator = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(ll, "scaleX", 1f, 1.3f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(ll, "scaleY", 1f, 1.3f, 1f)
        // With repeatCount 5 and REVERSE mode, each scale animator runs 6 times at 1200 ms each,
        // about 7.2 s of pulsing between 1 and 1.3.
        scaleXAnimator.repeatCount = 5
        scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleYAnimator.repeatCount = 5
        scaleYAnimator.repeatMode = ObjectAnimator.REVERSE
        outAnimator.playTogether(scaleXAnimator, scaleYAnimator)
        outAnimator.duration = 1200
        enterAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                outAnimator.start()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        enterAni.start()
    }

    /**
     * Returns the stored user's type text, or a fixed placeholder when no user is stored.
     */
    private fun userTypeText(): String {
        return MySpUtils.getUser()?.userTypeText() ?: "未知"
    }

    /**
     * Fills one banner view. The minutes label is nextInt(30) + 1, so it ranges from 1 to 30. The
     * name is the next entry in nameLst.
     */
    private fun vfBindDataToView(bd: LayoutVipLaBaBinding) {
        val minutesAgo = Random().nextInt(30) + 1
        bd.actVipOpenT7LaBaTimeTv.setText("${minutesAgo}分钟前")

        // The wrap check runs before indexing. With n names, the (n+1)th bind shows the first name
        // again instead of going past the end.
        if (curNameIndex >= nameLst.size) {
            curNameIndex = 0
        }
        val name = nameLst[curNameIndex]
        bd.actVipOpenT7LaBaTitleTv.setText("恭喜“${name}”成为了尊贵的")
        curNameIndex++
    }

    /**
     * Returns the banner view that is not currently displayed. When the out animation ends, that
     * is the view that just flipped away.
     */
    private fun vfNextView(): LayoutVipLaBaBinding {
        return if (mBinding.actVipOpenViewFlipper.currentView == itemLayoutA.root) {
            itemLayoutB
        } else {
            itemLayoutA
        }
    }

    override fun handOnBackClick() {
        UU.add(EVENT_ID, "auto_member_back_click")
        super.handOnBackClick()
    }

    /**
     * Reports the failure with the plan, the pay method and orderInfo.resultMsg, then tells
     * TalkingDataHelper that the order did not complete.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        val tips = "价格:${mCurRechargeInfo?.curPrice}元,会员时间:${mCurRechargeInfo?.title},支付方式:${Pay_Method.getNameText(payMethod)},原因:${orderInfo.resultMsg}"
        LogUtil.e(TAG, "handOnPayFail(),tips=$tips,wxOrderId=${orderInfo.wxOrderId}")
        UU.add(EVENT_ID, "auto_member_pay_failed", tips)
        TalkingDataHelper.handOnOrderPayComplete(orderInfo, false)
    }

    /**
     * Reports success with the same profile fields as handBtnOk, marks the order as complete,
     * shows a toast, and then hands off to refreshUserInfo, which closes the screen.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        val tips = "价格:${mCurRechargeInfo?.curPrice}元,会员时间:${mCurRechargeInfo?.title},支付方式:${Pay_Method.getNameText(payMethod)}"
        LogUtil.i(TAG, "handOnPaySuc(),tips=$tips,wxOrderId=${orderInfo.wxOrderId}")
        UU.add(EVENT_ID, "auto_member_pay_succeed", tips)
        val paramsMap = mutableMapOf<String, Any>()
        val uProfile = MySpUtils.getUserProfile()
        paramsMap["gender"] = UserProfile.genderText(uProfile.gender)
        paramsMap["age"] = uProfile.age
        val userType = userTypeText()
        paramsMap["user_type"] = userType
        paramsMap["user_price"] = "${userType}_${mCurRechargeInfo?.curPrice}"
        paramsMap["item_price"] = mCurRechargeInfo?.curPrice.toString()
        paramsMap["item_title"] = mCurRechargeInfo?.title ?: ""
        UU.firstAdd("esp_e_vip_pay_suc", paramsMap)
        UU.addMap("stat_e_vip_pay_suc", paramsMap)
        TalkingDataHelper.handOnOrderPayComplete(orderInfo, true)
        MyToastUtils.showSucToast("支付成功")
        refreshUserInfo()
    }

    /**
     * Matches the clicked view by identity. The close icon gets this listener only for
     * OrderSource.FIRST, so its branch runs only in that case.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actVipOpenT8Value1Tv) {
            startActivity(WebViewActivity.createIntent(this, AppConstants.URL_VIP(), "会员服务协议"))
        } else if (v == mBinding.actVipOpenT9PayChildLayout) {
            handBtnOk()
        } else if (v == mBinding.actVipOpenCloseIv) {
            closeSelf("关闭按钮")
        }
    }

    /**
     * Reports the screen view, asks for a user if none exists, and builds the views. For
     * OrderSource.FIRST it also pads for the status bar, sends WHAT_CLOSE_ALL_ACTIVITY from this
     * location, hides the back arrow and shows the close icon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "auto_member_view")
        val paramsMap = mutableMapOf<String, Any>()
        val uProfile = MySpUtils.getUserProfile()
        paramsMap["gender"] = UserProfile.genderText(uProfile.gender)
        paramsMap["age"] = uProfile.age
        UU.firstAdd("esp_e_vip_show", paramsMap)
        checkUserIsCreated()
        initViews()
        if (mOrderSource == OrderSource.FIRST) {
            SuperActivityByBase.fillStatusBarViewHeight(mBinding.actVipOpenStatusBarView)
            EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_CLOSE_ALL_ACTIVITY).setFrom(getLocation()))
            abHideBackIv()
            mBinding.actVipOpenCloseIv.visibility = View.VISIBLE
            mBinding.actVipOpenCloseIv.setOnClickListener(this)
        }
    }

    /**
     * A thumbnail tap only moves the pager. The pager callback then updates the checked thumbnail,
     * so the selection state changes through one path.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mBinding.actVipOpenT7BVp2.setCurrentItem(position)
        val info = vipOptionAdapter.getItem(position)
        UU.add(EVENT_ID, "auto_member_privilege_item_click", info.title)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }
        // 4 is KeyEvent.KEYCODE_BACK. Only the first press (repeatCount 0) is consumed, and only
        // for OrderSource.FIRST. Repeats and other keys go to super.
        if (keyCode == 4 && event.repeatCount == 0) {
            // 首次进入时屏蔽返回键
            if (mOrderSource == OrderSource.FIRST) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOrderCreateComplete() {
        LogUtil.i(TAG, "onOrderCreateComplete(),创建订单_结束")
        // If dismiss throws, the error is only logged, and the assignment of null below it is
        // skipped.
        try {
            myLoadingDialog?.dismiss()
            myLoadingDialog = null
        } catch (e: Exception) {
            LogUtil.e(TAG, "onOrderCreateComplete(),errMsg=${e.message}")
        }
    }

    override fun onOrderCreateStart() {
        LogUtil.i(TAG, "onOrderCreateStart(),创建订单_开始")
        // Dismisses a previous dialog that is still visible before creating a new one, so repeated
        // order starts do not stack dialogs.
        if (myLoadingDialog != null && myLoadingDialog?.isVisible == true) {
            myLoadingDialog?.dismiss()
        }
        myLoadingDialog = DialogLoadingFragment.create(supportFragmentManager)
        myLoadingDialog?.startShow()
    }

    /**
     * Binds each thumbnail with its small image and title. The ring colour reflects the checked
     * flag: black when selected, transparent otherwise.
     */
    internal class VipOptionAdapter : BaseQuickAdapter<VipOption, BaseViewHolder>(R.layout.item_vip_option_t7_b_rv) {
        override fun convert(holder: BaseViewHolder, item: VipOption) {
            holder.setImageResource(R.id.item_vip_option_t7_b_rv_iv, item.smallImgRes)
            holder.setText(R.id.item_vip_option_t7_b_rv_tv, item.title)
            val circleImageView = holder.getView<CircleImageView>(R.id.item_vip_option_t7_b_circle_iv)
            if (item.checked) {
                circleImageView.setStrokeColor(Color.BLACK)
            } else {
                circleImageView.setStrokeColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Each page receives its index and its option serialised to JSON in the arguments bundle. The
     * page count equals the option list size.
     */
    private class VipOptionFragmentAdapter(fg: FragmentActivity, val optionLst: List<VipOption>) : FragmentStateAdapter(fg) {
        override fun createFragment(position: Int): Fragment {
            val fragment = VipOptionFragment()
            val bundle = Bundle()
            bundle.putInt("_pos_", position)
            bundle.putString("_data_info_", MyGsonUtils.getGson().toJson(optionLst[position]))
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            return optionLst.size
        }

    }

    /**
     * Forwards page selection only while the activity can still be reached. Once the activity has
     * been collected, the callback does nothing.
     */
    private class VipOptionPageChangeCallback(val wr: WeakReference<VipOpenActivity>) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val at = wr.get()
            if (at != null) {
                at.handOnVipOptionPageChanged(position)
            }
        }

    }

    private class VfAnimationListener(val wr: WeakReference<VipOpenActivity>) : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {

        }

        /**
         * Refills whichever banner view is not displayed, giving it a new time label and the next
         * name before it flips back into view.
         */
        override fun onAnimationEnd(p0: Animation?) {
            val at = wr.get()
            if (at != null) {
                val next = at.vfNextView()
                at.vfBindDataToView(next)
            }
        }

        override fun onAnimationRepeat(p0: Animation?) {

        }

    }

    companion object {
        private const val EVENT_ID = "auto_member"

        /**
         * The extra key must match the one read by mOrderSource. The order source is stored as its
         * int code.
         */
        fun createIntent(ctx: Context, orderSource: OrderSource): Intent {
            val intent = Intent(ctx, VipOpenActivity::class.java)
            intent.putExtra("_order_source_code_", orderSource.code)
            return intent
        }
    }

}
