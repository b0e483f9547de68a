/*
 * Runs the login screen, where the user signs in with QQ or WeChat only after ticking the
 * agreement checkbox. A tap reaches onClick, which picks the platform handler. The handler checks
 * the userAgreement flag, resets ShareUtil and asks it for the platform's user info, with this
 * activity as the callback. Activity results are passed to ShareUtil so that flow can finish, and
 * its result arrives in onResultForGetUserInfo. That method sends a UserBindParam to
 * HttpService.login, broadcasts login events on success and finishes with RESULT_OK.
 */
package cn.elnelix.jfyd.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActLoginBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserBindParam
import cn.elnelix.jfyd.share.ShareUtil
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.anim.ViewFadeAnimUtils
import cn.elnelix.jfyd.v1.storage.AccountType
import cn.elnelix.jfyd.v1.share.Platform2
import cn.elnelix.jfyd.v1.share.ShareContentType
import cn.elnelix.jfyd.v1.share.ShareRequest
import cn.elnelix.jfyd.v1.share.UserInfoCallback
import cn.elnelix.jfyd.v1.share.UserInfoRequest
import cn.elnelix.jfyd.v1.share.UserInfoResult
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.umeng.analytics.MobclickAgent

import java.util.Locale

class LoginActivity : SuperActivityByDefaultActionBar<ActLoginBinding>(), View.OnClickListener, UserInfoCallback {

    override val ALIGN_MODE: Int = 2

    /**
     * Captures the WeChat button layout as a bitmap in the launchStart block and saves it as a
     * JPEG in the external app cache. The saved path then goes to ShareUtil through whichever
     * share call matches the type that getSource() reports.
     */
    private fun handShare(platform: Platform2) {
        val shareRequest = ShareRequest(ShareContentType.IMAGE)
        launchStart(
            block = {
                val bitmap: Bitmap? = ImageUtils.view2Bitmap(mBinding.loginWxLl);
                val imageName = String.format(
                    Locale.getDefault(),
                    "%s%d.jpg",
                    resources.getString(com.umeng.umzid.R.string.app_name),
                    System.currentTimeMillis()
                )
                val fileName = PathUtils.getExternalAppCachePath() + "/" + imageName
                ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.JPEG, true)
                return@launchStart fileName
            },
            success = {
                it?.let {
                    // Runs only for a non-null path.
                    shareRequest.imageUrl = it
                    shareRequest.platform = (platform)
                    when (shareRequest.getSource()) {
                        ShareContentType.IMAGE ->
                            ShareUtil.shareImage(shareRequest, this@LoginActivity)

                        ShareContentType.TEXT ->
                            ShareUtil.shareText(shareRequest, this@LoginActivity)

                        ShareContentType.IMAGE_TEXT ->
                            ShareUtil.shareImageAndText(shareRequest, this@LoginActivity)
                    }
                }
            },
            error = {},
            pre = {}
        )
    }

    private fun onClickByQq() {
        // Without agreement, nothing is sent; the user gets vibration, red text and an animation
        // instead.
        if (!userAgreement) {
            updateNotAgreeTips()
            return
        }
        UU.add(EVENT_ID, "${EVENT_ID}_click", "QQ")

        // Resets ShareUtil's stored parameters and result before a new request starts.
        ShareUtil.clearParamsAndResult()
        // The platform's enum name picks the login target, and this activity receives the outcome
        // in onResultForGetUserInfo.
        val req = UserInfoRequest(Platform2.QQ.name, this)
        req.withActivity(this)
        ShareUtil.getUserInfo(req)
    }

    private fun onClickByWx() {
        if (!userAgreement) {
            updateNotAgreeTips()
            return
        }
        UU.add(EVENT_ID, "${EVENT_ID}_click", "微信")

        ShareUtil.clearParamsAndResult()
        val req = UserInfoRequest(Platform2.WX.name, this)
        req.withActivity(this)
        ShareUtil.getUserInfo(req)
    }

    private fun simpleVibrator() {
        val service = getSystemService(Context.VIBRATOR_SERVICE)
        if (service != null && service is Vibrator) {
            // Vibrator.vibrate(long[], int) reads the entries as alternating wait and vibrate
            // durations in milliseconds, starting with a wait. A repeat index of -1 plays the
            // pattern once.
            val pattern: LongArray = listOf<Long>(
                80, 10, 10, 10, 10, 80, 80, 10, 10, 10, 10, 80
            ).toLongArray()
            service.vibrate(pattern, -1)
        }
    }

    private fun updateNotAgreeTips() {
        simpleVibrator()
        // The red stays until the box is ticked, because only the agreed branch of
        // updateUserAgreeState sets the text back to white.
        mBinding.userAgreementTv.setTextColor(ContextCompat.getColor(this, cn.nb.base.R.color.red))
        userNotAgreeAnimation();
    }

    /**
     * Starts false, so every new screen needs an explicit tick. Only the checkbox tap in onClick
     * flips it.
     */
    private var userAgreement: Boolean = false

    private fun updateUserAgreeState() {
        if (userAgreement) {
            mBinding.userAgreementTv.setTextColor(ContextCompat.getColor(this, cn.nb.base.R.color.white))
            mBinding.userAgreeCheckedIv.setImageResource(R.mipmap.ic_checked2)
        } else {
            // Unticking changes only the icon, so the text keeps its current color.
            mBinding.userAgreeCheckedIv.setImageResource(R.mipmap.ic_check2)
        }
    }

    private fun userNotAgreeAnimation() {
        ViewFadeAnimUtils.playTipAnim(mBinding.userAgreementLl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to ShareUtil first, so the platform login started by getUserInfo
        // can complete and call back.
        ShareUtil.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the bound views; any other view is ignored.
        if (v === mBinding.loginQqLl) {
            onClickByQq();
        } else if (v === mBinding.loginWxLl) {
            onClickByWx();
        } else if (v === mBinding.userAgreeCheckedIv) {
            userAgreement = !userAgreement
            updateUserAgreeState()
        }
    }

    private var loginType: AccountType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records a view event each time the activity is created.
        UU.add(EVENT_ID, "${EVENT_ID}_view")

        abSetTitleTextStr("登录")
        abSetBgColor(Color.TRANSPARENT)
        setRootBgColor(Color.parseColor("#E0EEFA"))
        setRootBgResource(R.mipmap.bg9)

        mBinding.loginQqLl.setOnClickListener(this)
        mBinding.loginWxLl.setOnClickListener(this)
        mBinding.userAgreeCheckedIv.setOnClickListener(this)

        // Shows the unticked icon, matching the initial false flag.
        updateUserAgreeState()

        // SpanUtils styles the text appended just before each style call. So black applies to the
        // plain phrases and each click span applies to one bracketed title.
        SpanUtils.with(mBinding.userAgreementTv)
            .append("登录即代表您已阅读并同意")
            .setForegroundColor(Color.BLACK)
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Opens the privacy policy page in WebViewActivity.
                    val intent = WebViewActivity.createIntent(
                        this@LoginActivity,
                        AppConstants.URL_PRIVACY(),
                        "隐私政策"
                    )
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Replaces the default link color and removes the underline for both links.
                    ds.color = Color.parseColor("#E8A6E0")
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .setForegroundColor(Color.BLACK)
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = WebViewActivity.createIntent(
                        getThis(),
                        AppConstants.URL_POLICY(),
                        "用户协议"
                    )
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#E8A6E0")
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    override fun inflateBodyViewBinding(): ActLoginBinding {
        return ActLoginBinding.inflate(layoutInflater)
    }

    companion object {

        private const val EVENT_ID = "auto_login"

        /**
         * Applies MainActivity's single-task flags. The login type is stored under "_login_type_"
         * only when it is non-null.
         */
        fun createIntent(ctx: Context, loginType: AccountType? = null): Intent {
            val intent = Intent(ctx, LoginActivity::class.java)
            MainActivity.addSingleTaskFlags(intent)

            if (loginType != null)
                intent.putExtra("_login_type_", loginType.name)
            return intent
        }

    }

    override fun onResultForGetUserInfo(resultForGetUserInfo: UserInfoResult?) {
        // The full result is serialized to JSON only in debug mode.
        if (resultForGetUserInfo != null && AppConstants.isDebugMode)
            LogUtil.d(
                TAG, "onResultForGetUserInfo(),result="
                        + MyGsonUtils.getGson().toJson(resultForGetUserInfo)
            )

        // Captures the stored user id before logging in, so the success handler can detect an
        // account switch. With no stored user, this is an empty string.
        val oldUserNum = MySpUtils.getUser()?.userId ?: ""
        // Platform type "3" labels the statistics as QQ; any other value, or a null result, labels
        // them WeChat.
        val loginPlatformText = if (resultForGetUserInfo?.getPlatformType() == "3") "QQ" else "微信"
        // With a null result, nothing is sent and the screen stays open.
        if (resultForGetUserInfo != null) {
            // pre calls startReq before the block and complete calls stopReq after it. The block
            // builds the bind parameters and returns the HttpService.login response.
            launchStart(block = {
                val sex = try {
                    // Parses the sex value from avatarUrl. Non-numeric text such as "abc" throws,
                    // is printed and yields 0.
                    resultForGetUserInfo.avatarUrl.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                val accountType =
                    if (resultForGetUserInfo.isPrimary() || !resultForGetUserInfo.isValid())
                        2
                    else
                        4

                val uDTO = UserBindParam(
                    resultForGetUserInfo.unionId,
                    resultForGetUserInfo.nickname,
                    resultForGetUserInfo.country,
                    sex,
                    accountType
                )
                uDTO.birthDay = resultForGetUserInfo.accessToken
                uDTO.openId = resultForGetUserInfo.openId
                return@launchStart HttpService.login(uDTO)
            },
                success = {
                    it?.let {
                        // A null response skips this branch, so the screen neither finishes nor
                        // shows an error.
                        MobclickAgent.onProfileSignIn(it.userId) //友盟登录统计

                        EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_LOGIN_SUC));
                        //是否需要处理用户id切换
                        val userId = MySpUtils.getUser()?.userId ?: ""
                        // Sends the change-account event only when a non-blank old id differs from
                        // the new one. For example, "17" then "42" fires it, while "" then "42" (a
                        // first login) does not.
                        if (oldUserNum != userId && !oldUserNum.isNullOrBlank()
                        ) {
                            LogUtil.i(TAG, "user id changed, oldUserNum=${oldUserNum}, newUserId=${userId}")
                            EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT))
                        }
                        UU.add(EVENT_ID, "${EVENT_ID}_succeed", loginPlatformText)
                        // Reports success to the caller before closing the screen.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }, error = {
                    LogUtil.e(TAG, "onResultForGetUserInfo()->onError(),errMsg=" + it.message)
                    MyToastUtils.showFailToast("登录失败，请稍后再试~")
                    UU.add(EVENT_ID, "${EVENT_ID}_fail", loginPlatformText)
                }, pre = { startReq() }, complete = { stopReq() })
        }
    }

}
