/*
 * Shows a stored weight-loss plan in one scrolling page and lets the user pick one of three
 * difficulty levels before submitting it. onCreate wires the click and scroll listeners, then
 * startLoadData reads the PlanInfo from MySpUtils; its completion runs handResult, which fills the
 * header, the place list and the week estimates, and queues two comment marquees. mPlanInfo is the
 * state that every fill method and the OK handler read, and each returns early while it is null.
 * Pressing OK stores a pending upload record and runs UploadPlanTask on an IO thread. VIP users
 * then wait behind a loading view, while other users are sent straight to VipOpenActivity. Scroll
 * callbacks report each section once, the first time its threshold line comes into view.
 */
package cn.elnelix.jfyd.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActPlanShowBinding
import cn.elnelix.jfyd.databinding.ItemPlanShowViewFlipperBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.QaPlaceInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.model.qa.TempCheckPlanBean
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.bumptech.glide.Glide
import cn.elnelix.jfyd.widget.dm.DanmuItem
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.NumberUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Implements both listeners itself: onClick routes the OK, close and three level views, and
 * onScrollChange drives the one-shot section events.
 */
class PlanShowActivity : SuperActivityByNoActionBar<ActPlanShowBinding>(), View.OnClickListener,
    NestedScrollView.OnScrollChangeListener {

    companion object {

        private const val EVENT_ID = "auto_plan"

        /**
         * The level passed in is stored under "_call_from_", the same key the lazy callFrom
         * property reads back.
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {
            val intent = Intent(ctx, PlanShowActivity::class.java)
            intent.putExtra("_call_from_", callFrom)
            return intent
        }

    }

    /**
     * Stays null until the success lambda in startLoadData runs. If loading yields nothing, the
     * fill methods and the OK button all return without doing anything.
     */
    private var mPlanInfo: PlanInfo? = null

    /**
     * Falls back to 0 both when the activity has no intent and when the extra is absent.
     */
    private val callFrom by lazy {
        this.intent?.getIntExtra("_call_from_", 0) ?: 0
    }

    private val flagSetA = setOf(1, 4)

    /**
     * A static nested class that holds the activity only through a WeakReference, so a slow upload
     * does not keep a finished activity alive. Its callbacks touch the activity only when isVip is
     * true, because the non-VIP path has already finished the activity by the time they arrive.
     */
    private class UploadPlanTask(
        val id: String,
        val checkedPlan: Int,
        val isVip: Boolean,
        val wr: WeakReference<PlanShowActivity>
    ) : ThreadUtils.SimpleTask<Boolean>() {

        private val MyTAG = "ACT_PlanShowActivity"

        override fun doInBackground(): Boolean {
            LogUtil.i(MyTAG, "doInBackground(),id=$id,checkedPlan=$checkedPlan")
            // onSuccess does not look at this Boolean; only a thrown exception routes the task to
            // onFail.
            return HttpService.updatePlanInfo(id, checkedPlan)
        }

        override fun onSuccess(result: Boolean?) {
            LogUtil.i(MyTAG, "onSuccess(),id=$id,checkedPlan=$checkedPlan")
            // Removes the pending record saved in handClickByBtnOK; on failure the record stays in
            // storage.
            MySpUtils.clearNeedUploadPlanBean()
            if (isVip) {
                wr.get()?.handOnUploadSuc()
            }
        }

        override fun onFail(t: Throwable?) {
            super.onFail(t)
            LogUtil.e(MyTAG, "onFail(),id=$id,checkedPlan=$checkedPlan,errMsg=${t?.message}")
            if (isVip) {
                wr.get()?.handOnUploadFail()
            }
        }

        // onDone runs after both onSuccess and onFail, so the VIP loading view is closed whichever
        // way the upload ends.
        override fun onDone() {
            super.onDone()
            if (isVip) {
                wr.get()?.closeLoadingView()
            }
        }

    }

    /**
     * Selected difficulty level, 1 to 3. It starts at 1, so pressing OK without tapping any level
     * submits level 1. handClickByCbIv sets it to the tapped index plus one.
     */
    private var checkedPlan: Int = 1
    /**
     * Maps DividerItem rows to an empty divider layout and QaPlaceInfo rows to the place card. The
     * rows come from fillDataForPart3.
     */
    private val mPlaceAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, TempPlaceEmptyHolder())
        addItemBinder(QaPlaceInfo::class.java, TmpPlaceInfoBinder())
    }

    override fun inflateBodyViewBinding(): ActPlanShowBinding {
        return ActPlanShowBinding.inflate(this.layoutInflater)
    }

    /**
     * Both marquee layouts are torn down after super.onDestroy so their queued items stop with the
     * page.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.actPlanShowPartBDanMuLayoutA.destroyViews()
        mBinding.actPlanShowPartBDanMuLayoutB.destroyViews()
    }

    override fun needShowNavigationBar() = false

    /**
     * The status bar height is filled first, then initViews attaches the listeners, then
     * startLoadData fetches the plan. Content therefore appears only after the listeners exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "auto_plan_view")
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.actPlanDisplayStatusBarView)
        UU.firstAdd("esp_d_plan_show", mutableMapOf("call_from" to callFrom))
        initViews()
        startLoadData()
    }

    private fun initViews() {
        mBinding.actPlanShowBtnOkLayout.setOnClickListener(this)
        mBinding.actPlanShowCloseIv.setOnClickListener(this)
        mBinding.actPlanShowPartDHotVv1.setOnClickListener(this)
        mBinding.actPlanShowPartDHotVv2.setOnClickListener(this)
        mBinding.actPlanShowPartDHotVv3.setOnClickListener(this)
        mBinding.actPlanShowScrollView.setOnScrollChangeListener(this)

        // 效果图
        if (MySpUtils.getUserProfile().isMan()) {
            // The poster picked here depends only on the stored profile's gender, not on the
            // loaded plan.
            mBinding.actPlanShowPartBEffectIv.setImageResource(R.drawable.bg_poster_man)
        } else {
            mBinding.actPlanShowPartBEffectIv.setImageResource(R.drawable.bg_poster_woman)
        }
    }

    /**
     * handResult is called from the complete callback rather than from success. Every fill step
     * checks mPlanInfo for null, so handResult can run even when no plan was set.
     */
    private fun startLoadData() {
        launchStart(
            block = { MySpUtils.getPlanInfo() },
            success = { info ->
                mPlanInfo = info
            },
            complete = { handResult() })
    }

    // 处理点击事件
    override fun onClick(v: View?) {
        // Ignores null views; after this guard each branch passes a UU key and then calls its
        // handler.
        if (v == null) {
            return
        }
        if (v == mBinding.actPlanShowBtnOkLayout) {
            // The label carries the level selected at the moment of the click, for example "难度2"
            // after the second item is tapped.
            UU.add(EVENT_ID, "auto_plan_get_click", "难度$checkedPlan")
            handClickByBtnOK()
        } else if (v == mBinding.actPlanShowCloseIv) {
            UU.add(EVENT_ID, "auto_plan_back_click")
            handClickByBtnBack()
        } else if (v == mBinding.actPlanShowPartDHotVv1) {
            UU.add(EVENT_ID, "auto_plan_item_click", "难度1")
            // View positions 0, 1 and 2 correspond to levels 1, 2 and 3, matching the labels sent
            // with each click.
            handClickByCbIv(0)
        } else if (v == mBinding.actPlanShowPartDHotVv2) {
            UU.add(EVENT_ID, "auto_plan_item_click", "难度2")
            handClickByCbIv(1)
        } else if (v == mBinding.actPlanShowPartDHotVv3) {
            UU.add(EVENT_ID, "auto_plan_item_click", "难度3")
            handClickByCbIv(2)
        }
    }

    /**
     * Fills the sections in page order, then queues the two fixed marquee lists. The marquees are
     * queued even when mPlanInfo is null.
     */
    private fun handResult() {
        // 填充前半段内容
        fillDataForPart1()

        // 填充第3段内容，地点
        fillDataForPart3()

        // 填充第4段，期望时间，预测时间
        fillDataForPart4()

        mBinding
            .actPlanShowPartBDanMuLayoutA
            .enqueueDanMuList(ArrayList<DanmuItem>().apply {
                // The images and texts are paired by index, so text[i] must exist for every image.
                // Both lists hold ten entries; adding an image without a matching text would throw
                // an IndexOutOfBoundsException inside the loop.
                val imgIdArray = listOf(
                    R.drawable.ic_dm_a_1,
                    R.drawable.ic_dm_a_2,
                    R.drawable.ic_dm_a_3,
                    R.drawable.ic_dm_a_4,
                    R.drawable.ic_dm_a_5,
                    R.drawable.ic_dm_a_6,
                    R.drawable.ic_dm_a_7,
                    R.drawable.ic_dm_a_8,
                    R.drawable.ic_dm_a_9,
                    R.drawable.ic_dm_1,
                )
                val text = listOf(
                    "练了一段时间，真的可以瘦",
                    "1个月瘦了5斤，yyds",
                    "躺着就能瘦，我最爱",
                    "动作简单，但真的可以瘦",
                    "边玩手机边训练，太棒了",
                    "坚持每天打卡训练，一个月瘦了8斤",
                    "跟练半个月瘦了一圈，太开心了",
                    "这个真的可以瘦，终于下百了",
                    "一个月，腰围从70瘦到64！！继续加油",
                    "每天睡前练五分钟，居然真的可以瘦",
                )
                for ((i, imgId) in imgIdArray.withIndex()) {
                    add(DanmuItem(imgId, text[i]))
                }
            })

        mBinding
            .actPlanShowPartBDanMuLayoutB
            .enqueueDanMuList(ArrayList<DanmuItem>().apply {
                // Paired by index with the text list below in the same way, and both lists also
                // hold ten entries here.
                val imgIdArray = listOf(
                    R.drawable.ic_dm_b_1,
                    R.drawable.ic_dm_b_2,
                    R.drawable.ic_dm_b_3,
                    R.drawable.ic_dm_b_4,
                    R.drawable.ic_dm_b_5,
                    R.drawable.ic_dm_b_6,
                    R.drawable.ic_dm_b_7,
                    R.drawable.ic_dm_b_8,
                    R.drawable.ic_dm_b_9,
                    R.drawable.ic_dm_b_10,
                )
                val text = listOf(
                    "办公室里坐着也能拉伸跟练，拯救了我的肩颈",
                    "跟练打卡了28天，体重没变，但是体围小了不少",
                    "肌肉腿越拉越匀称了，拉伸运动也可以瘦啊",
                    "快练它！瘦出小蛮腰漫画腿",
                    "打卡了五天！紧实大腿肉真的太牛了",
                    "睡前必练！简单的几个动作就能瘦",
                    "大腿已瘦6cm！魔鬼瘦腿！一遍就能瘦",
                    "拯救了我的腿粗屁股大！趴着玩手机就能瘦",
                    "瘦手臂真牛！简直跟练手臂紧致了",
                    "睡前舒缓拉伸，拯救了我的久坐水肿腿",
                )
                for ((i, imgId) in imgIdArray.withIndex()) {
                    add(DanmuItem(imgId, text[i]))
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun fillDataForPart4() {
        val planInfo = mPlanInfo ?: return

        val diff = abs(planInfo.targetWeight - planInfo.initialWeight)
        val d1 = ceil(diff).toInt()
        val d2 = ceil(diff / 2.0f).toInt()
        val d3 = ceil(diff / 3.0f).toInt()

        mBinding.actPlanShowPartDWeekTv1.text = d1.toString() + "周"
        mBinding.actPlanShowPartDWeekTv2.text = d2.toString() + "周"
        mBinding.actPlanShowPartDWeekTv3.text = d3.toString() + "周"
    }

    private fun fillDataForPart3() {
        val planInfo = mPlanInfo ?: return

        val dataList = planInfo.exercisePlaceList
        // Stored place codes are mapped to the QaPlaceInfo with the same numValue. Codes with no
        // match are dropped, and a divider goes between consecutive matched places.
        val mList1 = ArrayList(dataList)
        // The full catalogue of place options; only entries whose numValue matches a stored code
        // are shown.
        val list2 = Answer5Binder.buildDataList()
        val newList = mutableListOf<Any>()
        run newList@{
            mList1.forEach { value ->
                val item = list2.find {
                    it.numValue == value
                } ?: return@forEach
                if (newList.isNotEmpty()) {
                    newList.add(DividerItem())
                }
                newList.add(item)
            }
        }

        // The adapter is attached here rather than in initViews, so the list gets it only when a
        // plan exists.
        mBinding.actPlanShowPartDRv.adapter = mPlaceAdapter
        mPlaceAdapter.setNewInstance(newList)
    }

    @SuppressLint("SetTextI18n")
    private fun fillDataForPart1() {
        val planInfo = mPlanInfo ?: return
        // 标签
        val cti = planInfo.currentEffectTagImg
        // Each tag image is loaded only when its URL is non-null; otherwise the view keeps
        // whatever its layout sets.
        if (cti != null) {
            Glide.with(this)
                .load(cti)
                .fallback(R.drawable.bg_common_zw_kuandeng_throw)
                .placeholder(R.drawable.bg_common_zw_kuandeng_throw)
                .error(R.drawable.bg_common_zw_kuandeng_throw)
                .into(mBinding.actPlanShowTagLeftVv)
        }
        val tari = planInfo.targetEffectTagImg
        if (tari != null) {
            Glide.with(this)
                .load(tari)
                .fallback(R.drawable.bg_common_zw_kuandeng_throw_gold)
                .placeholder(R.drawable.bg_common_zw_kuandeng_throw_gold)
                .error(R.drawable.bg_common_zw_kuandeng_throw_gold)
                .into(mBinding.actPlanShowTagRightVv)
        }

        // 轮播图
        bindViewFlipper()

        // 难度
        val diffBg = if (planInfo.currentDiff >= 0) {
            R.drawable.bg_act_plan_show_hot_down
        } else {
            R.drawable.bg_act_plan_show_hot_up
        }
        mBinding.actPlanShowHotLayout.setBackgroundResource(diffBg)
        mBinding.actPlanShowHotLeftDiffTv.text = planInfo.currentDiffText()
        mBinding.actPlanShowHotRightDiffTv.text = planInfo.targetDiffText()
        mBinding.actPlanShowWeightCurNumTv.text =
            NumberUtils.formatDoubleV1(planInfo.initialWeight) + "斤"
        // Each tips string is padded with one space on either side by wrapText.
        mBinding.actPlanShowWeightCurTipsTv.text = wrapText(planInfo.initialWeightTips)
        mBinding.actPlanShowWeightTarNumTv.text =
            NumberUtils.formatDoubleV1(planInfo.targetWeight) + "斤"
        mBinding.actPlanShowWeightTarTipsTv.text = wrapText(planInfo.targetWeightTips)
        mBinding.actPlanShowBmiCurNumTv.text = NumberUtils.formatDoubleV1(planInfo.bmi)
        mBinding.actPlanShowBmiCurTipsTv.text = wrapText(planInfo.bmiTips)
        mBinding.actPlanShowBmiTarNumTv.text = NumberUtils.formatDoubleV1(planInfo.targetBmi)
        mBinding.actPlanShowBmiTarTipsTv.text = wrapText(planInfo.targetBmiTips)

        // 按钮文字
        val edi = MySpUtils.getOnLineParamInfo() ?: return
        val btnText = edi.planShowBtnText ?: return
        mBinding.actPlanShowBtnOkTv.text = btnText
    }

    private fun bindViewFlipper() {
        val planInfo = mPlanInfo ?: return

        val actPlanShowShapeViewFlipper = mBinding.actPlanShowShapeViewFlipper

        // 裸露图
        val currentShapeImgList = planInfo.currentShapeImgList ?: return
        val targetShapeImgList = planInfo.targetShapeImgList ?: return
        if (currentShapeImgList.isEmpty() || targetShapeImgList.isEmpty()) {
            return
        }
        if (currentShapeImgList.size != targetShapeImgList.size) {
            return
        }

        val man = MySpUtils.getUserProfile().isMan()
        val placeholderLeft = if (man) {
            R.drawable.bg_placeholder_man_left
        } else {
            R.drawable.bg_placeholder_woman_left
        }
        val placeholderRight = if (man) {
            R.drawable.bg_placeholder_man_right
        } else {
            R.drawable.bg_placeholder_woman_right
        }
        for (i in currentShapeImgList.indices) {
            // Each page is a fresh item binding appended to the flipper. The left image is the
            // current shape and the right image is the target shape, each with gendered
            // placeholder, fallback and error drawables.
            val itemV = ItemPlanShowViewFlipperBinding.inflate(this.layoutInflater)
            actPlanShowShapeViewFlipper.addView(itemV.root)
            val currentShapeImg = currentShapeImgList[i]
            Glide.with(this)
                .load(currentShapeImg)
                .fallback(placeholderLeft)
                .placeholder(placeholderLeft)
                .error(placeholderLeft)
                .into(itemV.itemVfLeftIv)
            val targetShapeImg = targetShapeImgList[i]
            Glide.with(this)
                .load(targetShapeImg)
                .fallback(placeholderRight)
                .placeholder(placeholderRight)
                .error(placeholderRight)
                .into(itemV.itemVfRightIv)
        }
        if (actPlanShowShapeViewFlipper.childCount > 0) {
            actPlanShowShapeViewFlipper.startFlipping()
        }
    }

    private fun wrapText(text: String?) = " $text "

    private fun handClickByBtnBack() {
        // Opens QaByPubActivity with argument 2 only if it is not already in the activity stack,
        // and then always finishes this page.
        if (!ActivityUtils.isActivityExistsInStack(QaByPubActivity::class.java)) {
            this.startActivity(QaByPubActivity.createIntent(this, 2))
        }
        this.finish()
    }

    /**
     * The pending record is saved before the task starts, so it remains stored unless the upload
     * succeeds. Non-VIP users leave immediately: a close-all event, then VipOpenActivity with
     * OrderSource.FIRST, then finish. The upload keeps running in the background after that.
     */
    private fun handClickByBtnOK() {
        val planInfo = mPlanInfo ?: return
        val vipUser = isVipUser()
        MySpUtils.setNeedUploadPlanBean(TempCheckPlanBean(planInfo.id, checkedPlan))
        ThreadUtils.executeByIo(UploadPlanTask(planInfo.id, checkedPlan, vipUser, WeakReference(this)))
        if (vipUser) {
            this.showLoadingView()
        } else {
            this.sendCloseActivityEvent()
            this.startActivity(VipOpenActivity.createIntent(this, OrderSource.FIRST))
            this.finish()
        }
    }

    /**
     * Behaves like a radio group: only the tapped position gets the selected drawable, and
     * checkedPlan is updated inside that branch.
     */
    private fun handClickByCbIv(pos: Int) {
        val list = listOf(
            mBinding.actPlanShowPartDCbIv1,
            mBinding.actPlanShowPartDCbIv2,
            mBinding.actPlanShowPartDCbIv3,
        )
        for ((i, v) in list.withIndex()) {
            val resId = if (pos == i) {
                checkedPlan = pos + 1
                R.drawable.bg_act_plan_show_item_selected
            } else {
                R.drawable.bg_act_plan_show_item_normal
            }
            v.setImageResource(resId)
        }
    }

    private fun isVipUser() = UserInfo.isVip()

    /**
     * Runs only for VIP users after a successful upload. It broadcasts close-all, then
     * WHAT_PLAN_CREATE_NEW, and finally opens MainActivity with the "计划_关闭" argument.
     */
    private fun handOnUploadSuc() {
        this@PlanShowActivity.sendCloseActivityEvent()
        EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_PLAN_CREATE_NEW))
        this@PlanShowActivity.startActivity(
            MainActivity.createIntentByNormal(
                this@PlanShowActivity,
                "计划_关闭"
            )
        )
    }

    private fun sendCloseActivityEvent() {
        // The event is tagged with getLocation() through setFrom.
        EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_CLOSE_ALL_ACTIVITY).setFrom(getLocation()))
    }

    private fun handOnUploadFail() {
        MyToastUtils.showFailToast("获取失败~")
    }

    /**
     * A newPlanBigImg of 0 means the place has no picture, so the generic app drawable is shown
     * instead.
     */
    private class TmpPlaceInfoBinder : QuickItemBinder<QaPlaceInfo>() {
        override fun getLayoutId() = R.layout.item_act_plan_show_place

        override fun convert(holder: BaseViewHolder, data: QaPlaceInfo) {
            holder.setImageResource(
                R.id.itemPlanShowPlaceImgIv,
                if (data.newPlanBigImg == 0) {
                    R.drawable.bg_common_zw_app
                } else {
                    data.newPlanBigImg
                }
            )
            holder.setText(R.id.itemPlanShowPlaceNameTv, data.remark)
        }
    }

    /**
     * One flag per reported section. Each flag flips to true once and never resets, so every
     * section event is sent at most once per activity instance.
     */
    private val abT2LayoutIsVisible = AtomicBoolean(false)
    private val abT3LayoutIsVisible = AtomicBoolean(false)
    private val abT4LayoutIsVisible = AtomicBoolean(false)
    private val abT5LayoutIsVisible = AtomicBoolean(false)
    private val abT6LayoutIsVisible = AtomicBoolean(false)

    /**
     * Compares the viewport bottom in content coordinates (viewport height plus scrollY) with a
     * threshold line inside each section. That line is the section's top plus half its height,
     * plus the body layout's own top offset. Example: a viewport of 1800, body top 200, section
     * top 1500 and height 800 give a threshold of 2100, so the event fires once scrollY reaches
     * 300.
     */
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val screenH = mBinding.actPlanShowScrollView.height

        if (!abT2LayoutIsVisible.get()) {
            val bodyLayoutIsVisibleH = mBinding.actPlanShowBodyLayout.top
            val rbLayoutIsVisibleH = mBinding.actPlanShowRoundBorderLayout.height
            val t2LayoutHalfTop = mBinding.actPlanShowRoundBorderLayout.top
            val t2LayoutCenterVisibleH = screenH + scrollY
            val t2LayoutVisibleH =
                t2LayoutHalfTop + rbLayoutIsVisibleH / 2 + bodyLayoutIsVisibleH
            if (t2LayoutCenterVisibleH >= t2LayoutVisibleH) {
                UU.add(
                    EVENT_ID, "auto_plan_vs_view"
                )
                abT2LayoutIsVisible.set(true)
            }
        }

        if (!abT3LayoutIsVisible.get()) {
            val bodyLayoutIsVisibleH = mBinding.actPlanShowBodyLayout.top
            val bLayoutIsVisibleH = mBinding.actPlanShowPartBLayout.height
            val t3LayoutHalfTop = mBinding.actPlanShowPartBLayout.top
            val t3LayoutCenterVisibleH = screenH + scrollY
            val t3LayoutVisibleH =
                t3LayoutHalfTop + bLayoutIsVisibleH / 2 + bodyLayoutIsVisibleH
            if (t3LayoutCenterVisibleH >= t3LayoutVisibleH) {
                UU.add(
                    EVENT_ID, "auto_plan_slogan_view"
                )
                abT3LayoutIsVisible.set(true)
            }
        }

        if (!abT4LayoutIsVisible.get()) {
            val bodyLayoutIsVisibleH = mBinding.actPlanShowBodyLayout.top
            val cLayoutIsVisibleH = mBinding.actPlanShowPartCLayout.height
            val t4LayoutHalfTop = mBinding.actPlanShowPartCLayout.top
            val t4LayoutCenterVisibleH = screenH + scrollY
            val t4LayoutVisibleH =
                t4LayoutHalfTop + cLayoutIsVisibleH / 2 + bodyLayoutIsVisibleH
            if (t4LayoutCenterVisibleH >= t4LayoutVisibleH) {
                UU.add(
                    EVENT_ID, "auto_plan_preview_view"
                )
                abT4LayoutIsVisible.set(true)
            }
        }

        if (!abT5LayoutIsVisible.get()) {
            val bodyLayoutIsVisibleH = mBinding.actPlanShowBodyLayout.top
            val dLayoutIsVisibleH = mBinding.actPlanShowPartDLayout.height
            val t5LayoutHalfTop = mBinding.actPlanShowPartDLayout.top
            val t5LayoutCenterVisibleH = screenH + scrollY
            val t5LayoutVisibleH =
                t5LayoutHalfTop + dLayoutIsVisibleH / 2 + bodyLayoutIsVisibleH
            if (t5LayoutCenterVisibleH >= t5LayoutVisibleH) {
                UU.add(
                    EVENT_ID, "auto_plan_item_view"
                )
                abT5LayoutIsVisible.set(true)
            }
        }

        // Uses the full height of the PartB layout instead of half. This threshold therefore sits
        // at that layout's bottom edge and is reached later than the slogan check, which measures
        // the same layout.
        if (!abT6LayoutIsVisible.get()) {
            val bodyLayoutIsVisibleH = mBinding.actPlanShowBodyLayout.top
            val bLayoutIsVisibleH = mBinding.actPlanShowPartBLayout.height
            val t6LayoutHalfTop = mBinding.actPlanShowPartBLayout.top
            val t6LayoutCenterVisibleH = screenH + scrollY
            val t6LayoutVisibleH =
                t6LayoutHalfTop + bLayoutIsVisibleH / 1 + bodyLayoutIsVisibleH
            if (t6LayoutCenterVisibleH >= t6LayoutVisibleH) {
                UU.add(
                    EVENT_ID, "auto_plan_result_view"
                )
                abT6LayoutIsVisible.set(true)
            }
        }
    }

    /**
     * Dividers carry no data, so convert has nothing to bind and only the layout is inflated.
     */
    private class TempPlaceEmptyHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId() = R.layout.item_nb_divider
        override fun convert(holder: BaseViewHolder, data: DividerItem) {
            // Nothing
        }
    }

}
