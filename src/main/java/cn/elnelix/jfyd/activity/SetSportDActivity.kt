/*
 * Shows the plan-generation screen, which runs a three-second progress animation alongside a
 * background request that builds the user's plan, and moves on only once both have finished. Each
 * attempt starts in buildPlanInfo, which resets both completion flags and starts the animation and
 * the request together. Whichever of the two finishes second triggers checkComplete. That method
 * opens the plan screen if a plan was stored, or shows the retry button if not. Tapping retry
 * starts the whole cycle again.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isInvisible

import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetSportDBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.NumberUtils

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 方案生成中 动画
 */
class SetSportDActivity : SuperActivityByNoActionBar<ActSetSportDBinding>(), View.OnClickListener {

    companion object {
        private const val EVENT_ID = "auto_plan_creating"
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetSportDActivity::class.java).apply {
                // With NO_HISTORY, this screen is dropped from the back stack once the user leaves
                // it, so returning from the plan screen cannot land back here.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
        }
    }

    /**
     * 是否需要上传用户基本信息 默认上传
     */
    private val needUploadProfile = AtomicBoolean(true)

    /**
     * Set to true only by the request's final callback and reset at the start of each attempt; it
     * is one of the two gates checked by checkComplete.
     */
    private val apiRequestIsEnd = AtomicBoolean(false)
    /**
     * Written only by the success callback and never cleared, so a null value when both flags are
     * set means no attempt has yet produced a plan.
     */
    private var curPlanInfo: PlanInfo? = null
    /**
     * Holds the last request error message, which is also attached to the retry-click statistic.
     */
    private var planErrMsg: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "${EVENT_ID}_view")
        // Gathers the stored profile into an ordered map so the statistic lists its fields in
        // insertion order; weights get the 斤 suffix and height gets cm.
        val statMap = LinkedHashMap<String, Any>()
        val profile = MySpUtils.getUserProfile()
        statMap["gender"] = UserProfile.genderText(profile.gender)
        statMap["age"] = profile.age
        statMap["height"] = "${profile.height}cm"
        statMap["weight_cur"] = "${NumberUtils.formatDoubleV1(profile.initialWeight)}斤"
        statMap["weight_tar"] = "${NumberUtils.formatDoubleV1(profile.targetWeight)}斤"
        statMap["shape"] = UserProfile.toTipsByPlaceList(profile.exercisePlaceList)
        statMap["habit"] =
            UserProfile.habitBySportText(profile.sportLevel) + "," + UserProfile.habitByEatText(
                profile.eatFullLevel
            )
        UU.firstAdd("esp_c_anim", statMap)
        setNavBarBgColor(Color.parseColor("#F3FCF8"))
        mBinding.actSetSportCRetryTv.setOnClickListener(this)
        // Posting defers the call until the layout has been measured and attached.
        mBinding.actSetSportCCalcLayout.post { startAnim1() }
        buildPlanInfo("onCreate()")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event ?: return super.onKeyDown(keyCode, event)
        // Only the first back event of a press is consumed; repeated key events while held
        // (repeatCount > 0) and null events still reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // 方案生成期间屏蔽返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun startAnim1() {
    }

    /**
     * Does nothing until both the request and the animation have ended, so the call from whichever
     * finishes first is a no-op.
     */
    private fun checkComplete(from: String) {
        LogUtil.i(TAG, "checkComplete(),from=${from}")
        if (apiRequestIsEnd.get() && animIsEnd.get()) {
            if (null == curPlanInfo) {
                showCustomRetryView()
            } else {
                // For example, if the user has already been to the main screen, the plan screen
                // gets tab index 4; otherwise it gets 1.
                val toMainTabIdx = if (MySpUtils.isComingMain()) 4 else 1
                startActivity(PlanShowActivity.createIntent(this@SetSportDActivity, toMainTabIdx))
                finish()
            }
        }
    }

    private fun hideCustomRetryView() {
        mBinding.actSetSportCRetryTv.isInvisible = true
    }

    private fun showCustomRetryView() {
        mBinding.actSetSportCRetryTv.isInvisible = false
    }

    private val animIsEnd = AtomicBoolean(false)
    /**
     * Animates the progress bar's "progress" property from 0 to 100 over 3000 ms; only its end
     * callback sets animIsEnd.
     */
    private fun startAnim2() {
        // Cleared here so that a retry waits for the new animation instead of reusing the previous
        // run's end state.
        animIsEnd.set(false)
        val anim = ObjectAnimator.ofInt(
            mBinding.actSetSportCScanPb,
            "progress", *intArrayOf(0, 100)
        )
        anim.duration = 3000
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                animIsEnd.set(true)
                checkComplete("动画结束")
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })
    }

    /**
     * The first lambda runs the requests; its result goes to the second lambda and any thrown
     * error goes to the third.
     */
    private fun buildPlanInfo(from: String) {
        LogUtil.i(TAG, "buildPlanInfo(),from=$from")
        startAnim2()
        apiRequestIsEnd.set(false)
        launchStart({
            val profile = MySpUtils.getUser()
            // The user info is fetched only when none is stored locally.
            if (null == profile) {
                HttpService.loadUserInfo()
            }
            // The flag is cleared only after the upload returns, so if the upload throws, the next
            // retry uploads the profile again.
            if (needUploadProfile.get()) {
                val oldProfile = MySpUtils.getUserProfile()
                HttpService.uploadUserProfile(oldProfile)
                needUploadProfile.set(false)
            }
            // A null plan is turned into an exception so that it follows the same error path as a
            // network failure; a non-null plan is saved before it is returned.
            HttpService.createPlanInfo()?.apply {
                MySpUtils.setPlanInfo(this)
            } ?: throw RuntimeException("计划生成失败")
        }, { resp ->
            curPlanInfo = resp
        }, { err ->
            planErrMsg = err.message
            UU.add("auto_error", "auto_error_plan_build", planErrMsg)
            LogUtil.e(TAG, "buildPlanInfo(),errMsg=${err.message}")
        }, {}, {
            // Marks the request as finished in this last callback, after the success or error
            // callback has stored its outcome, then checks whether the animation is also done.
            apiRequestIsEnd.set(true)
            checkComplete("接口请求完成")
        })
    }

    override fun inflateBodyViewBinding(): ActSetSportDBinding {
        return ActSetSportDBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actSetSportCRetryTv -> {
                // The button is hidden again before the new attempt, so it can be tapped only once
                // per failed attempt.
                hideCustomRetryView()
                UU.add(EVENT_ID, "${EVENT_ID}_restart_click", planErrMsg)
                buildPlanInfo("重试")
            }
            else -> {}
        }
    }
}
