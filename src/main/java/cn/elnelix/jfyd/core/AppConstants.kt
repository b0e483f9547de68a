/*
 * Holds app-wide values in one singleton: fixed version and build flags, device and user
 * identifiers, storage paths, screen size, default image resources and web page addresses. The
 * Android ID, UMID and user agent are fetched lazily and cached in atomic references. An empty
 * cached value counts as missing, so it is fetched again on the next read. Launch state lives in
 * appInitState and appStartStatus. initAfter only proceeds once the user has agreed to the terms,
 * and checkAppIsRunning can return true only after its coroutine has finished and set the success
 * flag.
 */
package cn.elnelix.jfyd.core

import android.content.Context
import android.webkit.WebSettings

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.core.DeviceHelper
import cn.nb.base.utils.MyPathUtils
import cn.nb.base.utils.StringUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

object AppConstants : KtHttpRequest {
    //当前APP 版本号
    val versionName: String
        get() {
            return "1.0.2.1"
        }
    val versionCode: String
        get() {
            return "1021"
        }
    val versionServer: String
        get() {
            return "1.0.2"
        }

    val pushPlatform: Int
        get() {
            return 60
        }

    /**
     * Fixed at 1, so isHuaweiByVestType, isXiaoMiByVestType, isOppoByVestType and
     * isVivoByVestType, which compare it with 2 to 5, all return false in this build.
     */
    val vestType: Int
        get() {
            return 1
        }

    val isDebugMode: Boolean
        get() {
            return false
        }

    const val FEED_BACK_URL: String = "https://support.qq.com/product/YOUR_PRODUCT_ID"

    //是否是"华为"专属包
    val isHuaweiByVestType: Boolean
        get() {
            return 2 == vestType
        }

    //是否是"小米"专门包
    val isXiaoMiByVestType: Boolean
        get() {
            return 3 == vestType
        }

    //是否是"OPPO"专门包
    val isOppoByVestType: Boolean
        get() {
            return 4 == vestType
        }

    //是否是"VIVO"专门包
    val isVivoByVestType: Boolean
        get() {
            return 5 == vestType
        }

    val context: Context
        get() {
            return Utils.getApp()
        }

    //包名
    val packageName: String
        get() {
            return context.packageName
        }

    val ipAddress: String
        get() {
            return NetworkUtils.getIPAddress(true)
        }

    //获取在线用户ID
    val userID: String
        get() {
            val user = MySpUtils.getUser()
            val userId = user?.userId
            // A missing or empty stored user id falls back to androidID, so callers always get a
            // device-based value when no user is logged in.
            return if (userId.isNullOrEmpty()) androidID else userId
        }

    val androidID: String
        get() {
            // The id is cached after the first non-empty read. If DeviceUtils returns an empty
            // string, the cache stays empty and the next call asks again.
            var aid = abAID.get()
            if (null == aid || aid.isEmpty()) {
                aid = DeviceUtils.getAndroidID()
                abAID.set(aid)
            }
            return aid
        }

    private val abAID: AtomicReference<String> = AtomicReference()
    private val refOAID: AtomicReference<String?> = AtomicReference()
    private val refUmId: AtomicReference<String?> = AtomicReference()
    var OAID: String
        get() {
            // With nothing set, or after setting null, this returns INVALID_OAID, which
            // isInValidOAID rejects. So isValidOAID(OAID) stays false until a real value is
            // stored.
            return refOAID.get() ?: INVALID_OAID
        }
        set(oaid) {
            refOAID.set(oaid)
        }

    val UMID: String?
        get() {
            // Example: with an empty cache and UMConfigure not yet initialized, the result is null
            // and nothing is cached. Once the SDK is initialized, a non-null id is cached by
            // setUMID and returned directly on later calls.
            var umId: String? = refUmId.get()
            if (null == umId || umId.isEmpty()) {
                if (UMConfigure.getInitStatus()) {
                    umId = UMConfigure.getUMIDString(context)
                    if (null != umId) {
                        setUMID(umId)
                        return umId
                    }
                }
                umId = null
            }
            return umId
        }

    fun setUMID(umid: String) {
        refUmId.set(umid)
    }

    //是否有效的OAID
    fun isValidOAID(oaid: String?): Boolean {
        return !isInValidOAID(oaid)
    }

    //是否无效的OAID
    fun isInValidOAID(oaid: String?): Boolean {
        // An id counts as invalid when it is null or empty, equal to INVALID_OAID, or begins with
        // eight zero characters, so partly zeroed ids are rejected too.
        return (oaid.isNullOrEmpty()
                || oaid == INVALID_OAID
                || oaid.startsWith("00000000"))
    }

    //app 名字
    val appName: String
        get() {
            return Utils.getApp().resources.getString(R.string.app_name)
        }

    val filesDir: File
        get() {
            return File(MyPathUtils.getFilesPath())
        }

    val cacheDir: File
        get() {
            return File(MyPathUtils.getCachePath())
        }
    val channelName: String?
        get() {
            return MySpUtils.getChannelName()
        }

    val screenWidth: Int
        get() {
            return ScreenUtils.getScreenWidth()
        }

    val screenHeight: Int
        get() {
            return ScreenUtils.getScreenHeight()
        }
    private const val INVALID_OAID = "00000000-0000-0000-0000-000000000000"
    const val POINT_3: String = "... "
    private const val TAG = "AppConstants"

    //记录App第各个页面初始化状态
    private val appInitState: AtomicInteger = AtomicInteger(0)
    private val abActStarted: AtomicBoolean = AtomicBoolean(false)
    private var mLastSetFlag: String = ""
    private val appStartStatus: AtomicBoolean = AtomicBoolean(false)
    var actStarted: Boolean
        get() {
            return abActStarted.get()
        }
        set(isStart) {
            abActStarted.set(isStart)
        }

    fun setAppStarted(isStart: Boolean, from: String) {
        // The log line is written only when the from/isStart pair differs from the previous call,
        // ignoring case, so repeated identical calls stay quiet. The status itself is stored on
        // every call.
        val flat = from + "_" + isStart
        if (!flat.equals(mLastSetFlag, ignoreCase = true)) {
            LogUtil.i(TAG, "setAppStarted(" + isStart + "),from=" + from)
            mLastSetFlag = flat
        }
        appStartStatus.set(isStart)
    }

    val appStarted: Boolean
        get() {
            return appStartStatus.get()
        }

    private fun appIsInitSuc(): Boolean {
        return appInitState.get() == 1
    }

    val userAgent: String
        get() {
            // An empty cache triggers WebSettings.getDefaultUserAgent. A null result is stored as
            // an empty string, which leaves the cache empty, so the next read queries it again.
            val uaStr: String = uaStr.get()
            if (StringUtils.isNotEmpty(uaStr)) {
                return uaStr
            }
            var tmpStr: String? = WebSettings.getDefaultUserAgent(context)
            if (null == tmpStr) {
                tmpStr = ""
            }
            AppConstants.uaStr.set(tmpStr)
            return tmpStr
        }
    private val uaStr: AtomicReference<String> = AtomicReference("")

    fun buildUUID(): String {
        // The 36-character UUID text minus its four hyphens gives a 32-character hex string.
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * App 是否处于运行中
     */
    fun checkAppIsRunning(): Boolean {
        // True only after initAfter has completed, the user has agreed, and AppUtils reports this
        // package as running.
        return appIsInitSuc() && MySpUtils.checkUserIsAgreed() && AppUtils.isAppRunning(packageName)
    }

    fun initAfter(ctx: Context, from: String) {
        // The success flag is set only inside the launched coroutine. A second call made before it
        // finishes passes this guard and runs DeviceHelper init again.
        if (appIsInitSuc()) {
            return
        }
        if (!MySpUtils.checkUserIsAgreed()) {
            LogUtil.e(TAG, "initAfter(),from=" + from + ",用户还未同意协议")
            return
        }
        LogUtil.i(TAG, "initAfter(),from=$from")
        DeviceHelper.getInstance().init()
        // If the application object is not a SuperApplication, this returns before launching and
        // appInitState stays 0, so later calls repeat these steps.
        val wmsApp = context as? SuperApplication ?: return
        mainScope.launch {
            wmsApp.initAfter()
            // Order matters here: setAppStarted below evaluates checkAppIsRunning, which needs
            // this flag to already be 1.
            appInitState.set(1) //标记初始化成功
            setAppStarted(
                checkAppIsRunning(),
                "初始化App"
            )
        }
    }

    val defaultImgResByCourseCoverV1: Int
        get() {
            return R.drawable.video_default
        }

    val defaultImgResByCoursePreview: Int
        get() {
            return R.drawable.ic_video_preview
        }
    val defaultImgResByCourseCoverV2: Int
        get() {
            return R.drawable.photo_default
        }

    val defaultImgResByPoseCover: Int
        get() {
            return R.drawable.pose_default
        }
    val defaultImgResByPosePreview: Int
        get() {
            return R.drawable.ic_face_preview
        }
    val defaultImgRes: Int
        get() {
            return R.drawable.ic_login_logo
        }

    fun URL_PRIVACY(): String {
        return "https://www.company.example/aoto/aoto-agreement.html"
    }

    fun URL_POLICY(): String {
        return "https://www.company.example/aoto/aoto-user-agreement.html"
    }

    fun URL_VIP(): String {
        return "https://www.company.example/aoto/aoto-vip.html"
    }
}
