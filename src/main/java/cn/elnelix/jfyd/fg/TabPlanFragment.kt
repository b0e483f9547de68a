/*
 * Runs a plan home tab that loads the user's plan from the network, falling back to MySpUtils when
 * the request throws. It builds a 61-day horizontal date strip centred on today. For the selected
 * date it shows either that day's time-slot nodes with their courses, or one of the five tip
 * layouts A to E. startLoadPlanInfo stores curPlanInfo and hands it to the date adapter,
 * initDateAdapter then sets curDateInfo, and handResponseByPlanInfo starts the node and
 * health-record loads; those loads read both fields, so this order must hold. Date taps, the today
 * button, tip buttons and bus events all lead back into startLoadNodeInfoLst or startLoadPlanInfo.
 */
package cn.elnelix.jfyd.fg

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.BodyCirRecordActivity
import cn.elnelix.jfyd.activity.CourseDetailActivity
import cn.elnelix.jfyd.activity.MyPlanLstActivity
import cn.elnelix.jfyd.activity.MySceneLstActivity
import cn.elnelix.jfyd.activity.QaByPubActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabPlanBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.dpInt
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.fc.NodeInfo
import cn.elnelix.jfyd.model.fc.SceneInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.DateInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.WeekInfoResult
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.media2.ViewSizeUtils
import com.bumptech.glide.Glide
import cn.elnelix.jfyd.widget.CenterLayoutManager
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabPlanFragment : SuperFragment<FgTabPlanBinding>(), View.OnClickListener,
    OnItemClickListener {

    companion object {
        const val EVENT_ID = "auto_home"
        /**
         * Index of today inside the 61-entry date list built by initDateAdapter, which starts 30
         * days before today. The today button and DateRvScrollListener compare scroll positions
         * against it.
         */
        private const val todayPos = 30
    }

    /**
     * Holds the outer node list. Its items alternate between NodeInfo and DividerItem, and each
     * type gets its own binder.
     */
    private val mNodeInfoAdapter by lazy {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(NodeInfo::class.java, NodeInfoBinder())
        adapter.addItemBinder(DividerItem::class.java, ChildDividerBinder())
        return@lazy adapter
    }

    /**
     * Position of the last scrollToTargetPosition call. It is the start point for the next smooth
     * scroll, and onClick uses it to tell whether the strip already sits on today.
     */
    private var mDateLastIndexPos = 0
    private val mDateInfoAdapter by lazy(DateInfoAdapterFactory)
    /**
     * Latest health record shown on screen. The score-layout click opens BodyCirRecordActivity
     * only when this is non-null.
     */
    private var mHealthRecordInfo: HealthRecordInfo? = null
    /**
     * Plan in use; null means no plan, and handResponseByPlanInfo then shows tip layout E. It is
     * replaced on every startLoadPlanInfo success.
     */
    private var curPlanInfo: PlanInfo? = null
    /**
     * Currently checked date cell, written by initDateAdapter and scrollToTargetPosition.
     * startLoadNodeInfoLst, the course change request and the add-exercise-day button all read it.
     */
    private var curDateInfo: DateInfo? = null
    /**
     * Kept so scroll calls can switch slow mode and smooth-scroll after initDateAdapter installs
     * it; it stays null until then, so the ?. calls do nothing before that.
     */
    private var mDateLayoutManager: CenterLayoutManager? = null

    private var curWeekPos = 0
    private var totalWeekCount = 0
    private var freeDayCount = 0

    override fun inflateViewBinding(): FgTabPlanBinding {
        return FgTabPlanBinding.inflate(layoutInflater)
    }

    /**
     * Runs inside the launchStart block. If the end date is not after the start date, it logs the
     * problem, passes it to UU.add and returns early. Otherwise it only logs both dates, on
     * Dispatchers.IO.
     */
    private suspend fun checkPlanIsValid(plan: PlanInfo) {
        if (plan.endDate <= plan.startDate) {
            LogUtil.e(TAG, "checkPlanIsValid(),结束日期小于了开始日期")
            UU.add("auto_error", "auto_error_plan_invalid",
                "结束日期小于了开始日期")
            return
        }
        withContext(Dispatchers.IO) {
            LogUtil.i(TAG, "checkPlanIsValid(),startDate=${plan.startDate},endDate=${plan.endDate}")
        }
    }

    private fun handBtnByAddExerciseDay(selDate: Long) {
        // Carries the server result from the UI callback to the finally block, where the plan is
        // reloaded only if addExerciseDay returned true. stopReq runs after the reload starts.
        val ab = AtomicBoolean(false)
        // The matching stopReq comes from AddExerciseDayDone when the request finishes, not from
        // this method.
        startReq()
        // addExerciseDay runs in the block with the chosen date, and AddExerciseDayResultHandler
        // writes its result into ab. Errors only log and show a toast; the plan is not reloaded on
        // that path.
        launchStart<Boolean>(
            block = {
                return@launchStart addExerciseDay(selDate)
            },
            success = AddExerciseDayResultHandler(ab),
            error = {
                LogUtil.e(TAG, "handBtnByAddExerciseDay(),errMsg=${it.message}")
                MyToastUtils.showFailToast("添加出错~")
            },
            complete = AddExerciseDayDone(ab, this)
        )
    }

    private fun handBtnByChangePlanCourse(courseInfo: CourseInfo, sceneInfo: SceneInfo) {
        // Paired with stopReq in the complete callback, so it is released on both success and
        // error.
        startReq()
        val params = LinkedHashMap<String, Any>()
        params["courseId"] = courseInfo.id
        params["exercisePlace"] = courseInfo.exercisePlace
        params["exerciseScene"] = sceneInfo.exerciseScene
        // Falls back to the current time when no date cell has been selected yet.
        params["date"] = curDateInfo?.timeMillis ?: System.currentTimeMillis()
        launchStart<CourseInfo>(
            block = {
                return@launchStart changePlanCourse(params)
            },
            success = {
                if (it != null) {
                    MyToastUtils.showSucToast("更换成功~")
                    startLoadNodeInfoLst("更换课程")
                } else {
                    MyToastUtils.showFailToast("更换失败~")
                }
            },
            error = {
                LogUtil.e(TAG, "handBtnByChangePlanCourse(),errMsg=${it.message}")
                MyToastUtils.showFailToast("更换出错~")
            },
            complete = {
                stopReq()
            }
        )

    }

    private fun handResponseByPlanInfo() {
        // No plan: only tip layout E is shown and the more icon is hidden. The date strip and node
        // list are left as they are.
        if (curPlanInfo == null) {
            LogUtil.e(TAG, "handResponseByPlanInfo(),curPlanInfo is null")
            showTargetView(mBinding.fgPlanSceneTipsELayout)
            mBinding.fgPlanMoreIv.visibility = View.INVISIBLE
            return
        }
        if (mBinding.fgPlanMoreIv.visibility != View.VISIBLE) {
            mBinding.fgPlanMoreIv.visibility = View.VISIBLE
        }
        val planInfo = curPlanInfo ?: return
        // Stops before touching views or starting requests when the fragment is not attached or is
        // being removed, since the callback can arrive after that.
        if (!isAdded) {
            LogUtil.e(TAG, "handResponseByPlanInfo(),has not attached yet")
            return
        }
        //如果当前的页面已经结束~
        if (isDetached || isRemoving) {
            LogUtil.e(TAG, "handResponseByPlanInfo(),isDetached or isRemoveing")
            return
        }
        LogUtil.i(TAG, "handResponseByPlanInfo(),start")
        val startDate = planInfo.startDate
        val endDate = planInfo.endDate
        // Repeats the date-order check from checkPlanIsValid. An invalid range leaves the views
        // untouched and starts no loads.
        if (endDate <= startDate) {
            LogUtil.e(TAG, "handResponseByPlanInfo(),结束日期小于开始时期~")
            return
        }
        // The week breakdown is rebuilt from the plan's start and end dates on every plan load.
        val weekResultV = WeekInfoResult.buildWeekInfoResultLst(startDate, endDate)
        val weeKResultLst = weekResultV.weekInfoResultLst
        curWeekPos = weekResultV.indexOfWeekByCurDate
        totalWeekCount = weeKResultLst.size
        freeDayCount = weekResultV.freeDayCount
        // Fills the header first, then starts the node and health-record requests, both tagged as
        // the first load.
        updateViewsByPlanInfo()
        startLoadNodeInfoLst("首次")
        startLoadHealthRecordInfo("首次")
    }

    /**隐藏today控件~*/
    private fun hideTodayView() {
        mBinding.fgPlanTodayTv.visibility = View.INVISIBLE
    }

    /**初始化日期*/
    private fun initDateAdapter() {
        // The strip is built only once. Later plan loads only repaint the existing cells so they
        // pick up the new adapter planInfo, and the selected date is kept.
        if (mDateInfoAdapter.itemCount > 0) {
            mDateInfoAdapter.notifyDataSetChanged()
            return
        }
        let {
            // An 8dp-wide header and footer pad both ends of the strip. DateInfoAdapter subtracts
            // these 16dp when it sizes each cell.
            val params = LinearLayout.LayoutParams(8f.dpInt,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            val headerView: View =
                LayoutInflater.from(context).inflate(R.layout.fg_main_date_hor_header, null)
            headerView.layoutParams = params
            mDateInfoAdapter.addHeaderView(headerView, 0, 0)
        }
        let {
            val params = LinearLayout.LayoutParams(8f.dpInt,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            val footerView: View =
                LayoutInflater.from(context).inflate(R.layout.fg_main_date_hor_footer, null)
            footerView.layoutParams = params
            mDateInfoAdapter.addFooterView(footerView, 0, 0)
        }
        mBinding.fgPlanDateRv.adapter = mDateInfoAdapter
        mDateInfoAdapter.setOnItemClickListener(this)
        let {
            val tmpLst = ArrayList<DateInfo>()
            val calendar = Calendar.getInstance()
            // Starts 30 days back, so indices 0..60 cover today minus 30 through today plus 30,
            // with today at index 30 (todayPos).
            calendar.add(Calendar.DATE, -30)
            var needScrollPos = todayPos
            for (index in 0..60) {
                val dateInfo = DateInfo(calendar.timeInMillis)
                // Only today starts checked, so on the first build curDateInfo is today's cell
                // before any node load runs.
                dateInfo.checked = (index == todayPos)
                if (dateInfo.checked)  {
                    curDateInfo = dateInfo
                    needScrollPos = index
                }
                tmpLst.add(dateInfo)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            mDateInfoAdapter.setNewInstance(tmpLst)
            LogUtil.i(TAG, "initDateAdapter(),end,tmpLst.size()=${tmpLst.size},needScrollPos=$needScrollPos")

            //设置日期为当天~
            mBinding.fgPlanDateRv.let { rv ->
                //开始滑动
                mDateLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rv.layoutManager = mDateLayoutManager
                // scrollToPosition jumps straight to today. The post below then runs the centring
                // scroll after the first layout pass, when item views exist.
                rv.scrollToPosition(needScrollPos)
                // Gets the fragment through a WeakReference, so the listener does not hold the
                // fragment strongly.
                rv.addOnScrollListener(DateRvScrollListener(mDateInfoAdapter, WeakReference(this)))
                rv.post {
                    // Slow mode is off for this first scroll, so today is reached without the slow
                    // animation used for user taps.
                    mDateLayoutManager?.setSlowModeEnable(false)
                    scrollToTargetPosition(needScrollPos)
                }
            }
        }
    }

    /**滚动到指定位置~*/
    private fun scrollToTargetPosition(position: Int) {
        // The lazy adapter is never null, so this guard never returns early.
        val adapter = mDateInfoAdapter ?: return
        val itemCount = adapter.data.size
        //选中当前项
        for (index in 0 until itemCount) {
            val item = adapter.getItem(index) ?: continue
            if (item is DateInfo) {
                item.checked = index == position
                if (item.checked) {
                    curDateInfo = item
                }
            }
        }
        // Scrolls from the previous position to the new one; the position is then saved for the
        // next call.
        mDateLayoutManager?.smoothScrollToPosition(mBinding.fgPlanDateRv, RecyclerView.State(),
            mDateLastIndexPos, position)
        mDateLastIndexPos = position
        // A full refresh is needed because both the old and the new checked cell must be redrawn.
        adapter.notifyDataSetChanged()
        LogUtil.i(TAG, "scrollToTargetPosition(),pos=${position}")
    }

    /**显示更多~*/
    private fun showMoreDialog() {
        val planLoc = intArrayOf(0, 0)
        // planLoc[1] is the icon's y coordinate in the window. The dialog gets a 20dp offset and
        // that y plus 14dp as its position.
        mBinding.fgPlanMoreIv.getLocationInWindow(planLoc)
        val planIconX1 = planLoc[1]
        val surPlusX = 20f.dpInt
        val dialogF = DialogPlanMoreFragment.create(childFragmentManager, surPlusX,
            planIconX1 + 14f.dpInt)
        dialogF.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDisplayed() {
                super.onDisplayed()
            }

            override fun onDismissed(bundle: Bundle) {
                super.onDismissed(bundle)
            }

            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                super.onBtnClick(btnType, result)
                // BTN_1 opens the plan list and BTN_2 the scene list, each only while the fragment
                // has an activity. Other buttons do nothing.
                when (btnType) {
                    ButtonType.BTN_1 -> {
                        activity?.let {
                            UU.add(EVENT_ID, "auto_home_my_plan_click")
                            startActivity(MyPlanLstActivity.createIntent(it))
                        }
                    }
                    ButtonType.BTN_2 -> {
                        activity?.let {
                            UU.add(EVENT_ID, "auto_home_time_click")
                            startActivity(MySceneLstActivity.createIntent(it))
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        dialogF.startShow()
    }

    /**显示target~*/
    private fun showTargetView(targetView: View?) {
        // Layouts A to E share one slot. The target becomes VISIBLE and every other one GONE;
        // passing null hides all five so the node list shows alone.
        val views = listOf(mBinding.fgPlanSceneTipsALayout, mBinding.fgPlanSceneTipsBLayout,
            mBinding.fgPlanSceneTipsCLayout, mBinding.fgPlanSceneTipsDLayout,
            mBinding.fgPlanSceneTipsELayout)
        for (item in views) {
            item.visibility = if (item === targetView) View.VISIBLE else View.GONE
        }

        // Only layouts A, B and C are passed to UU.add when shown; D (retry) and E (no plan) are
        // not.
        if (targetView === mBinding.fgPlanSceneTipsCLayout) {
            UU.add(EVENT_ID, "auto_home_today_view")
        } else if (targetView === mBinding.fgPlanSceneTipsALayout) {
            UU.add(EVENT_ID, "auto_home_new_plan_view")
        } else if (targetView === mBinding.fgPlanSceneTipsBLayout) {
            UU.add(EVENT_ID, "auto_home_not_plan_view")
        }
    }

    /**显示today控件~*/
    private fun showTodayView() {
        mBinding.fgPlanTodayTv.visibility = View.VISIBLE
    }

    private fun startLoadHealthRecordInfo(from: String) {
        LogUtil.i(TAG, "startLoadHealthRecordInfo(),from=${from}")
        // Paired with stopReq in complete. A null result or an error leaves the previous numbers
        // on screen.
        startReq()
        launchStart<HealthRecordInfo?>(
            block = {
                return@launchStart loadHealthRecordInfo()
            },
            success = {
                if (it != null) {
                    updateViewsByHealthRecordInfO(it)
                }
            },
            error = {
                LogUtil.e(TAG, "startLoadHealthRecordInfo(),errMsg=${it.message}")
            },
            complete = {
                stopReq()
            }
        )
    }

    /**
     * @param from 调用的来源~
     * @param callType 调用的类型，多数是首次，目前只有一种时点击calendar
     */
    private fun startLoadNodeInfoLst(from: String, callType: Int = 0) {
        // Needs both a selected date and a plan; if either is missing it only logs, leaving the
        // current views in place.
        val dateInfo = curDateInfo
        if (dateInfo == null) {
            LogUtil.e(TAG, "startLoadNodeInfoLst(),from=${from},dateInfo is null")
            return
        }
        val planInfo = curPlanInfo
        if (planInfo == null) {
            LogUtil.e(TAG, "startLoadNodeInfoLst(),from=${from},planInfo is null")
            return
        }
        val selDate = dateInfo.timeMillis
        // Inside the plan window, a day counts as a training day only if its Calendar.DAY_OF_WEEK
        // (Sunday is 1, Saturday is 7) is in the list made from the plan's exerciseDaysList.
        if (planInfo.isBetweenOfStartDateAndEndDate(selDate)) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selDate
            val javaDayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val dayLst = UserProfile.toJavaDayOfWeekLst(planInfo.exerciseDaysList)
            if (!dayLst.contains(javaDayOfWeek)) {
                LogUtil.e(TAG, "startLoadNodeInfoLst_A2(),from=${from},今天是休息日")
                // Rest day: tip layout C, whose button adds this date as an exercise day, and an
                // empty node list. No request is sent.
                showTargetView(mBinding.fgPlanSceneTipsCLayout)
                mNodeInfoAdapter.setNewInstance(ArrayList())

                // callType 1 marks a tap on the date strip, the only caller that passes it. Each
                // branch below then calls UU.add with its own label.
                if (callType == 1) {
                    UU.add(EVENT_ID, "auto_home_acalendar_click", "休息日")
                }
                return
            }
            LogUtil.i(TAG, "startLoadNodeInfoLst_A1(),from=${from}")
            // Training day: all tip layouts are hidden before the request, so a stale retry view
            // does not stay on top of the list.
            showTargetView(null)
            if (callType == 1) {
                UU.add(EVENT_ID, "auto_home_acalendar_click", "训练日")
            }
            LogUtil.i(TAG, "startLoadNodeInfoLst_begin(),from=${from}")
            startReq()
            launchStart<List<NodeInfo>>(
                block = {
                    return@launchStart loadNodeInfoLst(selDate)
                },
                success = {
                    hideRetryView()
                    if (it != null) {
                        // Builds an interleaved list: each node that passes isValid is added,
                        // followed by a DividerItem unless its index is the last in the response.
                        val tmpLst = ArrayList<Any>()
                        var validCount = 0
                        it.forEachIndexed { index, nodeInfo ->
                            //过滤非法数据
                            if (nodeInfo.isValid()) {
                                tmpLst.add(nodeInfo)
                                validCount++
                                if (index != it.size - 1) {
                                    tmpLst.add(DividerItem())
                                }
                            }
                        }
                        //显示异常
                        if (validCount < it.size) {
                            MyToastUtils.showFailToast("服务器返回的数据异常~")
                        }
                        mNodeInfoAdapter.setNewInstance(tmpLst)
                    }
                },
                error = {
                    showRetryView()
                    mNodeInfoAdapter.setNewInstance(ArrayList())
                    LogUtil.e(TAG, "startLoadNodeInfoLst_error(),errMsg=${it.message}")
                },
                pre = NodeInfoLoadDone,
                complete = {
                    LogUtil.i(TAG, "startLoadNodeInfoLst_end(),from=${from}")
                    stopReq()
                }
            )
        } else {
            // Dates are formatted as yyyyMMdd and parsed to Int, so comparing the numbers matches
            // calendar-day order and ignores the time of day.
            val currentDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd").toInt()
            val endDate = DateUtils.formatDate(planInfo.endDate, "yyyyMMdd").toInt()
            val startDate = DateUtils.formatDate(planInfo.startDate, "yyyyMMdd").toInt()
            //训练已经结束
            if (currentDate > endDate || currentDate < startDate) {
                LogUtil.i(TAG, "startLoadNodeInfoLst_A3(),from=${from},计划已结束")
                showTargetView(mBinding.fgPlanSceneTipsALayout)
                if (callType == 1) {
                    UU.add(EVENT_ID, "auto_home_acalendar_click", "已结束")
                }
            } else {
                // Today is inside the plan but the tapped date is not: A when the plan is
                // completed, otherwise B.
                showTargetView(
                    if (planInfo.isCompleted()) {
                        mBinding.fgPlanSceneTipsALayout
                    } else {
                        mBinding.fgPlanSceneTipsBLayout
                    }
                )
                LogUtil.i(TAG, "startLoadNodeInfoLst_A4(),from=${from},非计划时间")
                if (callType == 1) {
                    UU.add(EVENT_ID, "auto_home_acalendar_click", "计划外")
                }
            }
            // Outside the plan window no node request is made, so the list is emptied directly.
            mNodeInfoAdapter.setNewInstance(ArrayList())
        }
    }

    /**开始加载plan相关的数据~
     * from 加载来源的描述*/
    internal fun startLoadPlanInfo(from: String) {
        LogUtil.i(TAG, "startLoadPlanInfo(),from=$from")
        startReq()
        launchStart<PlanInfo?>(
            block = {
                val tmpPlanInfo = try {
                    HttpService.getPlanInfo()
                } catch (e: Exception) {
                    MySpUtils.getPlanInfo()
                }
                if (tmpPlanInfo != null) {
                    checkPlanIsValid(tmpPlanInfo, this@TabPlanFragment)
                }
                return@launchStart tmpPlanInfo
            },
            success = {
                curPlanInfo = it
                mDateInfoAdapter.planInfo = curPlanInfo
                initDateAdapter()
                handResponseByPlanInfo()
            },
            complete = {
                stopReq()
            }
        )
    }

    private fun updateViewsByHealthRecordInfO(info: HealthRecordInfo) {
        // The plan supplies totalDay for the progress text, so without a plan the record is
        // neither stored nor shown.
        val planInfo = curPlanInfo ?: return
        mHealthRecordInfo = info
        val tmpStr =
            "已进行${info.completedDay}/${planInfo.totalDay}天"
        mBinding.fgPlanProgressTv.text = tmpStr
        UU.add(EVENT_ID, "auto_home_view", tmpStr)
        let {
            val curBMI = NumberUtils.formatDoubleV2(info.currentBmi)
            mBinding.fgPlanCurBmiTv.text = curBMI
            mBinding.fgPlanCurBmiTipsTv.text = JFUtils.getBmiTipsV2(info.currentBmi)
            mBinding.fgPlanCurWeightTv.text =
                NumberUtils.formatDoubleV2(info.currentWeight / 2)
            // The score line combines a 13sp label with a bold 15sp value and the 分 suffix.
            SpanUtils.with(mBinding.fgPlanCurScoreTv)
                .append("身材评分：")
                .setFontSize(13, true)
                .append(NumberUtils.formatDoubleV2(info.currentScore) + "分")
                .setFontSize(15, true).setBold()
                .create()
        }
    }

    private fun updateViewsByPlanInfo() {
        val planInfo = curPlanInfo ?: return
        let {
            // The header always shows the real current date and weekday, not the date selected in
            // the strip.
            val curDate = DateUtils.formatDate(System.currentTimeMillis(), "MM月dd日")
            val curName = DateUtils.getDayOfWeek(System.currentTimeMillis())
            mBinding.fgPlanValueDateAndWeekTv.text = "$curDate $curName"
        }
        mBinding.fgPlanTitleTv.text = planInfo.title
    }

    /**
     * Each bus event maps to the smallest reload it needs. Sport uploads refresh nodes and health
     * data, and scene-time changes refresh nodes only. Health-record changes refresh only the
     * record. User release, new plans and changed training days reload the whole plan, which then
     * reloads everything else.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.WHAT_SPORT_RECORD_UPLOAD_SUC) {
            startLoadNodeInfoLst("运动记录上报成功")
            startLoadHealthRecordInfo("运动记录上报成功")
        } else if (evt.what == WhatHelper.WHAT_SCENE_UPDATE_SUC) {
            startLoadNodeInfoLst("调整了场景时间")
        } else if (evt.what == WhatHelper.WHAT_USER_RELEASE_SUC) {
            startLoadPlanInfo("用户注销")
        } else if (evt.what == WhatHelper.WHAT_REFRESH_HEALTH_RECORD_INFO) {
            startLoadHealthRecordInfo("体重or体围发生了变化")
        } else if (evt.what == WhatHelper.WHAT_PLAN_CREATE_NEW) {
            startLoadPlanInfo("计划发生了改变")
        } else if (evt.what == WhatHelper.WHAT_SCENE_DAY_INFO_CHANGED) {
            startLoadPlanInfo("场景时间_训练日发生变化")
        }
    }

    override fun hideRetryView() {
        // Hiding D directly leaves the other tip layouts as they are.
        mBinding.fgPlanSceneTipsDLayout.visibility = View.GONE
    }

    override fun initViews() {
        // Every clickable view routes to onClick below. The node adapter is attached here, before
        // any data arrives.
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.fgPlanT0StatusBarView)
        mBinding.fgPlanSceneNodeRv.adapter = mNodeInfoAdapter
        mBinding.fgPlanMoreIv.setOnClickListener(this)
        mBinding.fgPlanReCreateTv.setOnClickListener(this)
        mBinding.fgPlanTodayTv.setOnClickListener(this)
        mBinding.fgPlanSceneTipsABtnTv.setOnClickListener(this)
        mBinding.fgPlanSceneTipsCBtnTv.setOnClickListener(this)
        mBinding.fgPlanSceneTipsDBtnTv.setOnClickListener(this)
        mBinding.fgPlanSceneTipsEBtnTv.setOnClickListener(this)
        mBinding.fgPlanCurScoreLayout.setOnClickListener(this)

        //设置图标
        arrayListOf(R.mipmap.tenv_plan_fg_gif_img1,
            R.mipmap.tenv_plan_fg_gif_img2,
            R.mipmap.tenv_plan_fg_gif_img3, R.mipmap.tenv_plan_fg_gif_img4,
            R.mipmap.tenv_plan_fg_gif_img5).run {
            // Picks one of the five header images at random each time the views are created.
            val randomPos = Random().nextInt(size)
            mBinding.planFgGifVv.setImageResource(get(randomPos))
        }

        // The first plan load starts here, once the listeners and the node adapter are in place.
        startLoadPlanInfo("initViews()")
    }

    override fun onClick(v: View?) {
        if (v === mBinding.fgPlanMoreIv) {
            UU.add(EVENT_ID, "auto_home_more_click")
            showMoreDialog()
        } else if (v === mBinding.fgPlanReCreateTv) {
            activity?.let {
                startActivity(QaByPubActivity.createIntent(it, 3))
            }
        } else if (v === mBinding.fgPlanTodayTv) {
            // Already at today: it scrolls to the next cell and straight back. This runs the
            // smooth scroll even though the selection does not change, and leaves
            // mDateLastIndexPos at todayPos. No reload is needed because the date stays the same.
            if (mDateLastIndexPos == todayPos) {
                //无论当前快慢设置的是true还是false，都先设置成false
                mDateLayoutManager?.setSlowModeEnable(false)
                val tmpPos = (todayPos) + 1
                scrollToTargetPosition(tmpPos)
                scrollToTargetPosition(todayPos)
            } else {
                // Away from today: slow-mode scroll back, then reload the nodes for today.
                mDateLayoutManager?.setSlowModeEnable(true)
                scrollToTargetPosition(todayPos)
                startLoadNodeInfoLst("回到今天")
            }
        } else if (v === mBinding.fgPlanSceneTipsABtnTv) {
            UU.add(EVENT_ID, "auto_home_new_plan_click")
            activity?.let {
                startActivity(QaByPubActivity.createIntent(it, 3))
            }
        } else if (v === mBinding.fgPlanSceneTipsCBtnTv) {
            // The rest-day button needs a selected date; without one the click is ignored.
            val selDate = curDateInfo?.timeMillis ?: return
            UU.add(EVENT_ID, "auto_home_today_click")
            handBtnByAddExerciseDay(selDate)
        } else if (v === mBinding.fgPlanSceneTipsDBtnTv) {
            hideRetryView()
            startLoadNodeInfoLst("重试")
        } else if (v === mBinding.fgPlanSceneTipsEBtnTv) {
            activity?.let {
                startActivity(QaByPubActivity.createIntent(it, 3))
            }
        } else if (v === mBinding.fgPlanCurScoreLayout) {
            // The score click does nothing until a health record has loaded.
            val healthInfo = mHealthRecordInfo ?: return
            activity?.let {
                UU.add(EVENT_ID, "auto_home_score_click")
                startActivity(BodyCirRecordActivity.createIntent(it, 0, healthInfo))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only date cells react here. Node and course clicks go to NodeInfoBinder through their
        // own child adapters.
        if (adapter === mDateInfoAdapter) {
            mDateLayoutManager?.setSlowModeEnable(true)
            scrollToTargetPosition(position)
            startLoadNodeInfoLst("切换日期", 1)
        }
    }

    override fun showRetryView() {
        // Retry is layout D inside the same slot, so showing it hides A, B, C and E.
        showTargetView(mBinding.fgPlanSceneTipsDLayout)
    }

    /**指定item的点击事件
     * 时间段item*/
    private inner class NodeInfoBinder : QuickItemBinder<NodeInfo>(), OnItemClickListener,
        OnItemChildClickListener {

        /**
         * Handles the child view on each course row, registered in convert. The action is passed
         * to UU.add with title, status and scene first. Completed courses then stop there, and any
         * other course is sent to the change request.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position)
            if (item is CourseInfo) {
                // tmpLocalSceneInfo is set in convert; a course without it is ignored.
                val sceneInfo = item.tmpLocalSceneInfo ?: return
                val status = if (item.isComplete()) {
                    "已完成"
                } else {
                    "未完成"
                }
                UU.add(EVENT_ID, "auto_home_course_change_click",
                    item.title + "-" + status + "-" + sceneInfo.titleText())
                if (item.isComplete()) {
                    return
                }
                handBtnByChangePlanCourse(item, sceneInfo)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position)
            if (item is CourseInfo) {
                // Opens the course detail with the course, its scene and the selected date, or 0
                // when no date is selected.
                val activity = this@TabPlanFragment.activity ?: return
                val sceneInfo = item.tmpLocalSceneInfo ?: return
                val status = if (item.isComplete()) {
                    "已完成"
                } else {
                    "未完成"
                }
                UU.add(EVENT_ID, "auto_home_course_click",
                    item.title + "-" + status + "-" + sceneInfo.titleText())
                startActivity(CourseDetailActivity.createIntent(activity, item,
                    sceneInfo.exerciseScene,
                    curDateInfo?.timeMillis ?: 0L))
            }
        }

        override fun getLayoutId(): Int = R.layout.tpf_node_item

        override fun convert(holder: BaseViewHolder, item: NodeInfo) {
            // Binds one time-slot row: start and end time, scene text, colours, and a nested
            // course list built fresh on every bind.
            val topLayout = holder.getView<View>(R.id.tpf_node_item_toplayout)
            val startTimeTv = holder.getView<TextView>(R.id.tpf_node_item_startTimeTv)
            val endTimeTv = holder.getView<TextView>(R.id.tpf_node_tem_endTimeTv)
            val placeTv = holder.getView<TextView>(R.id.tpf_node_item_placeTv)
            val completedCourseLst = item.courseInfoList.filter {
                return@filter it.isComplete()
            }
            // A node counts as completed when any of its courses is complete, which sets
            // green-tinted colours for the whole row.
            val completed = completedCourseLst.isNotEmpty()
            val (timeTvColor, topLayoutBgColor) = if (completed) {
                //完成是绿色,未完成是黑色
                Color.parseColor("#323436") to Color.parseColor("#F2FCD4")
            } else {
                Color.BLACK to Color.parseColor("#F9FAFB")
            }
            startTimeTv.text = item.sceneInfo.startTime
            endTimeTv.text = item.sceneInfo.endTime
            placeTv.text = UserProfile.sceneText(item.sceneInfo.exerciseScene)
            startTimeTv.setTextColor(timeTvColor)
            endTimeTv.setTextColor(timeTvColor)
            topLayout.setBackgroundColor(topLayoutBgColor)
            // Each course is stamped with its node's scene, because both click handlers read
            // tmpLocalSceneInfo and return when it is missing.
            item.courseInfoList.forEach {
                it.tmpLocalSceneInfo = item.sceneInfo
            }
            @Suppress("SpellCheckingInspection")
            val courseRv = holder.getView<RecyclerView>(R.id.tpf_node_item_rv)
            // A new child adapter is created on each bind. This binder instance is both its item
            // and its child click listener.
            val adapter = BaseBinderAdapter()
            adapter.addItemBinder(CourseInfo::class.java, ChildCourseInfoBinder(item))
            adapter.addItemBinder(DividerItem::class.java, ChildDividerBinder())
            adapter.setOnItemClickListener(this)
            adapter.addChildClickViewIds(R.id.tpf_child_course_item_completeV)
            adapter.setOnItemChildClickListener(this)
            courseRv.adapter = adapter
            val tmpLst = ArrayList<Any>()
            // Courses are separated by dividers, with none after the last one. For example, three
            // courses give five items.
            item.courseInfoList.forEachIndexed { index, courseInfo ->
                tmpLst.add(courseInfo)
                if (index != item.courseInfoList.size - 1) {
                    tmpLst.add(DividerItem())
                }
            }
            adapter.setNewInstance(tmpLst)
            // Recycled rows keep their RecyclerView, so old listeners are cleared first; otherwise
            // listeners would pile up across binds.
            courseRv.clearOnScrollListeners()
            courseRv.addOnScrollListener(ChildCourseScrollerListener(adapter, item))
        }
    }

    /**用于课程曝光的统计上报~*/
    private class ChildCourseScrollerListener(
        val mAdapter: BaseBinderAdapter,
        val node: NodeInfo
    ) :
        OnScrollListener() {

        /**
         * Keys of the courses already handled, made as id plus "_" plus title. Each course is
         * passed to UU.add once per listener instance. A new instance is made on every bind, so a
         * rebind resets this.
         */
        val tjMap = LinkedHashMap<String, String>()
        private val TAG = "TAG_" + TabPlanFragment::class.java.simpleName

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstItemPos = layoutManager.findFirstVisibleItemPosition()
            val lastItemPos = layoutManager.findLastVisibleItemPosition()
            val headerCount = mAdapter.headerLayoutCount
            val realDataSize = mAdapter.data.size
            val totalItemCount = mAdapter.itemCount

            if (realDataSize <= 0) {
                return
            }

            //P:总数=0开始的位置+数量-1结束的位置,一般情况下lastItemPos不会超过总数
            for (tmpI in firstItemPos..lastItemPos) {
                if (tmpI >= totalItemCount) {
                    continue
                }
                //一般情况下，firstItemPos和lastItemPos就在这区间的左右~
                if (tmpI < 0) {
                    continue
                }
                //如果有相关的header，则跳过
                if (headerCount > 0) {
                    if (tmpI <= headerCount - 1) {
                        continue
                    }
                }
                val readPosition = tmpI - headerCount
                //一般不会出现,== 尽量规避数组越界问题
                if (readPosition >= realDataSize) {
                    continue
                }
                try {
                    (mAdapter.getItem(readPosition) as? CourseInfo)?.run {
                        val tmpStr = id.toString() + "_" + title
                        if (tjMap.containsKey(tmpStr)) {
                            return@run
                        }
                        tjMap[tmpStr] = tmpStr
                        // Status reflects the whole node, since any complete course marks it 已完成,
                        // not the course being shown.
                        val status = if (node.courseInfoList.any { it.isComplete() }) {
                            "已完成"
                        } else {
                            "未完成"
                        }
                        UU.add(EVENT_ID, "auto_home_course_view",
                            title + "-" + status + "-" + node.sceneInfo.titleText())
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "errMsg=", e)
                }
            }
        }
    }

    /**普通课程~*/
    private class ChildCourseInfoBinder(val nodeInfo: NodeInfo) :
        QuickItemBinder<CourseInfo>() {

        override fun getLayoutId(): Int = R.layout.tpf_child_course_item

        override fun convert(holder: BaseViewHolder, data: CourseInfo) {
            val comPleteTipsV = holder.getView<TextView>(R.id.tpf_child_course_item_completeV)
            val placeIconIv = holder.getView<ImageView>(R.id.tpf_child_course_item_placeIconIv)
            val refreshIconV = holder.getView<View>(R.id.tpf_child_c_item_refreshgIv)
            // Completion is counted over the whole node. If any course in it is complete, every
            // row hides the complete tip and shows the refresh icon instead.
            val completeCount = nodeInfo.courseInfoList.count {
                it.isComplete()
            }
            if (completeCount > 0) {
                comPleteTipsV.visibility = View.INVISIBLE
                refreshIconV.visibility = View.VISIBLE
            } else {
                comPleteTipsV.visibility = View.VISIBLE
                refreshIconV.visibility = View.INVISIBLE
            }
            placeIconIv.setImageResource((UserProfile.placeIcon(data.exercisePlace)))
            holder.setText(R.id.tpf_child_course_item_titleTv, data.title)
            holder.setText(R.id.tpf_child_course_tem_pframeTv,
                UserProfile.toTipsByPlaceList(data.exercisePlaceList))
            holder.setText(R.id.tpf_child_course_item_posTv,
                UserProfile.toTipsByPoseList(data.exercisePoseList))
            holder.setText(R.id.tpf_child_course_item_timeTv, data.durationTipsText())
            holder.setText(R.id.tpf_child_course_item_numberTv, data.exerciseNumberTipsText())

            //显示封面~
            let {
                val coverIv = holder.getView<ImageView>(R.id.tpf_child_course_item_coverIv)
                val defaultImgRes = AppConstants.defaultImgResByCourseCoverV1
                // Glide shows the default cover when the URL is null (fallback) and when loading
                // fails (error), with a 600ms cross-fade.
                Glide.with(context).load(data.planPreviewImg)
                    .fallback(defaultImgRes)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .error(defaultImgRes).into(coverIv)
            }
        }
    }

    /**item间的分隔符~*/
    private class ChildDividerBinder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId(): Int = R.layout.tpf_child_node_item_divider_item

        /**
         * Dividers only need their layout; there is nothing to bind.
         */
        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }
    }

    /**于检测日期列表对应的位置，用于显示当天的日期~*/
    private class DateRvScrollListener(
        val mAdapter: BaseQuickAdapter<*, *>,
        val wr: WeakReference<TabPlanFragment>
    ) : OnScrollListener() {
        /**
         * Shows the today button whenever todayPos is outside the visible range and hides it
         * otherwise. Nothing happens while the adapter is empty or once the fragment has been
         * collected.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstItemPos = layoutManager.findFirstVisibleItemPosition()
            val lastItemPos = layoutManager.findLastVisibleItemPosition()
            //无数据等于0
            if (mAdapter.data.size <= 0) {
                return
            }
            val mFragment = wr.get() ?: return
            if ((firstItemPos <= todayPos) && (todayPos <= lastItemPos)) {
                mFragment.hideTodayView()
            } else {
                mFragment.showTodayView()
            }
        }
    }

    /**日期样式~*/
    class DateInfoAdapter : BaseQuickAdapter<DateInfo, BaseViewHolder>(
        R.layout.tpf_date_item) {

        /**
         * Set from the plan-load callback. The grey or black day colouring reads it on every bind.
         */
        @Volatile
        var planInfo: PlanInfo? = null

        private val screenWidth by lazy(DateInfoAdapterScreenWidth)

        override fun convert(holder: BaseViewHolder, item: DateInfo) {
            val checked = item.checked
            val weekNameTv = holder.getView<TextView>(R.id.tpf_dda_item_weekNameTv)
            val dayTv = holder.getView<TextView>(R.id.tpf_dda_item_dayTv)
            val curDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
            val targetDate = DateUtils.formatDate(item.timeMillis, "yyyyMMdd")
            // The today label is chosen by comparing yyyyMMdd strings, so any time on the same
            // calendar day matches.
            val weekName = if (curDate == targetDate) {
                "今天"
            } else {
                DateUtils.getDayOfWeek(item.timeMillis)
            }
            //修改宽度,保证subview能平分整个屏幕~padding为左右8dp
            val dateLayout = holder.getView<LinearLayout>(R.id.tpf_dda_item_rootLayout)
            // Seven cells share the screen width minus the 8dp header and footer. For example, on
            // a 1080px screen at density 3, (1080 − 48) / 7 = 147.4, which rounds to 147px per
            // cell.
            val targetWidth = ((screenWidth - 16f.dpInt) / 7f).roundToInt()
            ViewSizeUtils.setViewSize(dateLayout, targetWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            weekNameTv.text = weekName

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.timeMillis
            val day = calendar.get(Calendar.DAY_OF_MONTH) //日
            dayTv.text = day.toString()
            // The checked cell gets white text on the c3_60A colour. Unchecked cells get a light
            // grey background, with the day in black when showAble holds and grey otherwise.
            if (checked) {
                dayTv.setTextColor(Color.WHITE)
                dayTv.setBackgroundColor(ContextCompat.getColor(AppConstants.context,
                    R.color.c3_60A))
                weekNameTv.setTextColor(Color.BLACK)
            } else {
                //组织计划的日志，同时训练日期确实有训练任务~
                val javaDayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                val showAble = planInfo?.isBetweenOfStartDateAndEndDate(item.timeMillis)
                    ?: false
                        && UserProfile.toJavaDayOfWeekLst(planInfo!!.exerciseDaysList)
                    .contains(javaDayOfWeek)
                if (showAble) {
                    dayTv.setTextColor(Color.BLACK)
                } else {
                    dayTv.setTextColor(Color.parseColor("#C5C5C5"))
                }
                dayTv.setBackgroundColor(Color.parseColor("#F1F2F5"))
                weekNameTv.setTextColor(Color.parseColor("#BDBDBD"))
            }
        }
    }
}
