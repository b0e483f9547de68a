/*
 * Drives the "mine" tab. It shows the stored user's profile, join-day count and membership state,
 * two completion counters loaded from the server, and a short list of extra actions. initViews
 * wires the click listeners, starts the user-info and sport-stat requests, then fills the list,
 * and each request brackets itself with startReq and stopReq. Request results and bus events feed
 * updateViewsByUser, which reads the user from MySpUtils rather than from the response, and
 * updateViewsBySportStatInfo, which reads curSportStatInfo. Clicks on the header, counters and
 * list rows record a UU event under one event id and open the matching screen when the fragment is
 * attached.
 */
package cn.elnelix.jfyd.fg

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.annotation.DrawableRes

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.AboutUSActivity
import cn.elnelix.jfyd.activity.LoginActivity
import cn.elnelix.jfyd.activity.MyCourseLstActivity
import cn.elnelix.jfyd.activity.MyPlanLstActivity
import cn.elnelix.jfyd.activity.UserInfoActivity
import cn.elnelix.jfyd.activity.VipOpenActivity
import cn.elnelix.jfyd.activity.WebViewActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabMineBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.SportStatInfo
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.model.video.VideoHelper
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.bumptech.glide.Glide
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class TabMineFragment : SuperFragment<FgTabMineBinding>(), View.OnClickListener, OnItemClickListener {
    override fun inflateViewBinding(): FgTabMineBinding{
        return  FgTabMineBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last stats from getSportStatInfo and stays null until the first success; while it
     * is null the counter views keep whatever text they already had.
     */
    private var curSportStatInfo: SportStatInfo? = null

    companion object {
        private const val EVENT_ID = "auto_person"
        /**
         * Counter used only to hand out distinct row ids at class load: feedback gets 1, clear
         * cache 2 and about us 3, in declaration order. onItemClick compares against these ids, so
         * they must stay unique.
         */
        private val NUM: AtomicInteger = AtomicInteger(0)

        private val ITEM_ID_BY_FEEDBACK = NUM.incrementAndGet()
        private val ITEM_ID_BY_CLEAR_CACHE = NUM.incrementAndGet()
        private val ITEM_ID_BY_ABOUT_US = NUM.incrementAndGet()
    }

    // 仅在调试模式下实际删除缓存文件
    private fun clearCache() {
        // launchStart takes a work block and a result block. The work block returns true even when
        // deletion throws, because the catch only logs, so the result block receives true whenever
        // the work block completes.
        launchStart({
            try {
                if (AppConstants.isDebugMode) {
                    FileUtils.deleteAllInDir(AppConstants.cacheDir)
                    // buildVideoPath("test") is used only to reach the folder that holds video
                    // files; the parentFile of that path is the directory that gets emptied.
                    FileUtils.deleteAllInDir(File(VideoHelper.buildVideoPath("test")).parentFile)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "clearCache(),缓存清理失败,errMsg=" + e.message)
            }
            true
        }, {
            if (it == true) {
                MyToastUtils.showSucToast("清除成功~")
            }
        })
    }

    /**
     * Lazy, so the binders are registered once, on first use in fillAdapterData. Rows are matched
     * to binders by their class, MineItemInfo or DividerItem.
     */
    private val mAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(MineItemInfo::class.java, MineItemInfoBinder())
            addItemBinder(DividerItem::class.java, TempDividerBinder())
        }
    }

    /**
     * Builds three action rows with a divider between each pair, five entries in all. Positions 1
     * and 3 are dividers, which onItemClick skips through its type check.
     */
    private fun fillAdapterData() {
        mBinding.fgMineRv.setAdapter(mAdapter)
        val lst = ArrayList<Any>()

        lst.add(MineItemInfo(ITEM_ID_BY_FEEDBACK, R.drawable.ic_feedback, "意见反馈"))
        lst.add(DividerItem())

        lst.add(MineItemInfo(ITEM_ID_BY_CLEAR_CACHE, R.drawable.ic_clear_cache, "清理缓存"))
        lst.add(DividerItem())

        lst.add(MineItemInfo(ITEM_ID_BY_ABOUT_US, R.drawable.ic_about_us, "关于我们"))
        mAdapter.setNewInstance(lst)
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * A temporary user is sent to login, while a null user or a real one goes to the user info
     * page. Nothing happens when the fragment is detached.
     */
    private fun handClickByLogin() {
        val activity = this.activity
        if (activity != null) {
            val user = MySpUtils.getUser()
            if (user != null && user.isTempUser) {
                UU.add(EVENT_ID, "auto_person_login_click")
                startActivity(LoginActivity.createIntent(activity))
            } else {
                UU.add(EVENT_ID, "auto_person_account_click")
                startActivity(UserInfoActivity.createIntent(activity))
            }
        }
    }

    /**
     * Login success refreshes both the header and the stats. An uploaded sport record changes only
     * the stats, and a payment changes only the membership text, so only the user views are
     * redrawn.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.WHAT_LOGIN_SUC) {
            updateViewsByUser("登录成功")
            startLoadSportStatInfo("executeEvent()_登录成功")
        } else if (evt.what == WhatHelper.WHAT_SPORT_RECORD_UPLOAD_SUC) {
            startLoadSportStatInfo("executeEvent()_运动记录上报成功")
        } else if (evt.what == WhatHelper.WHAT_PAY_SUC) {
            updateViewsByUser("支付成功")
        }
    }

    /**
     * from is only logged, to tell callers apart. On error a log line is written and
     * curSportStatInfo keeps its old value.
     */
    private fun startLoadSportStatInfo(from: String) {
        LogUtil.i(TAG, "startLoadSportStatInfo(),from=" + from)
        startReq()
        launchStart({
            HttpService.getSportStatInfo()
        }, {
            curSportStatInfo = it
            updateViewsBySportStatInfo()
        }, {
            LogUtil.e(TAG, "startLoadSportStatInfo_err(),errMsg=" + it.message)
        }, complete = {
            stopReq()
        })
    }

    /**
     * The success block only signs in analytics with the user id. The views are refreshed in
     * complete, which runs whether or not the request succeeded, using the user already stored by
     * MySpUtils.
     */
    private fun startLoadUserInfo() {
        startReq()
        launchStart({
            HttpService.loadUserInfo()
        }, {
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=" + it?.isVip)
            if (it != null) {
                MobclickAgent.onProfileSignIn(it.userId)
            }
        }, complete = {
            stopReq()
            updateViewsByUser("刷新用户")
        })
    }


    private fun updateViewsBySportStatInfo() {
        if (curSportStatInfo != null) {
            mBinding.fgMineItemLeftNumTv.text = curSportStatInfo!!.planCompleteCount.toString()
            mBinding.fgMineItemRightNumTv.text = curSportStatInfo!!.courseCompleteCount.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViewsByUser(from: String) {
        LogUtil.i(TAG, "updateViewsByUser(),from=" + from)
        // With no stored user the whole header is left untouched.
        val user = MySpUtils.getUser() ?: return

        // 1.设置 nickName
        mBinding.fgMineUserNickNameTv.text = user.nickNameText
        mBinding.fgMineValueIdTv.text = "UID：" + user.userNumber

        // 2.1 加入已有不同颜色
        val day = DateUtils.getDayDiffer(user.createDate, System.currentTimeMillis()).coerceAtLeast(0)
        SpanUtils.with(mBinding.fgMineTopJoinNumTv)
            .append("加入" + getString(com.umeng.umzid.R.string.app_name) + "已 ")
            .append((day + 1).toString())
            .setBold().setFontSize(16, true)
            .setForegroundColor(Color.parseColor("#E6A6E3"))
            .append(" 天")
            .create()
        // 3.会员信息
        val vipUser = user.isVip
        // Lifetime membership is checked before isVip, so a lifetime member gets "会员权益" even if
        // isVip is also true. Other members see their end date and a renew label, and non-members
        // see a promotional line.
        if (user.isLongVip) {
            mBinding.fgMineVipTipsTv.text = "永久会员"
            mBinding.fgMineVipBtnTv.text = "会员权益"
        } else if (vipUser) {
            mBinding.fgMineVipTipsTv.text = user.vipEndDateText()
            mBinding.fgMineVipBtnTv.text = "立即续费"
        } else {
            mBinding.fgMineVipTipsTv.text = "享受专业瘦身计划及课程"
            mBinding.fgMineVipBtnTv.text = "限时优惠"
        }
        // 4、头像
        val iconUrl = user.userIconUrl
        // The same gendered default image is used as fallback, placeholder and error, so an empty
        // url, a slow load or a failed load all show it.
        val errDrawableRes = if (MySpUtils.getHealthInfo().isMan()) R.drawable.ic_man else R.drawable.ic_woman
        if (iconUrl.isNullOrEmpty()) {
            mBinding.fgMineUserIv.setImageResource(errDrawableRes)
        } else {
            Glide.with(this).load(iconUrl).fallback(errDrawableRes).placeholder(errDrawableRes).error(errDrawableRes).into(mBinding.fgMineUserIv)
        }
        // 5、点击登陆
        val user2 = MySpUtils.getUser()
        if (user2 != null && user2.isTempUser) {
            mBinding.fgMineRightArrowIv.visibility = View.GONE
            mBinding.fgMineBtnLoginTv.visibility = View.VISIBLE
        } else {
            mBinding.fgMineRightArrowIv.visibility = View.VISIBLE
            mBinding.fgMineBtnLoginTv.visibility = View.GONE
        }
    }

    override fun initViews() {
        UU.add(EVENT_ID, "auto_person_view")

        mBinding.fgMineTopCardLayout.setOnClickListener(this)
        mBinding.fgMineHotByLoginClickVv.setOnClickListener(this)
        mBinding.fgMineItemLeftLayout.setOnClickListener(this)
        mBinding.fgMineItemRightLayout.setOnClickListener(this)
        mBinding.fgMineValueIdCopyTv.setOnClickListener(this)

        startLoadUserInfo()
        startLoadSportStatInfo("initViews()")

        fillAdapterData()
    }

    /**
     * The member card's current label text is sent with the click event, so the event records
     * which of the three labels the user saw.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.fgMineTopCardLayout) { // 充值
            val vipText = mBinding.fgMineVipBtnTv.text.toString()
            UU.add(EVENT_ID, "auto_person_member_click", vipText)

            val activity = this@TabMineFragment.activity
            if (activity != null) {
                startActivity(VipOpenActivity.createIntent(activity, OrderSource.USER_CENTER))
            }
        } else if (v === mBinding.fgMineHotByLoginClickVv) {
            handClickByLogin()
        } else if (v === mBinding.fgMineItemLeftLayout) {
            val activity = this@TabMineFragment.activity
            if (activity != null) {
                UU.add(EVENT_ID, "auto_person_plan_click")
                startActivity(MyPlanLstActivity.createIntent(activity))
            }
        } else if (v === mBinding.fgMineItemRightLayout) {
            val activity = this@TabMineFragment.activity
            if (activity != null) {
                UU.add(EVENT_ID, "auto_person_course_click")
                startActivity(MyCourseLstActivity.createIntent(activity))
            }
        } else if (v === mBinding.fgMineValueIdCopyTv) {
            // Copies the whole displayed text, including the "UID：" prefix.
            ClipboardUtils.copyText(mBinding.fgMineValueIdTv.text.toString())
            MyToastUtils.showSucToast("复制成功~")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Divider rows fail the cast and are ignored, and a detached fragment also does nothing.
        val info = mAdapter.getItem(position) as? MineItemInfo ?: return
        val activity = this.activity ?: return
        val itemId = info.itemId
        if (itemId == ITEM_ID_BY_ABOUT_US) {
            UU.add(EVENT_ID, "auto_person_about_click")
            startActivity(AboutUSActivity.createIntent(activity))
        } else if (itemId == ITEM_ID_BY_FEEDBACK) {
            UU.add(EVENT_ID, "auto_person_feedback_click")
            val url = "https://support.qq.com/product/YOUR_PRODUCT_ID"
            startActivity(WebViewActivity.createIntent(activity, url, "意见反馈"))
        } else if (itemId == ITEM_ID_BY_CLEAR_CACHE) {
            UU.add(EVENT_ID, "auto_person_clear_click")
            clearCache()
        }
    }

    /**
     * Divider rows bind no data; their look comes from the item_home_step layout alone.
     */
    private class TempDividerBinder: QuickItemBinder<DividerItem>() {
        override fun convert(holder: BaseViewHolder, data: DividerItem) {
            //no op
        }

        override fun getLayoutId(): Int {
            return R.layout.item_home_step
        }

    }

    /**
     * itemId ties a row to its click branch in onItemClick, while icon and title are bound to the
     * row views by MineItemInfoBinder.
     */
    private data class MineItemInfo(
        var itemId: Int,
        @DrawableRes
        var icon: Int,
        var title: String
    )

    private class MineItemInfoBinder  : QuickItemBinder<MineItemInfo>() {
        override fun getLayoutId(): Int {
            return R.layout.item_mine_more
        }

        override fun convert(holder: BaseViewHolder, data: MineItemInfo) {
            holder.setImageResource(R.id.item_mine_more_icon_iv, data.icon)
            holder.setText(R.id.item_mine_more_title_tv, data.title)
        }

    }

}
