/*
 * Shows the user's exercise scenes, each with start and end times and an enable switch, followed
 * by one Answer7 row holding the day list, all in a single binder adapter. Data is fetched through
 * HttpService.getSceneDayInfo on create and on retry, and its union id is kept as the baseline.
 * Tapping a row's switch toggles it in place, while tapping its start or end time opens
 * DialogSceneEditFragment; the edited scene comes back as a WHAT_SCENE_UPDATE_SUC event and
 * replaces the matching row. On destroy the current rows are saved on an IO thread only if their
 * union id differs from the baseline, and a successful save broadcasts
 * WHAT_SCENE_DAY_INFO_CHANGED.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMySceneLstBinding
import cn.elnelix.jfyd.fg.DialogSceneEditFragment
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.evt.SceneInfoEvent
import cn.elnelix.jfyd.model.fc.Answer7
import cn.elnelix.jfyd.model.fc.Answer7Binder
import cn.elnelix.jfyd.model.fc.SceneDayInfo
import cn.elnelix.jfyd.model.fc.SceneInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil

import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MySceneLstActivity :
    SuperActivityByDefaultActionBar<ActMySceneLstBinding>(),
    View.OnClickListener, OnItemChildClickListener {

    /**
     * Union id of the data as loaded; it stays null until a load returns non-null data, and the
     * save task treats null as nothing to save.
     */
    private var firstUnionId: String? = null

    companion object {
        /**
         * Passed as the first argument of every UU.add call here and reused as the prefix of the
         * second one.
         */
        const val EVENT_ID = "auto_scene_time"
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MySceneLstActivity::class.java)
        }
    }

    //0-nothing，1==start time,2==end time,3==enable/disable
    private val VIEW_NOTHING = 0
    /**
     * VIEW_START and VIEW_END are also handed to DialogSceneEditFragment.create as its third
     * argument; VIEW_SW and VIEW_NOTHING are used only in this class.
     */
    private val VIEW_START = 1
    private val VIEW_END = 2
    private val VIEW_SW = 3

    /**
     * One Answer7 instance is reused across loads: each successful load clears it, refills it and
     * appends it as the last row, and its exerciseDayList is what gets saved.
     */
    private val answer7 = Answer7()

    /**
     * Rows of mixed types share one adapter, and each row is drawn by the binder registered for
     * its class.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(SceneInfo::class.java, SceneInfoHolder())
        addItemBinder(Answer7::class.java, Answer7Binder())
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID,"${EVENT_ID}_view")
        abSetTitleTextStr("调整运动时间")
        val bgColor = Color.parseColor("#F7F7F9")
        abSetBgColor(bgColor)
        setNavBarBgColor(bgColor)
        // Only taps on these three child ids reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.scene_start, R.id.scene_end, R.id.scene_enable)
        mAdapter.setOnItemChildClickListener(this)
        mBinding.actMySceneLstRv.adapter = mAdapter
        // The label only goes into the log.
        startLoadData("onCreate()")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Edits from toggles and dialog events are not sent one by one; they are saved once here,
        // from whatever the adapter holds when the screen closes.
        doSaveDayInfo()
    }

    private fun doSaveDayInfo() {
        // Only SceneInfo rows are kept, because the Answer7 row is saved through
        // answer7.exerciseDayList instead.
        val tmpSceneLst = mAdapter.data.mapNotNull {
            if (it is SceneInfo) it else null
        }
        val sceneDayInfo = SceneDayInfo(
            exerciseSceneList = tmpSceneLst.toMutableList(),
            exerciseDayList = answer7.exerciseDayList
        )
        // firstUnionId goes along as the baseline so the task can skip a request when nothing
        // changed.
        ThreadUtils.executeByIo(SaveSceneDayInfoTask(sceneDayInfo,firstUnionId))
    }

    /**
     * Runs on an IO thread: the value returned by doInBackground goes to onSuccess, and an
     * exception it throws goes to onFail.
     */
    private class SaveSceneDayInfoTask(val info: SceneDayInfo,
                                       val beforeUnionId: String?) :
        ThreadUtils.SimpleTask<Boolean>() {
        private val TAG = "ACT_MySceneLstActivity"
        override fun onFail(t: Throwable?) {
            super.onFail(t)
            LogUtil.i(TAG, "onFail(),errMsg=${t?.message}")
        }

        override fun doInBackground(): Boolean {
            // Built with the same buildUnionId call used at load time, so it can be compared with
            // the baseline.
            val newUnionId = info.buildUnionId()
            // A missing baseline means nothing was loaded, and an unchanged union id means nothing
            // was edited since the load; either way no request is made and false is returned,
            // which sends no change event.
            if (beforeUnionId == null || beforeUnionId == newUnionId) {
                return false
            }
            var ex: Exception? = null
            var saveSuc = false
            // up to two attempts
            for (attempt in 1 until 3) {
                // Reset before each try so that a call that throws counts as a failure.
                saveSuc = false
                try {
                    saveSuc = HttpService.saveSceneDayInfo(info)
                }catch (e:Exception){
                    // ex keeps the latest exception from either attempt.
                    ex = e
                }
                if (saveSuc) {
                    break
                }
            }
            // If both attempts throw, the exception is rethrown and onFail logs it; if both return
            // false without throwing, false is returned and no event is sent.
            if (!saveSuc && ex!=null) {
                throw ex!!
            }
            return saveSuc
        }

        override fun onSuccess(result: Boolean?) {
            LogUtil.i(TAG, "onSuccess(),result=${result}")
            // result is nullable, so only an explicit true sends the change event.
            if (result == true) {
                EventBus.get().sendEvent(
                    BaseEvent(
                        EventLocation.any,
                        WhatHelper.WHAT_SCENE_DAY_INFO_CHANGED
                    )
                )
            }
        }
    }

    private class SceneInfoHolder : QuickItemBinder<SceneInfo>() {
        override fun getLayoutId(): Int {
            return R.layout.item_scene_day_info
        }

        /**
         * The icon and title both come from UserProfile lookups on exerciseScene, and the enable
         * flag is shown as one of two drawables.
         */
        override fun convert(holder: BaseViewHolder, data: SceneInfo) {
            holder.setImageResource(
                R.id.item_scene_img,
                UserProfile.sceneIcon(data.exerciseScene)
            )
            holder.setText(R.id.item_scene_title, UserProfile.sceneText(data.exerciseScene))
            holder.setText(R.id.scene_end, data.endTime)
            holder.setText(R.id.scene_start, data.startTime)
            holder.getView<ImageView>(R.id.scene_enable).setImageResource(
                if (data.enable) R.drawable.enable else R.drawable.disable
            )
        }

    }

    override fun inflateBodyViewBinding(): ActMySceneLstBinding {
        return ActMySceneLstBinding.inflate(layoutInflater)
    }

    override fun handOnBackClick() {
        super.handOnBackClick()
        UU.add(EVENT_ID,"${EVENT_ID}_back_click")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The Answer7 row can also be returned here, so only SceneInfo rows react to taps.
        val data = mAdapter.getItem(position)
        if (data !is SceneInfo) {
            return
        }
        val viewType = when (view.id) {
            R.id.scene_enable -> VIEW_SW
            R.id.scene_end -> VIEW_END
            R.id.scene_start -> VIEW_START
            else -> VIEW_NOTHING
        }
        when (viewType) {
            VIEW_SW -> {
                val enable: Boolean = !data.enable
                var openEdit = true
                // When a row is switched off and exactly one row is enabled, that row must be the
                // tapped one, so the change is refused; with two rows enabled, one can be turned
                // off.
                if (!enable) {
                    val list = mAdapter.data.mapNotNull { if (it is SceneInfo) it else null }
                    val enableList = list.filter { st -> st.enable }
                    if (enableList.size == 1) {
                        openEdit = false
                        MyToastUtils.showInfoToast("请至少启用一个时段")
                    }
                }
                if (openEdit) {
                    // The SceneInfo is changed in place, and the adapter holds that same object,
                    // so the save on destroy sees the change.
                    data.enable = enable
                    mAdapter.notifyItemChanged(position)
                }
            }
            VIEW_START, VIEW_END -> {
                // The dialog does not return a value here; its result comes back as a
                // WHAT_SCENE_UPDATE_SUC event.
                DialogSceneEditFragment.create(
                    supportFragmentManager,
                    data,
                    viewType
                ).startShow()
            }

            else -> {}
        }
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()
        // The retry view is hidden before the data is loaded again.
        hideRetryView()
        startLoadData("handOnRetryClick()")
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Beyond the base class handling, this is the only event acted on here.
        if (evt.what == WhatHelper.WHAT_SCENE_UPDATE_SUC) {
            handOnSceneUpdateSucEvent(evt)
        }
    }

    private fun handOnSceneUpdateSucEvent(evt: BaseEvent) {
        val itemCount = mAdapter.data.size
        // The event's data must be a SceneInfoEvent for this cast to succeed.
        val sceneInfo = (evt.data as SceneInfoEvent).data
        val tmpLst = ArrayList<Any>()
        // Rebuilds the list in the same order, putting the event's scene in place of the SceneInfo
        // whose exerciseScene matches it.
        repeat(itemCount) { idx: Int ->
            when (val item1 = mAdapter.getItem(idx)) {
                is SceneInfo -> {
                    if (item1.exerciseScene == sceneInfo.exerciseScene) {
                        tmpLst.add(sceneInfo)
                    } else {
                        tmpLst.add(item1)
                    }
                }
                is Answer7 -> {
                    tmpLst.add(item1)
                }
            }
        }
        // Replacing the whole list also refreshes every row.
        mAdapter.setNewInstance(tmpLst)
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG,"startLoadData(),from=$from")
        // block runs the request, success receives its result, and error shows the retry view; pre
        // and complete wrap the request with startReq and stopReq.
        launchStart(
            block = {
                HttpService.getSceneDayInfo()
            },
            success = { sceneDayInfo: SceneDayInfo? ->
                hideRetryView()
                if (sceneDayInfo != null) {
                    // When the result is null, neither the baseline nor the list changes.
                    firstUnionId = sceneDayInfo.buildUnionId()
                    val tmpLst = ArrayList<Any>(
                        sceneDayInfo.exerciseSceneList.map {
                            it
                        })
                    // Cleared first so that a reload does not append to the days from an earlier
                    // load.
                    answer7.clearResult()
                    val tmpDayInfo = sceneDayInfo.exerciseDayList
                    // An empty day list leaves answer7 cleared, but it is still added as the last
                    // row.
                    if (tmpDayInfo.isNotEmpty()) {
                        answer7.addLst(tmpDayInfo)
                    }
                    tmpLst.add(answer7)
                    mAdapter.setNewInstance(tmpLst)
                }
            },
            error = {
                LogUtil.e(TAG, "startLoadData_err(),errMsg=${it.message}")
                showRetryView()
            },
            pre = {
                startReq()
            },
            complete = {
                stopReq()
            })

    }
}
