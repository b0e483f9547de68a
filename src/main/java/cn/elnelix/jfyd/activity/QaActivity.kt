/*
 * Runs a chat-style questionnaire in one adapter-backed list. Each step appends a separator, a
 * question bubble and an input item. Confirming the input replaces it with an answer bubble and
 * appends the next step. onCreate starts step 1, and onItemChildClick sends each confirm button to
 * its handPart method. Each handPart method checks the input, writes it into the shared
 * mUserProfile and calls the next addPart. Tapping an earlier answer cuts the list back to that
 * question, and the last button saves the profile and opens SetSportDActivity.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActQAndABinding
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.fc.Answer1
import cn.elnelix.jfyd.model.fc.Answer1Binder
import cn.elnelix.jfyd.model.fc.Answer2
import cn.elnelix.jfyd.model.fc.Answer2Binder
import cn.elnelix.jfyd.model.fc.Answer3And4
import cn.elnelix.jfyd.model.fc.Answer3And4Binder
import cn.elnelix.jfyd.model.fc.Answer5
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.Answer6
import cn.elnelix.jfyd.model.fc.Answer6Binder
import cn.elnelix.jfyd.model.fc.Answer7
import cn.elnelix.jfyd.model.fc.Answer7Binder
import cn.elnelix.jfyd.model.fc.AnswerOperation
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.NumberUtils

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The activity is its own child-click listener; initViews registers it, so every tap on a
 * registered child view arrives in onItemChildClick.
 */
class QaActivity : SuperActivityByNoActionBar<ActQAndABinding>(),
    OnItemChildClickListener {
    companion object {
        /**
         * The extra key must match the one callFrom reads back; the value decides whether
         * onKeyDown swallows the back key.
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {
            val intent = Intent(ctx, QaActivity::class.java)
            MainActivity.addSingleTaskFlags(intent)
            intent.putExtra("_call_from_", callFrom)
            return intent
        }

        /**
         * Question texts used in order by addPart1 through addPart8; q3_4 asks for current and
         * target weight in a single step.
         */
        private const val q1 = "哈喽，欢迎加入凹凸计划，我是你的运动伙伴，将为你定制专属瘦身计划，请先告诉我你的性别吧~😊"
        private const val q2 = "接下来请告诉我你的身高是多少吧~"
        private const val q3_4 = "你的当前体重和目标体重是多少呢？"
        private const val q5 = "请选择重点训练部位，让你的线条更加有型"
        private const val q6 = "请问你希望在哪些时间/场景下进行训练呢？"
        private const val q7 = "请问你希望在每周的哪些天进行训练呢？"
        private const val q8 = "计划定制完成，辛苦啦，快点击下方按钮查看你的专属瘦身计划吧~🎉🎉🎉"
        const val EVENT_ID = "auto_planning"
    }

    /**
     * Falls back to 1 when the extra is missing or intent is null, so an intent not built by
     * createIntent gets the same back-key handling as source 1.
     */
    private val callFrom by lazy {
        intent?.getIntExtra("_call_from_", 1)
            ?: 1
    }
    data class QuestionInfo(var title: String)
    private class QuestionInfoBinder : QuickItemBinder<QuestionInfo>() {
        override fun getLayoutId() = R.layout.adapter_item_question_info
        override fun convert(holder: BaseViewHolder, data: QuestionInfo) {
            holder.setText(R.id.fQITvTitle, data.title)
        }
    }

    /**
     * The answer bubble keeps the AnswerOperation it came from, so handOnItemClickByResultInfo can
     * rebuild a cleared input item from it.
     */
    data class ResultInfo(
        var text: String,
        var answer: AnswerOperation
    )

    private class ResultInfoBinder : QuickItemBinder<ResultInfo>() {
        override fun getLayoutId() = R.layout.adapter_item_result_info
        private val TAG = "ResultInfoBinder"
        override fun convert(holder: BaseViewHolder, data: ResultInfo) {
            val tvAnswer = holder.getView<TextView>(R.id.fRITvAnswer)
            // Align left when the text fills the view, otherwise keep it on the right
            tvAnswer.post {
                val text = data.text
                val tvWidth = tvAnswer.width
                val paint = tvAnswer.paint
                val textWidth = paint.measureText(text)
                if (textWidth >= tvWidth) {
                    LogUtil.i(TAG, "A,tvWidth=$tvWidth,textWidth=$textWidth")
                    tvAnswer.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else {
                    tvAnswer.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    LogUtil.i(TAG, "B,tvWidth=$tvWidth,textWidth=$textWidth")
                }
                tvAnswer.text = text
            }
            // Avatar image and bubble background are chosen by the gender read from MySpUtils at
            // bind time.
            val isMan = MySpUtils.getUserProfile().isMan()
            holder.setImageResource(
                R.id.fRIvCreditLevel,
                if (isMan) R.drawable.img_man_exhale else R.drawable.img_girl_exhale
            )
            tvAnswer.setBackgroundResource(if (isMan) R.drawable.icon_bg_r0_rt_rb_fef5df else R.drawable.icon_bg_r0_rt_rb_e4edff)
        }
    }

    /**
     * The binder uses none of its fields; the item only places the separator layout between steps.
     */
    data class SepLineInfo(var ff: String = "xx")
    private class SepLineInfoBinder : QuickItemBinder<SepLineInfo>() {
        override fun getLayoutId() = R.layout.adapter_item_sep_line
        override fun convert(holder: BaseViewHolder, data: SepLineInfo) {
        }
    }

    data class CreatePlanInfo(var title: String)
    private class CreatePlanInfoBinder : QuickItemBinder<CreatePlanInfo>() {
        override fun getLayoutId() = R.layout.adapter_item_btn_info
        override fun convert(holder: BaseViewHolder, data: CreatePlanInfo) {
            holder.setText(R.id.fQaABtnPartCreate, data.title)
        }
    }

    /**
     * The one in-memory profile that every handPart writes into. handPart1 to handPart3And4 also
     * pass it to MySpUtils.setUserProfile at once, but parts 5 to 7 only change it in memory until
     * handPart8 saves it.
     */
    private val mUserProfile by lazy { MySpUtils.getUserProfile() }

    /**
     * Maps each item class to its binder; every object put into the list is one of these ten
     * classes.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(QuestionInfo::class.java, QuestionInfoBinder())
        addItemBinder(ResultInfo::class.java, ResultInfoBinder())
        addItemBinder(SepLineInfo::class.java, SepLineInfoBinder())
        addItemBinder(CreatePlanInfo::class.java, CreatePlanInfoBinder())
        addItemBinder(Answer1::class.java, Answer1Binder())
        addItemBinder(Answer2::class.java, Answer2Binder())
        addItemBinder(Answer3And4::class.java, Answer3And4Binder())
        addItemBinder(Answer5::class.java, Answer5Binder())
        addItemBinder(Answer6::class.java, Answer6Binder())
        addItemBinder(Answer7::class.java, Answer7Binder())
    }

    /**
     * The first step has no separator because it opens the list.
     */
    private fun addPart1() {
        val datas = ArrayList<Any>()
        datas.add(QuestionInfo(q1))
        datas.add(Answer1("确定"))
        mAdapter.addData(datas)
    }

    private fun addPart2() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q2))
        datas.add(Answer2("确定"))
        // The intercept mode is changed while the height and weight inputs are on screen.
        // addPart3And4 leaves it as set, and handPart3And4 resets it.
        mBinding.actQARv.changeInterceptMode()
        mAdapter.addData(datas)
        scrollToBottom()
    }

    private fun addPart3And4() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q3_4))
        datas.add(Answer3And4("确定"))
        mAdapter.addData(datas)
        scrollToBottom()
    }

    private fun addPart5() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q5))
        datas.add(Answer5("确定"))
        mAdapter.addData(datas)
        scrollToBottom()
    }

    private fun addPart6() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q6))
        datas.add(Answer6("确定"))
        mAdapter.addData(datas)
        scrollToBottom()
    }

    private fun addPart7() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q7))
        datas.add(Answer7("确定"))
        mAdapter.addData(datas)
        scrollToBottom()
    }

    private fun addPart8() {
        val datas = ArrayList<Any>()
        datas.add(SepLineInfo())
        datas.add(QuestionInfo(q8))
        // Ends the chain with a button item instead of an input item; its tap goes to handPart8.
        datas.add(CreatePlanInfo("生成专属计划"))
        mAdapter.addData(datas)
        scrollToBottom()
    }

    // Tapping an answered result rolls the list back to that question with a cleared answer
    private fun handOnItemClickByResultInfo(position: Int) {
        // Only answer bubbles roll back; a tap on any other item at this position is ignored.
        val o = mAdapter.getItem(position)
        if (o !is ResultInfo) return
        // Keeps items before position, drops the tapped bubble and everything after it, then
        // appends a cleared input. Example: from [Q1, Result1, Sep, Q2, Result2, Sep, Q3_4,
        // Answer3And4], tapping Result2 at 4 leaves [Q1, Result1, Sep, Q2, cleared Answer2]. Every
        // later answer must then be given again.
        val passList = ArrayList<Any>()
        for (i in 0 until position) {
            val item = mAdapter.getItem(i)
            passList.add(item)
        }
        val quaOperation = o.answer
        val clearQuaOperation = quaOperation.clearResult()
        passList.add(clearQuaOperation)
        mAdapter.setNewInstance(passList)
        // Restores the intercept mode that belongs to the reopened step: changed for the height
        // and weight inputs, reset for the rest. Without this, the mode of the step being left
        // would stay.
        when (clearQuaOperation) {
            is Answer2 -> {
                mBinding.actQARv.changeInterceptMode()
            }
            is Answer3And4 -> {
                mBinding.actQARv.changeInterceptMode()
            }
            else -> {
                mBinding.actQARv.resetInterceptMode()
            }
        }
        scrollToBottom()
    }

    private fun handPart1(position: Int) {
        val o = mAdapter.getItem(position)
        // Returns quietly when the item at position is not this step's input.
        if (o !is Answer1) return
        val genderInfo = o.genderInfo
        // A null genderInfo means no choice was made; the toast shows, and the input stays in
        // place for another try.
        if (genderInfo == null) {
            MyToastUtils.showFailToast("请选择性别~")
            return
        }
        mUserProfile.gender = genderInfo.gender
        // The input is always the last data item, so removing it and appending the ResultInfo puts
        // the answer where the input was.
        mAdapter.remove(o)
        val resultText = "我是" + genderInfo.text
        val resultInfo = ResultInfo(resultText, o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_gender_click", resultInfo.text)
        MySpUtils.setUserProfile(mUserProfile)
        addPart2()
    }

    private fun handPart2(position: Int) {
        val o = mAdapter.getItem(position)
        if (o !is Answer2) return
        val height = o.height
        // A height of 0 means none was picked.
        if (height == 0) {
            MyToastUtils.showFailToast("请选择身高~")
            return
        }
        mUserProfile.height = height
        MySpUtils.setUserProfile(mUserProfile)
        mAdapter.remove(o)
        val resultInfo = ResultInfo("${height}cm", o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_height_click", resultInfo.text)
        addPart3And4()
    }

    private fun handPart3And4(position: Int) {
        val o = mAdapter.getItem(position)
        if (o !is Answer3And4) return
        val currentWeight = o.initialWeight
        val targetWeight = o.targetWeight
        // Zero checks run first, so the difference below is only computed for two chosen weights.
        if (currentWeight == 0.0) {
            MyToastUtils.showFailToast("请选择当前体重~")
            return
        }
        if (targetWeight == 0.0) {
            MyToastUtils.showFailToast("请选择目标体重~")
            return
        }
        if (targetWeight >= currentWeight) {
            MyToastUtils.showFailToast("目标体重不能大于当前体重~")
            return
        }
        // The loss in 斤 must lie between 1 and 10 inclusive. Example: 120 to 112 gives 8 and
        // passes, 120 to 108 gives 12 and fails, and 120 to 119.5 gives 0.5 and fails.
        val sub = currentWeight - targetWeight
        if (sub > 10) {
            MyToastUtils.showFailToast("单次减重最多不能超10斤哦~")
            return
        }
        if (sub < 1) {
            MyToastUtils.showFailToast("单次减重不能低于1斤哦~")
            return
        }
        mUserProfile.initialWeight = currentWeight
        mUserProfile.targetWeight = targetWeight
        MySpUtils.setUserProfile(mUserProfile)
        mAdapter.remove(o)
        val t = "当前体重:" + NumberUtils.formatDoubleV2(currentWeight) + "斤 目标体重:" + NumberUtils.formatDoubleV2(targetWeight) + "斤"
        val resultInfo = ResultInfo(t, o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_weight_click", resultInfo.text)
        // The height and weight inputs are gone now, so the mode changed by addPart2 is reset
        // before the later steps.
        mBinding.actQARv.resetInterceptMode()
        addPart5()
    }

    private fun handPart5(position: Int) {
        val o = mAdapter.getItem(position)
        if (o !is Answer5) return
        val placeList = o.exercisePlaceList
        // An empty selection blocks the step.
        if (placeList.isEmpty()) {
            MyToastUtils.showFailToast("请选择训练的部位~")
            return
        }
        mUserProfile.exercisePlaceList = placeList
        mAdapter.remove(o)
        // The text comes from the profile after the list is stored, so it reflects the new
        // selection.
        val resultInfo = ResultInfo(mUserProfile.placeListTips(), o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_body_click", resultInfo.text)
        addPart6()
    }

    private fun handPart6(position: Int) {
        val o = mAdapter.getItem(position)
        if (o !is Answer6) return
        val sceneList = o.exerciseSceneList
        // An empty selection blocks the step.
        if (sceneList.isEmpty()) {
            MyToastUtils.showFailToast("请选择训练的场景~")
            return
        }
        mUserProfile.exerciseSceneList = sceneList
        mAdapter.remove(o)
        val resultInfo = ResultInfo(mUserProfile.sceneListTips(), o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_scene_click", resultInfo.text)
        addPart7()
    }

    private fun handPart7(position: Int) {
        val o = mAdapter.getItem(position)
        if (o !is Answer7) return
        val daysList = o.exerciseDaysList
        // Fewer than three days is rejected; three or more pass.
        if (daysList.size < 3) {
            MyToastUtils.showFailToast("请至少选择3个训练日~")
            return
        }
        mUserProfile.exerciseDaysList = daysList
        mAdapter.remove(o)
        val resultInfo = ResultInfo(mUserProfile.daysListTips(), o)
        mAdapter.addData(resultInfo)
        UU.add(EVENT_ID, "auto_planning_days_click", resultInfo.text)
        addPart8()
    }

    private fun handPart8(position: Int) {
        // launchStart gets three blocks. The first saves the profile, a HealthRecordInfo built
        // from it and the completed flag. The second opens SetSportDActivity, and the third logs
        // the error message. This save is the first to store the part 5 to 7 lists.
        UU.add(EVENT_ID, "auto_planning_create_click")
        this.launchStart({
            MySpUtils.setUserProfile(mUserProfile)
            val healthInfo = HealthRecordInfo.createByUserProfile(mUserProfile)
            MySpUtils.setHealthInfo(healthInfo)
            MySpUtils.setUserProfileIsCompleted()
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "handBtnByNext(),usrProfile=${mUserProfile.toStr()}")
            }
        }, {
            startActivity(SetSportDActivity.createIntent(this))
        }, {
            LogUtil.e(TAG, "handBtnByNext(),errMsg=${it.message}")
        })
    }

    private fun initViews() {
        // Only ids passed to addChildClickViewIds report clicks. A new button id must be added
        // both here and in onItemChildClick.
        mBinding.actQARv.setAdapter(mAdapter)
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.addChildClickViewIds(
            R.id.fQaABtnPartSure1,
            R.id.fQaABtnPartSure2,
            R.id.fQaABtnPartSure3And4,
            R.id.fQaABtnPartSure5,
            R.id.fQaABtnPartSure6,
            R.id.fQaABtnPartSure7,
            R.id.fQaABtnPartCreate,
            R.id.fRITvAnswer
        )
        val forHeader = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val tops = LayoutInflater.from(this).inflate(R.layout.header_layout_q_a, null)
        tops.layoutParams = forHeader
        // The header sits above all questions and spans the list width.
        mAdapter.addHeaderView(tops, 0)
        // The footer has a fixed 54dp height and is the last adapter item, which scrollToBottom
        // targets.
        val forFooter = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getDpInt(54f)
        )
        val footers = LayoutInflater.from(this).inflate(R.layout.footer_layout_q_a, null)
        footers.layoutParams = forFooter
        mAdapter.addFooterView(footers, 0)
        // Starts from an empty list that addPart1 appends to.
        mAdapter.setNewInstance(ArrayList())
    }

    private fun scrollToBottom() {
        // Posting lets the newly added rows reach the list first. itemCount also counts the header
        // and footer, so the last index is the footer.
        mBinding.actQARv.post {
            mBinding.actQARv.smoothScrollToPosition(mAdapter.itemCount - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "auto_planning_view")
        // initViews must run before addPart1 so the adapter is attached, with its header, footer
        // and empty list, before data is added.
        initViews()
        addPart1()
    }

    override fun inflateBodyViewBinding() = ActQAndABinding.inflate(layoutInflater)

    /**
     * Each handler uses position as an index into the adapter's data list and checks the item type
     * itself.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.fQaABtnPartSure1 -> {
                handPart1(position)
            }
            R.id.fQaABtnPartSure2 -> {
                handPart2(position)
            }
            R.id.fQaABtnPartSure3And4 -> {
                handPart3And4(position)
            }
            R.id.fQaABtnPartSure5 -> {
                handPart5(position)
            }
            R.id.fQaABtnPartSure6 -> {
                handPart6(position)
            }
            R.id.fQaABtnPartSure7 -> {
                handPart7(position)
            }
            R.id.fQaABtnPartCreate -> {
                handPart8(position)
            }
            R.id.fRITvAnswer -> {
                handOnItemClickByResultInfo(position)
            }
        }
    }

    // The back key is swallowed when opened from call sources 1 and 2
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back event of a press (repeatCount 0) is checked; repeats and other keys
        // fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            when (callFrom) {
                1, 2 -> {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
