/*
 * Shows the signed-in account's profile (nickname, UID, avatar, and whether QQ and WeChat are
 * bound) and lets the user switch accounts, bind QQ or WeChat, or cancel the account. onCreate
 * draws the user cached in MySpUtils right away, and fetches it through HttpService only when
 * nothing is cached. Cancelling goes through a confirmation dialog into handCancelUser, which
 * calls the logout endpoint, clears local plan, profile and health data, reloads the user, sends
 * events on EventBus and closes the screen. Every WHAT_LOGIN_SUC event, including the one this
 * class sends itself, redraws the views from the cached user.
 */
package cn.elnelix.jfyd.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActUserInfoBinding
import cn.elnelix.jfyd.fg.DialogPubSwitchFragment
import cn.elnelix.jfyd.fg.DisplayParams
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.bumptech.glide.Glide
import cn.elnelix.jfyd.v1.storage.AccountType
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import java.util.concurrent.atomic.AtomicBoolean

class UserInfoActivity : SuperActivityByDefaultActionBar<ActUserInfoBinding>(),View.OnClickListener {

    companion object{
        /**
         * Takes no extras, because the screen reads everything from MySpUtils or the network.
         */
        fun createIntent(ctx: Context): Intent {
            val intent = Intent(ctx, UserInfoActivity::class.java)
            return intent
        }

        /**
         * Shared by every UU.add call in this class; the second argument names the action that was
         * tracked.
         */
        private const val EVENT_ID = "auto_account"
    }

    /** 注销账号 */
    fun handCancelUser(){
        // Read before the request so that success can compare it with the id of the user reloaded
        // after cancellation.
        val oldUserId = MySpUtils.getUser()?.userId
        // Set inside block and read in success and complete; it records only that loginOff
        // returned true, whether or not a user could be reloaded afterwards.
        val cancelSuc = AtomicBoolean(false)
        launchStart(
            block = {
                var user:UserInfo? = MySpUtils.getUser()
                val loginSuc = HttpService.loginOff()
                if (loginSuc){
                    cancelSuc.set(true)
                    // Local data is cleared only after the server reports success; when loginOff
                    // fails, block returns the cached user from before the request unchanged.
                    MySpUtils.clearPlanInfo()
                    MySpUtils.resetUserProfileIsCompleted()
                    MySpUtils.clearHealthInfo()//还原默认
                    // Replaces the cached user as the value handed to success; its id may differ
                    // from oldUserId.
                    user = HttpService.loadUserInfo()
                }
                user
            },
            success = {
                it?.takeIf { cancelSuc.get() }?.let {
                    // Runs only when a user came back and cancellation succeeded; after a failed
                    // loginOff the old cached user still arrives here and is skipped.
                    updateUserInfo(it)
                    // This activity also receives the event, and executeEvent then refreshes the
                    // views again from MySpUtils.getUser().
                    EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_LOGIN_SUC))//登陆成功消息
                    EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_USER_RELEASE_SUC))
                    val newUserId = it.userId
                    // Fires only when an earlier id existed, was not blank and differs: old "123"
                    // with new "456" sends the event, while a null old id never does.
                    if (oldUserId!=newUserId && !oldUserId.isNullOrBlank()){
                        LogUtil.i(TAG,"user id changed, oldUserId=$oldUserId, newUserNum=${newUserId}")
                        EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT))//改变登录用户账号
                    }
                }
                if (it != null && cancelSuc.get()){
                    // A null reload after a successful loginOff falls to the failure toast, yet
                    // complete still finishes the activity because cancelSuc is set.
                    MyToastUtils.showSucToast(getString(R.string.destroy_user_success))
                }else{
                    MyToastUtils.showFailToast(getString(R.string.destory_user_failed))
                }
            },
            error = {
                LogUtil.e(TAG,"onError(),errMsg=${it.message}")
                MyToastUtils.showFailToast(getString(R.string.destory_user_failed))
            },
            pre = {startReq()},
            complete = {
                stopReq()
                if (cancelSuc.get()){
                    // Closes the screen only after the server accepted the cancellation; on
                    // failure the screen stays open so the user can retry.
                    finish()
                }
            }
        )
    }

    /**
     * Used by onCreate only when no user is cached; a null result leaves the views as they are.
     */
    private fun loadUserInfo(){
        launchStart(
            block = { HttpService.loadUserInfo() },
            success = {
                if (AppConstants.isDebugMode){
                    LogUtil.d(TAG,"reload userInfo from network, userInfo=$it")
                }
                it?.let {updateUserInfo(it)}
            },
            pre = {startReq()},
            complete = {stopReq()}
        )
    }

    private fun onClickByAccountOff(v:View?){
        val params =  DisplayParams("")
        // OK is the choice to stay ("let me think again") and Cancel is the destructive one, which
        // is why the listener below maps CANCEL to handCancelUser.
        params.btnOkText = "我再想想"
        params.btnCancelText = "确认注销"
        params.titleText = "注销提醒"
        val fragment = DialogPubSwitchFragment.create(supportFragmentManager, params)
        fragment.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                super.onBtnClick(btnType, result)
                // Any other button type is ignored.
                if (btnType==ButtonType.OK) fragment.dismiss()
                else if (btnType==ButtonType.CANCEL) handCancelUser()
            }

            override fun onDismissed(bundle: Bundle) {
                super.onDismissed(bundle)
            }

            override fun onDisplayed() {
                super.onDisplayed()
                // The warning text is styled in onDisplayed, once the dialog is showing. The first
                // span uses the app's button color and the second uses a red literal.
                val v = (fragment.contentTextView)
                val color = ContextCompat.getColor(AppConstants.context, R.color.defBtn2G)
                SpanUtils.with(v)
                        .append("注销账号后将会")
                        .setForegroundColor(color)
                        .append("删除您账号上的所有数据，包含个人信息、记录及会员权益等，请慎重操作！")
                        .setForegroundColor(Color.parseColor("#FF7272"))
                        .create()
            }
        }
        fragment.startShow()
    }

    private fun onClickQQBind(){
        // If the account is already bound, the row does nothing; if no user is cached, the QQ
        // login screen still opens.
        MySpUtils.getUser()?.let {
            if (it.isBindQQ){
                return
            }
        }
        startActivity(LoginActivity.createIntent(this, AccountType.QQ))
    }

    private fun onClickWxBind(){
        MySpUtils.getUser()?.let {
            if (it.isBindWx){
                return
            }
        }
        // Same rule as the QQ row, but opens login for WeChat.
        startActivity(LoginActivity.createIntent(this, AccountType.Wx))
    }

    fun updateUserInfo(userInfo: UserInfo){
        // Network callbacks and events can arrive while the activity is closing, and Glide.with
        // rejects a destroyed activity.
        if (isFinishing || isDestroyed) return
        if (AppConstants.isDebugMode){
            LogUtil.i(TAG,"updateUserInfo = ${GsonUtils.toJson(userInfo)}")
        }
        mBinding.userNickTv.text = userInfo.nickNameText
        mBinding.userNumTv.text = "UID：${userInfo.userNumber}"
        // The default avatar follows the gender in the cached health info, not the user object. It
        // serves as placeholder, error and fallback image.
        val defaultIcon = if (MySpUtils.getHealthInfo().isMan()) {
            R.drawable.ic_photo_default_man
        } else{
            R.drawable.ic_photo_default_woman
        }
        Glide.with(this).load(userInfo.userIconUrl).fallback(defaultIcon).error(defaultIcon).placeholder(defaultIcon).into(mBinding.userPhotoIv)
        // A bound row shows the account nickname through the bind format string, with emoji
        // decoded. An unbound row shows the prompt string and an empty status.
        if (userInfo.isBindQQ) {
            val nick = userInfo.nickNameText
            mBinding.bindQqTv.text = getString(R.string.v3_acc_bind_qq_ok_fmt, StringUtils.decodeEmoji(nick))
            mBinding.bindQqTv.setTextColor(getColor(R.color.defTitle))
            mBinding.bindQqStatusTv.text = "已绑定"
        } else {
            mBinding.bindQqTv.text = getString(R.string.v3_acc_bind_qq_no)
            mBinding.bindQqTv.setTextColor(getColor(R.color.defImpact))
            mBinding.bindQqStatusTv.text = ""
        }
        // Uses the same string resources as the QQ row; only the flag and the target views differ.
        if (userInfo.isBindWx){
            val nick = userInfo.nickNameText
            mBinding.bindWxTv.text = getString(R.string.v3_acc_bind_qq_ok_fmt, StringUtils.decodeEmoji(nick))
            mBinding.bindWxTv.setTextColor(getColor(R.color.defTitle))
            mBinding.bindWxStatusTv.text = "已绑定"
        }else{
            mBinding.bindWxTv.text = getString(R.string.v3_acc_bind_qq_no)
            mBinding.bindWxTv.setTextColor(getColor(R.color.defImpact))
            mBinding.bindWxStatusTv.text = ""
        }
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Reads the cache rather than the event, so it shows whatever MySpUtils holds when the
        // event is handled.
        if (evt.what == WhatHelper.WHAT_LOGIN_SUC){
            val user = MySpUtils.getUser()
            user?.let { updateUserInfo(it) }
        }
    }

    override fun onClick(v: View?) {
        // Each branch logs a UU event before it acts.
        if (v == mBinding.changeAccountTv){
            UU.add(EVENT_ID,"auto_account_switch_click")
            startActivity(LoginActivity.createIntent(this))
        }else if (v == mBinding.destroyAccountTv){
            UU.add(EVENT_ID,"auto_account_logout_click")
            onClickByAccountOff(v)
        }else if (v==mBinding.bindQqLayout){
            UU.add(EVENT_ID,"auto_account_binding_click","QQ")
            onClickQQBind()
        }else if (v==mBinding.bindWxLayout){
            UU.add(EVENT_ID,"auto_account_binding_click","微信")
            onClickWxBind()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID,"auto_account_view")
        // The action bar and the root share one color, so the header blends into the page.
        val color = Color.parseColor("#F5F7F9")
        abSetBgColor(color)
        setRootBgColor(color)
        mActionBarViewBinding.layoutActionBarTitleTv.text = "账号信息"

        mBinding.userPhotoIv.setOnClickListener(this)
        mBinding.changeAccountTv.setOnClickListener(this)
        mBinding.destroyAccountTv.setOnClickListener(this)
        mBinding.bindQqLayout.setOnClickListener(this)
        mBinding.bindWxLayout.setOnClickListener(this)

        val user = MySpUtils.getUser()
        // A cached user is drawn at once with no request; loadUserInfo runs only when the cache is
        // empty.
        user?.let { updateUserInfo(it) } ?: loadUserInfo()
    }

    override fun inflateBodyViewBinding(): ActUserInfoBinding {
        return ActUserInfoBinding.inflate(layoutInflater)
    }
}
