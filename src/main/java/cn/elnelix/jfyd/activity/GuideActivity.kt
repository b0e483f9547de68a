/*
 * Acts as the launch gate that decides where the app goes on start. onCreate and onNewIntent call
 * handIntent: a user who has not agreed sees the privacy dialog, and OK stores the agreement, runs
 * app setup and calls gotoMainActivity. gotoMainActivity rebuilds a widget target from an intent
 * extra, keeping it only if it resolves to an activity in this package. It queues a notification
 * worker for a valid data or "intent_uri" link, then opens the target or MainActivity. When there
 * is neither a target nor a live MainActivity, handOnFinish uses the stored profile and plan to
 * choose the questionnaire, the plan overview or the main screen.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.ActGuideBinding
import cn.elnelix.jfyd.fg.DialogPrivacyAgreementFragment
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.task.WorkManager
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.worker.WorkerByNotice
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideActivity : SuperActivityByNoActionBar<ActGuideBinding>(), View.OnClickListener {

    companion object {
        /**
         * Prefix for every UU.add event here, as in "auto_new_view" or "auto_new_agree_click".
         */
        private const val EVENT_ID = "auto_new"

        private const val TAG_HAND = "HAND_PARSE_INTENT"

        /**
         * Stores the widget's intent as a URI string so that parseTargetIntent can later rebuild
         * it with Intent.parseUri.
         */
        fun createIntentByWidget(ctx: Context, intent: Intent): Intent {
            return Intent(ctx, GuideActivity::class.java).apply {
                putExtra("_target_intent_url_",intent.toURI())
            }
        }
    }

    /**
     * Null when the activity was not started through createIntentByWidget; gotoMainActivity turns
     * null into an empty string.
     */
    private fun getTargetIntentURL(): String? {
        return intent?.getStringExtra("_target_intent_url_")
    }

    //只接受解析到本应用内页面的Widget目标
    private fun parseTargetIntent(url: String): Intent? {
        return try {
            val target = Intent.parseUri(url, 0)
            // Clearing the selector makes resolution use the target's own action, data and
            // component.
            target.selector = null
            // Masks off the four URI-grant flags, so starting the rebuilt intent carries none of
            // those grants.
            target.flags = target.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            // A match outside this package, no match at all, or a parse error all give null;
            // pinning the resolved component makes startActivity open exactly that activity.
            val component = target.resolveActivity(packageManager)
            if (component != null && component.packageName == packageName) {
                target.component = component
                target
            } else {
                null
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "parseTargetIntent_err(),errMsg=", e)
            null
        }
    }

    private fun gotoMainActivity(from:String){
        var mainActIsExists = MainActivity.checkMainActivityIsExists()
        val rawTargetUrl = getTargetIntentURL() ?: ""
        // An empty or rejected URL gives no target; targetUrl is then the filtered intent
        // serialized again, not the raw extra.
        val targetIntent = if (rawTargetUrl.isNotEmpty()) parseTargetIntent(rawTargetUrl) else null
        val targetUrl = targetIntent?.toUri(0) ?: ""
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "gotoMainActivity(),from=$from" +
                    ",mainActIsExists=$mainActIsExists,targetUrl=$targetUrl,taskId=$taskId,hashCode=${hashCode()}")
        }
        handParseIntent(intent)  //运行通知栏Worker逻辑
        // Decides whether this activity finishes itself at the end; it is cleared only when
        // handOnFinish takes over, because that path may finish later from a coroutine.
        val ab = AtomicBoolean(true)
        if (targetIntent != null) {  //Widget进入
            // A live MainActivity lets the target start directly; otherwise MainActivity is
            // started with the target URL.
            if (mainActIsExists) {
                startActivity(targetIntent)
            } else {
                startActivity(MainActivity.createIntentByWidget(this,targetUrl))
            }
        } else if (!mainActIsExists) {//常规情况,如果需要初始化MainActivity主页面,则执行默认操作
            ab.set(false)
            handOnFinish()
        }
        // A widget target, or no target with MainActivity alive, finishes here; the second case
        // just reveals the existing screen.
        if (ab.get()){
            finish()
        }
    }

    //点击对话框【同意】按钮
    private fun handBtnOkFromDialog() {
        // Agreement is saved first, so on later launches checkUserIsAgreed skips the dialog.
        MySpUtils.setUserIsAgreed()
        AppConstants.initAfter(this, "点击『同意』")  //app初始化工作
        // The day is recorded as an eight-digit yyyyMMdd string.
        val args = mutableMapOf("date" to DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd"))
        UU.firstAdd("esp_a_guide", args)
        gotoMainActivity("点击『同意』")
    }

    private fun handIntent(intent: Intent?): Unit {
        // Users who have not agreed see the dialog, and navigation waits for its OK button.
        if (MySpUtils.checkUserIsAgreed()) {
            gotoMainActivity("handIntent()")
        } else {
            toastPrivacyDialog() //吐出隐私对话框相关逻辑
        }
    }

    //如果用户信息未填写完,进入补充用户信息之元活动
    //否则按计划状态进入主活动主页或计划概览页
    private fun handOnFinish() {
        if (MySpUtils.checkUserProfileIsCompleted()){
            //如果用户尚未制定属于自己的运动计划,先转跳至元活动
            mainScope.launch {
                // Plan info is read on the IO dispatcher; the branching and finish run after
                // withContext returns.
                val info = withContext(Dispatchers.IO){
                    MySpUtils.getPlanInfo()
                }
                //如果用户尚未制定计划
                if (info == null){
                    startActivity(QaByPubActivity.createIntent(this@GuideActivity,1))
                }else {
                    // A user with a plan who is not yet marked for the main screen is sent to the
                    // plan overview.
                    if (!MySpUtils.isComingMain()){
                        startActivity(PlanShowActivity.createIntent(this@GuideActivity,1))
                    }else{
                        startActivity(MainActivity.createIntentByNormal(this@GuideActivity,"开屏"))
                    }
                }
                // Finishes only after the next screen is started, so the guide stays visible until
                // the read completes.
                finish()
            }
        }else{
            // An incomplete profile goes straight to the questionnaire, without reading plan info.
            startActivity(QaByPubActivity.createIntent(this,1))
            finish()
        }

    }

    //处理通知栏点击逻辑
    private fun handParseIntent(myIntent: Intent?){
        // Used only in the final log line.
        val appIsStarted = MainActivity.checkMainActivityIsExists()
        var startType: String? = null
        //处理自定义协议
        var uri = myIntent?.data
        if (uri != null) {
            LogUtil.d(TAG_HAND, "handParseIntent_1(),uri=${uri}")
            // An invalid data URI is dropped, so the "intent_uri" extra is tried next.
            if (!MainActivity.isValidUri(uri)) {
                uri = null
            }
        }
        if (uri == null) {//处理常规intent信息
            // If the extra is absent, Uri.parse fails on null; the catch logs it and uri stays
            // null.
            val uriStr = myIntent?.extras?.getString("intent_uri")
            try {
                val c_uri = Uri.parse(uriStr)
                LogUtil.d(TAG_HAND, "handParseIntent_2(),uriStr=$uriStr")
                if (MainActivity.isValidUri(c_uri)) {
                    uri = c_uri
                }
            } catch (e: Exception) {
                LogUtil.e(TAG_HAND, "handParseIntent_err(),errMsg=", e)
            }
        }
        // A valid link from either source queues one WorkerByNotice and starts it with the
        // notification start type; without one the log reports a desktop launch.
        if (uri  != null) {
            startType = "通知栏"
            val worker = WorkerByNotice(uri!!)
            WorkManager.addWorker(worker).doNextWorker(startType)
        }
        LogUtil.i(TAG_HAND, "handParseIntent_3(),startType=${startType?: "桌面"},appIsStarted=$appIsStarted")
    }

    private fun hideBottomLayout() {
        try {
            window.decorView
                    .setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun toastPrivacyDialog() {
        // The listener is set before startShow so the display event is not missed.
        val dialog = DialogPrivacyAgreementFragment.create(supportFragmentManager)
        dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDisplayed() {
                super.onDisplayed()
                UU.add(EVENT_ID, "${EVENT_ID}_privacy_view")
            }

            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                when (btnType) {
                    ButtonType.OK -> {
                        // Navigation runs before the click event is recorded.
                        handBtnOkFromDialog()
                        UU.add(EVENT_ID, "${EVENT_ID}_agree_click")
                    }
                    ButtonType.CANCEL -> {
                        // Agreement is not stored, so the dialog appears again on the next launch.
                        UU.add(EVENT_ID, "${EVENT_ID}_disagree_click")
                        finish()
                    }
                    else -> {

                    }
                }
            }
        }
        dialog.startShow()
    }

    override
    fun onClick(v: View?) {

    }

    override
    fun needShowNavigationBar(): Boolean = false

    override
    fun inflateBodyViewBinding(): ActGuideBinding {
        return ActGuideBinding.inflate(layoutInflater).apply {

        }
    }

    override
    val needAutoSetBgColor: Boolean = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view event is logged on every creation, before any routing.
        UU.add(EVENT_ID, "${EVENT_ID}_view")
        handIntent(intent)
    }

    override
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK,            //禁用back操作
            KeyEvent.KEYCODE_HOME ->        //禁用home操作
                return true
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override
    fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new non-null intent passes through the same agreement gate as onCreate.
            handIntent(intent)
        }
    }

}
