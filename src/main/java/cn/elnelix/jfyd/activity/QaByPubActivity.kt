/*
 * Runs a six-page questionnaire in a ViewPager2 with swiping turned off, where each page is a
 * fragment built by QaPubFragmentAdapter. Pressing Next sends a WHAT_UP_REQ_QA_n event on EventBus
 * for the current page, and the page only moves once the matching handOnReceivedQaNAnswer callback
 * arrives. Each callback logs analytics, writes its fields into the one lazily loaded UserProfile,
 * persists that profile, and advances the pager. The first five callbacks then send a
 * WHAT_UP_REQ_QA_(n+1)_UPDATE event, while the sixth also stores a health record, marks the
 * profile completed and opens SetSportDActivity. Page changes come back through a weakly held
 * callback that refreshes the progress image, the buttons, the hint text and the back button.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActQaByPubBinding
import cn.elnelix.jfyd.fg.QaByGenderAndAgeFragment
import cn.elnelix.jfyd.fg.QaByHabitFragment
import cn.elnelix.jfyd.fg.QaByHeightFragment
import cn.elnelix.jfyd.fg.QaByPlaceFragment
import cn.elnelix.jfyd.fg.QaByWeightCurrentFragment
import cn.elnelix.jfyd.fg.QaByWeightTargetFragment
import cn.elnelix.jfyd.kt.dpInt
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.transformer.AlphaInTransformer
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.media2.SoundPlayer
import cn.elnelix.jfyd.v1.media2.ViewPagerAnimator
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import java.lang.ref.WeakReference
import java.util.Calendar

class QaByPubActivity : SuperActivityByNoActionBar<ActQaByPubBinding>(), View.OnClickListener, QaAnswerCallback {

    companion object {
        /**
         * Page count used by the adapter, the pager's view cache and the bound in changeNextIndex;
         * handOnPageChanged and handBtnByNext hard-code positions 0–5, so they must change
         * together with it.
         */
        private const val ITEM_COUNT = 6

        private const val EVENT_ID = "auto_planning"

        /**
         * callFrom is stored under "_call_from_"; the values 1 and 2 stop the user leaving from
         * the first page, and a missing extra reads as 1.
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {
            val intent = Intent(ctx, QaByPubActivity::class.java)
            MainActivity.addSingleTaskFlags(intent)
            intent.putExtra("_call_from_", callFrom)
            return intent
        }

    }

    /**
     * Times of the last accepted Next and Pre clicks, used by the 400 ms throttle in handBtnByNext
     * and handBtnByPre.
     */
    private var tmpNextClickTime = 0L
    private var tmpPreClickTime = 0L
    /**
     * Read once, then mutated and written back whole by every answer callback, so earlier answers
     * stay in the object that later steps save.
     */
    private val usrProfile by lazy {
        MySpUtils.getUserProfile()
    }

    private val MIN_INTERVAL_TEIM = 400L
    override val needSetStatusBarViewHeight: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 统计
        UU.add(EVENT_ID, "auto_planning_view")
        // Records the current date as yyyyMMdd and the hour of day from 0 to 23.
        UU.firstAdd(
            "esp_b_0_pub", mutableMapOf(
                "date" to DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd"),
                "hour" to Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toString()
            )
        )
        setRootBgResource(R.mipmap.bg_2)

        checkAutoChangeConstraint()
        initViews()
    }


    private fun checkAutoChangeConstraint() {
        val screenW = ScreenUtils.getScreenWidth()
        val screenH = ScreenUtils.getScreenHeight()
        // Float division, so 1080x2340 gives about 2.17 and switches layout, while 1080x1920 gives
        // about 1.78 and keeps the XML constraints.
        if (screenH.toFloat() / screenW >= 2) {
            // 高宽比不小于 2 的长屏
            tmpChange1()
        }
    }

    private fun initViews() {
        // Debouncing here is combined with the timestamp checks in handBtnByNext and handBtnByPre.
        ClickUtils.applySingleDebouncing(mBinding.qaByPubBtnNextTv, this)
        ClickUtils.applySingleDebouncing(mBinding.qaByPubBtnPreTv, this)
        mBinding.qaByPubBodyVp2.run {
            adapter = QaPubFragmentAdapter(this@QaByPubActivity)
            // Swiping is off, so pages change only through changeNextIndex and changePreIndex, and
            // moving forward always goes through an answer callback.
            isUserInputEnabled = false
            (getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(ITEM_COUNT)
            setPageTransformer(CompositePageTransformer().apply {
                // 透明
                addTransformer(AlphaInTransformer(0.2f))
            })
            // The callback reaches this activity only through a WeakReference and ignores page
            // events once the activity has been collected.
            registerOnPageChangeCallback(Vp2PageChangeCallbackByPub(WeakReference(this@QaByPubActivity)))
        }
        mBinding.qaByPubBackLayout.setOnClickListener(this)
        // Applies the back-button rule to the starting page right away.
        updateBackLayoutShowOrHide()
    }


    /**
     * 长屏适配：主体布局居中并按比例约束宽高
     */
    private fun tmpChange1() {
        mBinding.root.run {
            val rootSet = ConstraintSet().apply {
                clone(this@run)
                // Removes every existing constraint on the body layout, so the four connects below
                // fully define its position, centred in the parent.
                clear(mBinding.qaByPubBodyLayout.id)
                connect(mBinding.qaByPubBodyLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(mBinding.qaByPubBodyLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(mBinding.qaByPubBodyLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(mBinding.qaByPubBodyLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constrainPercentWidth(mBinding.qaByPubBodyLayout.id, 0.944f)
                // Width is 94.4% of the parent and height follows from width at 340:588; on a 1080
                // px wide screen the width is about 1019.5 px and the height about 1763 px.
                setDimensionRatio(mBinding.qaByPubBodyLayout.id, "h,340:588")
            }
            rootSet.applyTo(this)
            // 布局完成后更新返回按钮的起始边距
            post {
                updateBackIvMargin()
            }
        }
    }


    private fun updateBackIvMargin() {
        mBinding.qaByPubBackLayout.run {
            val rootSet = ConstraintSet().apply {
                clone(this@run)
                // 与主体布局左边缘对齐，再偏移 2dp
                setMargin(mBinding.qaByPubBackIv.id, ConstraintSet.START, mBinding.qaByPubBodyLayout.left + 2f.dpInt)
            }
            rootSet.applyTo(this)
        }
    }

    // *******************************callback*******************************
    override fun handOnReceivedQa1Answer(gender: Int, age: Int) {
        // Answer for page 0. It logs the choice, saves gender and age, advances to page 1 and
        // tells listeners to refresh for question 2.
        val eventV = "${UserProfile.genderText(gender)},${age}岁"
        UU.add(EVENT_ID, "auto_planning_gender_click", eventV)
        UU.firstAdd(
            "esp_b_1_ga",
            mutableMapOf("gender" to UserProfile.genderText(gender), "age" to age.toString())
        )
        // 更新数据
        usrProfile.run {
            this.gender = gender
            this.age = age
            MySpUtils.setUserProfile(this)
        }
        // Starts the page animation before the update event for the next question is sent.
        changeNextIndex()
        // 回调
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_2_UPDATE)
            .apply {
                EventBus.get().sendEvent(this)
            }
    }

    /**
     * Answer for page 1, following the same log, save, advance and notify order as the first
     * callback.
     */
    override fun handOnReceivedQa2Answer(height: Int) {
        val eventV = "${height}cm"
        UU.add(EVENT_ID, "auto_planning_height_click", eventV)
        UU.firstAdd("esp_b_2_height", mutableMapOf("height" to eventV))
        // 更新数据
        usrProfile.run {
            this.height = height
            MySpUtils.setUserProfile(this)
        }
        changeNextIndex()
        // 回调
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_3_UPDATE)
            .apply {
                EventBus.get().sendEvent(this)
            }
    }

    override fun handOnReceivedQa3Answer(initialWeight: Double) {
        // The weight is formatted by NumberUtils and suffixed with 斤 for the analytics value.
        val eventV = NumberUtils.formatDoubleV1(initialWeight) + "斤"
        UU.add(EVENT_ID, "auto_planning_weight_click", eventV)
        UU.firstAdd("esp_b_3_weight_cur", mutableMapOf("weight_cur" to eventV))
        // 更新数据
        usrProfile.run {
            this.initialWeight = initialWeight
            MySpUtils.setUserProfile(this)
        }
        changeNextIndex()
        // 回调
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_4_UPDATE)
            .apply {
                EventBus.get().sendEvent(this)
            }
    }

    /**
     * Answer for page 3; it saves the target weight and prompts question 5 to refresh.
     */
    override fun handOnReceivedQa4Answer(targetWeight: Double) {
        val eventV = NumberUtils.formatDoubleV1(targetWeight) + "斤"
        UU.add(EVENT_ID, "auto_planning_weight_target_click", eventV)
        UU.firstAdd("esp_b_4_weight_target", mutableMapOf("weight_tar" to eventV))
        // 更新数据
        usrProfile.run {
            this.targetWeight = targetWeight
            MySpUtils.setUserProfile(this)
        }
        changeNextIndex()
        // 回调
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_5_UPDATE)
            .apply {
                EventBus.get().sendEvent(this)
            }
    }


    override fun handOnReceivedQa5Answer(exercisePlaceList: MutableSet<Int>) {
        // The selected places are turned into one tips string for both analytics calls.
        val eventV = UserProfile.toTipsByPlaceList(exercisePlaceList)
        UU.add(EVENT_ID, "auto_planning_body_click", eventV)
        UU.firstAdd("esp_b_5_shape", mutableMapOf("shape" to eventV))
        // 更新数据
        usrProfile.run {
            this.exercisePlaceList = exercisePlaceList
            MySpUtils.setUserProfile(this)
        }
        changeNextIndex()
        // 回调
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_6_UPDATE)
            .apply {
                EventBus.get().sendEvent(this)
            }
    }

    /**
     * Last answer: no update event is sent. After saving the habits, the completed profile is
     * turned into a HealthRecordInfo and stored, the profile is flagged as completed, and
     * changeNextIndex, being on page 5, launches SetSportDActivity without finishing this
     * activity.
     */
    override fun handOnReceivedQa6Answer(sportLevel: Int, eatFullLevel: Int) {
        val eventV = "${UserProfile.habitBySportText(sportLevel)},${UserProfile.habitByEatText(eatFullLevel)}"
        UU.add(EVENT_ID, "auto_planning_create_click", eventV)
        UU.firstAdd("esp_b_6_habit", mutableMapOf("habit" to eventV))
        // 更新数据
        usrProfile.run {
            this.sportLevel = sportLevel
            this.eatFullLevel = eatFullLevel
            MySpUtils.setUserProfile(this)
            MySpUtils.setHealthInfo(HealthRecordInfo.createByUserProfile(this))
        }
        MySpUtils.setUserProfileIsCompleted()
        changeNextIndex()
    }

    // *******************************private-fun*******************************
    private fun handOnPageChanged(newPos: Int) {
        // Positions outside 0–5 leave the previous progress image in place.
        when (newPos) {
            0 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress1)
            }

            1 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress2)
            }

            2 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress3)
            }

            3 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress4)
            }

            4 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress5)
            }

            5 -> {
                mBinding.qaByPubPosIndexTv.setImageResource(R.mipmap.ic_qa_progress6)
            }
        }
        // next
        mBinding.qaByPubBtnNextTv.setImageResource(if (newPos == 5) R.mipmap.ic_qa_next_complete else R.mipmap.ic_qa_next)
        // pre
        mBinding.qaByPubBtnPreTv.visibility = if (newPos == 0) View.INVISIBLE else View.VISIBLE
        // desc
        mBinding.qaByPubDescTv.text = when (newPos) {
            5 -> ""
            4 -> "最多可选择3个重点部位"
            else -> "*个人信息加密存储，仅自己可见"
        }
        updateBackLayoutShowOrHide()
    }

    /**
     * The back layout is shown only on page 0, and only when callFrom is neither 1 nor 2.
     */
    private fun updateBackLayoutShowOrHide() {
        if (curPosIndex() != 0) {
            mBinding.qaByPubBackLayout.visibility = View.INVISIBLE
            return
        }

        // 是否隐藏退出按钮
        if (canNotBackByFirstPage()) {
            mBinding.qaByPubBackLayout.visibility = View.INVISIBLE
            return
        }
        mBinding.qaByPubBackLayout.visibility = View.VISIBLE
    }

    private fun curPosIndex() = mBinding.qaByPubBodyVp2.currentItem

    /**
     * On the last page this opens the next screen instead of paging; otherwise it animates to the
     * following page over 300 ms, which in turn fires onPageSelected.
     */
    private fun changeNextIndex() {
        val curIndex = curPosIndex()
        if (curIndex == 5) {
            // 最后一个跳转新页面
            startActivity(SetSportDActivity.createIntent(this))
            return
        }
        val index = curIndex + 1
        if (index >= ITEM_COUNT) {
            return
        }
        ViewPagerAnimator.animateToPage(mBinding.qaByPubBodyVp2, index, 300)
    }

    /**
     * Steps back one page over 300 ms and does nothing on page 0.
     */
    private fun changePreIndex() {
        val curIndex = curPosIndex()
        if (curIndex == 0) {
            return
        }
        val index = curIndex - 1
        if (index < 0) {
            return
        }
        ViewPagerAnimator.animateToPage(mBinding.qaByPubBodyVp2, index, 300)
    }


    /**
     * Both 1 and 2 block leaving from page 0, and since getCallFrom defaults to 1, so does an
     * intent without the extra.
     */
    private fun canNotBackByFirstPage(): Boolean {
        return when (getCallFrom()) {
            2 -> {
                true
            }

            1 -> {
                true
            }

            else -> {
                false
            }
        }
    }


    private fun getCallFrom(): Int {
        // A null intent or a missing extra both give 1.
        return intent?.getIntExtra("_call_from_", 1) ?: 1
    }

    // *******************************override-fun*******************************
    override fun needShowNavigationBar(): Boolean {
        return false
    }

    /**
     * Only the first press of Back is handled, not auto-repeats. On pages after the first it steps
     * back one page; on page 0 it is swallowed when leaving is blocked, and otherwise falls
     * through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // 监听返回键
            if (curPosIndex() != 0) {
                changePreIndex()
                return true
            }
            // 是否拦截首页的返回
            if (canNotBackByFirstPage()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Views are matched by identity against the bound views; Next also plays a scale animation
     * before handling.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.qaByPubBtnNextTv) {
            MyAnimUtils.bindScaleAnim(v)
            handBtnByNext()
        } else if (v === mBinding.qaByPubBtnPreTv) {
            handBtnByPre()
        } else if (v === mBinding.qaByPubBackLayout) {
            // 退出
            finish()
        }
    }

    private fun handBtnByPre() {
        val curClickTime = System.currentTimeMillis()
        // With the last accepted click at 1000 ms, a click at 1350 ms (350 ≤ 400) is dropped and
        // one at 1401 ms is accepted; dropped clicks do not reset the timestamp.
        if (curClickTime - tmpPreClickTime <= MIN_INTERVAL_TEIM) {
            return
        }
        tmpPreClickTime = curClickTime

        SoundPlayer.getInstance().playFeedback()
        changePreIndex()
    }

    private fun handBtnByNext() {
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - tmpNextClickTime <= MIN_INTERVAL_TEIM) {
            return
        }
        tmpNextClickTime = curClickTime

        // Next does not move the pager itself: it asks the current page for its answer through
        // EventBus, and the feedback sound plays only when a request is sent.
        val curIndex = curPosIndex()
        when (curIndex) {
            0 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_1)
            }

            1 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_2)
            }

            2 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_3)
            }

            3 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_4)
            }

            4 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_5)
            }

            5 -> {
                BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_6)
            }

            else -> {
                null
            }
        }?.apply {
            EventBus.get().sendEvent(this)
            SoundPlayer.getInstance().playFeedback()
        }
    }

    override fun inflateBodyViewBinding(): ActQaByPubBinding {
        return ActQaByPubBinding.inflate(layoutInflater)
    }

    /**
     * Positions map to questions in the same order as the answer callbacks: gender and age,
     * height, current weight, target weight, places, habits; any other position gets an empty
     * Fragment.
     */
    private class QaPubFragmentAdapter(act: FragmentActivity) : FragmentStateAdapter(act) {
        override fun getItemCount(): Int {
            return ITEM_COUNT
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    QaByGenderAndAgeFragment()
                }

                1 -> {
                    QaByHeightFragment()
                }

                2 -> {
                    QaByWeightCurrentFragment()
                }

                3 -> {
                    QaByWeightTargetFragment()
                }

                4 -> {
                    QaByPlaceFragment()
                }

                5 -> {
                    QaByHabitFragment()
                }

                else -> {
                    Fragment()
                }
            }
        }

    }

    /**
     * Forwards each selected position to handOnPageChanged while the activity is still reachable.
     */
    private class Vp2PageChangeCallbackByPub(val wr: WeakReference<QaByPubActivity>) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val act = wr.get() ?: return
            act.handOnPageChanged(position)
        }
    }
}
