/*
 * Sets up the app process: MMKV storage and logging first, then, in the main process only, crash
 * collection and Umeng pre-init, with full setup only after the user has agreed. The suspend
 * initAfter runs the rest in order: resolve the channel name, init Umeng and TalkingData, request
 * the OAID, then load the user and recharge info through launchStart. When the user load finishes,
 * whether it succeeded or failed, Bugly, push and TalkingData registration are started. The OAID
 * callback leads to apiCheck, which uploads a stored activation record and uses the record's
 * status so it is sent once. The channel name is shared through an atomic cache backed by
 * SharedPreferences.
 */
package cn.elnelix.jfyd.core

import android.app.Application
import android.content.Context
import android.os.Process
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.ApiRecord
import cn.elnelix.jfyd.model.api.ApiParamsByOppo
import cn.elnelix.jfyd.model.api.ApiParamsByVivo
import cn.elnelix.jfyd.model.api.ApiParamsByXm
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.TalkingDataHelper
import cn.elnelix.jfyd.v1.dao.ApiRecordDao
import cn.elnelix.jfyd.v1.media2.ApkSignatureReader
import cn.elnelix.jfyd.v1.media2.SoundPlayer
import cn.elnelix.jfyd.v1.push.PushDispatcher
import cn.nb.base.bus.LogUtil
import cn.nb.base.core.DeviceHelper
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import com.tendcloud.tenddata.TalkingDataSharingFilter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements KtHttpRequest, so mainScope, launchStart and launchCancel come from that interface;
 * the overrides below only pass through to it.
 */
class SuperApplication : Application(), KtHttpRequest {


    companion object{

        private const val TAG = "SuperApplication"

        //umeng
        const val NAME_UM_APP_KEY = "UMENG_APPKEY"
        /**
         * Manifest meta-data key used for the Umeng pre-init channel and as the last fallback when
         * the APK signature info has no channel.
         */
        const val NAME_UM_CHANNEL = "UMENG_CHANNEL"
        const val NAME_UM_SECRET = "UMENG_MESSAGE_SECRET"
    }


    /**
     * In-memory copy of the channel name, filled by getChannelName or setChannelName;
     * AtomicReference keeps writes from the IO coroutine visible to other threads.
     */
    private val channelNameRef : AtomicReference<String> = AtomicReference()

    override val mainScope: CoroutineScope
        get() = super.mainScope


    override fun onCreate() {
        super.onCreate()

        // MMKV is initialized before anything else so later reads of the key-value store work; the
        // returned root directory is only logged.
        val rootDir = MMKV.initialize(this)
        //设置日志是否可用
        LogUtil.setDebug(AppConstants.isDebugMode)
        val processName = ProcessUtils.getCurrentProcessName()
        val processId = Process.myPid()
        val str = String.format(Locale.getDefault(),"pID=%d,pName=%s,rootDir=%s" , processId , processName , rootDir)
        LogUtil.i(TAG , "onCreate()," + str)

        // onCreate runs once in each process; only the main process pre-initializes SDKs, and full
        // initialization waits for checkUserIsAgreed, so a launch without consent only runs
        // initBefore.
        if (ProcessUtils.isMainProcess()){

            initBefore()

            if (MySpUtils.checkUserIsAgreed()) {
                AppConstants.initAfter(this , "001")
            }
        }

    }


    /**
     * Runs apiUpload on the IO dispatcher inside mainScope, and only when isAccept() is true;
     * exceptions are logged and swallowed so the OAID callback that calls this is not broken by a
     * failed upload.
     */
    private fun apiCheck(){

        if (isAccept()){

            mainScope.launch {
                withContext(Dispatchers.IO){

                    try {
                        apiUpload()
                    }catch (e : Exception){
                        val errMsg  = e.message
                        LogUtil.e(TAG , "apiCheck()," + "errMsg=" + errMsg)
                    }

                }
            }


        }

    }

    /**
     * Decides from the first stored ApiRecord: no record means one is built from the vest-type
     * params, saved and sent (flag A); status 0 means it is resent (B); status 1 means it was
     * already sent, so stop (C); any other status also stops. Example: a vivo record with status 0
     * is decrypted to ApiParamsByVivo, uploaded, and on success saved with status 1, so the next
     * call ends at C.
     */
    private fun apiUpload(){


        var ar : ApiRecord?
        var flagStr : String
        var apiParam : Serializable?


        ar = ApiRecordDao.get().first
        apiParam = null
        if (ar == null){

            ar = if (AppConstants.isOppoByVestType){

                //OPPO
                val oppoParam = ApiParamsByOppo.createParam()
                ApiRecord.createRecord(oppoParam).also {

                    ApiRecordDao.get().addOrUpdate(it)
                }

            }else if (AppConstants.isVivoByVestType){

                //VIVO
                val vivoParam = ApiParamsByVivo.createParam()
                ApiRecord.createRecord(vivoParam).also {

                    ApiRecordDao.get().addOrUpdate(it)
                }

            }else if (AppConstants.isXiaoMiByVestType){

                //XM
                val xmParam = ApiParamsByXm.createParam()
                ApiRecord.createRecord(xmParam).also {

                    ApiRecordDao.get().addOrUpdate(it)
                }

            }else{
                // When no vest type matches, no record is created and the return below ends the
                // upload.
                null
            }
            flagStr = "A"


        }else if (ar.status == 0){
            flagStr = "B"
        }else if(ar.status == 1){
            flagStr = "C"
            ar = null
        }else{
            flagStr = ""
            ar = null
        }
        LogUtil.i(TAG , "apiUpload_1()," + "flagStr=" + flagStr)

        // Reached with null for status 1, for unknown statuses, and when no vest type matched.
        if (ar == null) return

        LogUtil.i(TAG , "apiUpload_2()," + "ar.rowId=" + ar.rowId + ",ar.androidId=" + ar.androidId
                + ",ar.oaId=" + ar.oaId)

        //解析数据
        if (ar.isOppoByVestType()){
            val tempStr = MyEncryptUtils.decrypt(ar.encryptHexStr)
            apiParam = MyGsonUtils.getGson().fromJson(tempStr , ApiParamsByOppo::class.java)
        }else if (ar.isVivoByVestType()){
            val tempStr = MyEncryptUtils.decrypt(ar.encryptHexStr)
            apiParam = MyGsonUtils.getGson().fromJson(tempStr , ApiParamsByVivo::class.java)
        }else if (ar.isXiaoMiByVestType()){
            val tempStr = MyEncryptUtils.decrypt(ar.encryptHexStr)
            apiParam = MyGsonUtils.getGson().fromJson(tempStr , ApiParamsByXm::class.java)
        }

        if (apiParam != null){

            //还能提交...
            var uploadRet : Boolean
            val vestType = ar.vestType.toString()//渠道类型
            try {


                LogUtil.i(TAG , "apiUpload_3()," + "开始上传")
                // A false result only records 失败A and leaves the status unchanged, and an
                // exception records 失败B; in both cases the record stays at status 0 and is sent
                // again on a later call.
                uploadRet = HttpService.uploadActive(apiParam)
                LogUtil.i(TAG , "apiUpload_4()," + "上传结果=" + uploadRet)
                if (uploadRet){

                    UU.add("auto_active" , "auto_active_view" ,
                        "成功_" + vestType)

                    //提交成功了
                    ar.status = 1
                    ApiRecordDao.get().addOrUpdate(ar)
                }else{
                    UU.add("auto_active" , "auto_active_view" ,
                        "失败A_" + vestType)
                }


            }catch (e : Exception){
                UU.add("auto_active" , "auto_active_view" ,
                    "失败B_" + vestType)
                val errMsg = e.message
                LogUtil.e(TAG , "apiUpload()," + "errMsg=" + errMsg)
            }
        }

    }


    /**
     * Bugly strategy filled from AppConstants values for device id, model, channel, version and
     * package name.
     */
    private fun buildUserStrategy() : CrashReport.UserStrategy{

        //腾讯Bugly
        val naturalStrategy = CrashReport.UserStrategy(this)
        naturalStrategy.deviceID = AppConstants.androidID//android_id
        naturalStrategy.deviceModel = DeviceUtils.getModel()//设备型号
        naturalStrategy.appChannel = AppConstants.channelName//渠道
        naturalStrategy.appVersion = AppConstants.versionName//版本号
        naturalStrategy.appPackageName = AppConstants.packageName//获取应用包名
        naturalStrategy.isUploadProcess = true


        return naturalStrategy

    }


    /**
     * Returns the cached channel if it is non-empty; otherwise it reads SharedPreferences and
     * caches the result only when non-empty, so an empty stored value is read again on every call.
     */
    private fun getChannelName() : String?{

        val temp = channelNameRef.get()
        if (StringUtils.isNotEmpty(temp)){
            return temp
        }

        val chn = MySpUtils.getChannelName()
        if (StringUtils.isNotEmpty(chn)){
            channelNameRef.set(chn)
        }
        return  chn
    }


    /**
     * Called from startLoadUser's onComplete, so Bugly reads AppConstants.userID only after the
     * user load has ended.
     */
    private fun handOnUserLoadComplete(){

        //腾讯Bugly
        initBugly()

        //推送
        initPush()

        //TalkingData
        TalkingDataHelper.handOnUserRegister()

    }

    /**
     * Runs before consent and only sets up crash logging and Umeng preInit with the app key and
     * channel from meta-data; the full UMConfigure.init happens later in initUmengStat.
     */
    private fun initBefore() {

        //Crash 崩溃日志收集工具
        CrashUtils.init()

        // 初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.setLogEnabled(AppConstants.isDebugMode)
        UMConfigure.preInit(this,
            MetaDataUtils.getMetaDataInApp(NAME_UM_APP_KEY),
            MetaDataUtils.getMetaDataInApp(NAME_UM_CHANNEL))

    }



    /**
     * 初始化腾讯 Bugly
     */
    private fun initBugly() {

        val appContext = applicationContext
        CrashReport.initCrashReport(appContext , "YOUR_BUGLY_APP_ID" , AppConstants.isDebugMode , buildUserStrategy())
        CrashReport.setIsDevelopmentDevice(this , AppConstants.isDebugMode)
        CrashReport.setUserId(AppConstants.userID)
    }



    /**
     * Does nothing when a channel is already cached or stored. Otherwise it reads the channel from
     * the APK signature info on the IO dispatcher and, if that is null or empty, falls back to
     * UMENG_CHANNEL meta-data. For example, signature info without chn leads to the meta-data
     * value being persisted and cached.
     */
    private suspend fun initChannelName(ctx : Context){

        val temp: String? = getChannelName()

        if (StringUtils.isEmpty(temp)){

            val tmpChn: String? = withContext(Dispatchers.IO){

                val signatureInfo = ApkSignatureReader.getSignInfo(ctx)
                signatureInfo?.chn
            }

            setChannelName(if (tmpChn.isNullOrEmpty()){
                MetaDataUtils.getMetaDataInApp(NAME_UM_CHANNEL)
            }else{
                tmpChn
            })
        }

    }


    /**
     * getOaid answers through a callback, which stores a non-empty OAID only if AppConstants does
     * not reject it, then calls apiCheck in every case. The UMID read runs right after the
     * callback is registered, not after it fires.
     */
    private fun initOAID(){

        try{

            UMConfigure.getOaid(this) { oaid ->

                if (oaid.isNullOrEmpty()){
                    LogUtil.e(TAG , "initOAID()," + "获取失败~")
                }else{

                    if (AppConstants.isInValidOAID(oaid)){
                        LogUtil.e(TAG , "initOAID()," + "无效结果,oaid=$oaid")
                    }else{

                        LogUtil.i(TAG , "initOAID()," + "获取成功,oaid=$oaid")
                        AppConstants.OAID = oaid
                    }
                }

                //判断是否应该提交 API
                apiCheck()
            }

            val umid : String? = UMConfigure.getUMIDString(this)
            umid?.let {
                AppConstants.setUMID(it)
            }

        }catch (e : java.lang.Exception){
            LogUtil.e(TAG , "initOAID()," + "oaid 获取出错,errMsg=" + e.message)
        }
    }

    /**
     * Push init runs on a ThreadUtils IO thread so it does not block the caller; it logs the
     * elapsed milliseconds and its result is ignored.
     */
    private fun initPush() {

        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Any>() {

            override fun doInBackground(): Any {

                val tempStart = System.currentTimeMillis()
                PushDispatcher.getInstance().init(AppConstants.context)
                val tempEnd = System.currentTimeMillis()

                val usedTime = tempEnd - tempStart

                LogUtil.i(TAG, "initPart1()," + "usedTime=$usedTime")

                return true
            }

            override fun onSuccess(result: Any?) {

            }

        })

    }


    /**
     * Runs after initChannelName in initAfter, so getChannelName has a value to pass to
     * TalkingData.
     */
    private fun initTalkingData(){

        TalkingDataSDK.init(this, "YOUR_TALKINGDATA_APP_ID", getChannelName(), DeviceUtils.getModel())
        TalkingDataSDK.setCustomDataSwitch(TalkingDataSharingFilter.UNSHARE)
        TalkingDataSDK.setReportUncaughtExceptions(true)
    }


    private fun initUmengStat() {

        //app_key_secret
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
            MetaDataUtils.getMetaDataInApp(NAME_UM_SECRET))
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        UMConfigure.setLogEnabled(AppConstants.isDebugMode)

    }


    /**
     * Loads online params with no success or error handling here.
     */
    private fun loadOnLineParamInfo(){

        launchStart(
            block = {
                HttpService.loadOnLineParamInfo()
            },
            onSuccess = {
            }
        )
    }

    /**
     * Writes the channel to SharedPreferences and to the cache, so later getChannelName calls
     * return the cached value.
     */
    private fun setChannelName(chn : String?){

        MySpUtils.setChannelName(chn)
        channelNameRef.set(chn)
    }


    private fun startLoadRechargeInfo(from : String){

        LogUtil.i(TAG , "startLoadRechargeInfo()," + "from=" + from)
        launchStart(
            block = {

                HttpService.loadRechargeInfoLstLst()
            },
            onSuccess = {
                LogUtil.i(TAG , "startLoadRechargeInfo()," + "rechargeLst.size=" + it?.size)
            },
            onError = {
                LogUtil.e(TAG , "startLoadRechargeInfo()," + "errMsg=" + it.message)
            }
        )

    }


    /**
     * needLoadRechargeInfo is true when no stored user had an id; recharge info is then loaded in
     * onComplete, after the user request ends.
     */
    private fun startLoadUser(needLoadRechargeInfo : Boolean){

        // Set inside block when a user was already stored, so onError records the user-creation
        // error statistic only on a device without a stored user.
        val userExists = AtomicBoolean(false)

        //加载用户信息...
        launchStart(
            block = {

                if (MySpUtils.getUser() != null){
                    userExists.set(true)
                }

                SoundPlayer.getInstance().init()

                val userInfo = HttpService.loadUserInfo()
                if (userInfo != null){

                    // Saving the fetched user lets the next initAfter find a userId and load
                    // recharge info straight away.
                    MySpUtils.setUser(userInfo)
                }

                userInfo
            },
            onSuccess = {
                LogUtil.i(TAG , "startLoadUser()," + "userInfo.userId=" + it?.userId
                        + ",userInfo.vipEndDateText()=" + it?.vipEndDateText())
                it?.let {user ->

                    MobclickAgent.onProfileSignIn(user.userId)
                }
            },
            onError = {
                LogUtil.e(TAG , "startLoadUser()," + "errMsg=" + it.message)

                if (!userExists.get()){
                    UU.add("auto_error" , "auto_error_user_create_err" ,
                        it.message)
                }
            },
            onComplete = {

                if (needLoadRechargeInfo){//用户信息是新建的...
                    startLoadRechargeInfo("startLoadUser()")
                }

                handOnUserLoadComplete()
            }
        )
    }


    /**
     * Suspends because initChannelName may switch to IO. The channel is resolved first so Umeng
     * and TalkingData receive it. With a stored user id, recharge info loads alongside the user
     * request; without one, it waits for startLoadUser to finish.
     */
    suspend fun initAfter(){

        LogUtil.i(TAG , "initAfter()")
        initChannelName(this)

        //友盟的初始化
        initUmengStat()

        //TalkingData SDK初始化
        initTalkingData()

        //设置 OAID
        initOAID()

        //设备帮助类
        DeviceHelper.getInstance().init()

        //加载用户信息...
        val userInfo = MySpUtils.getUser()
        val userId = userInfo?.userId
        val userIsNull = userId.isNullOrEmpty()

        startLoadUser(userIsNull)

        if (!userIsNull){
            startLoadRechargeInfo("initAfter()")
        }

        loadOnLineParamInfo()
    }

    private fun isAccept(): Boolean {
        return false
    }

    /**
     * Only passes through to the KtHttpRequest default.
     */
    override fun launchCancel() {
        super.launchCancel()
    }

    /**
     * Only forwards all callbacks to the KtHttpRequest default.
     */
    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T?,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        onCancel: () -> Unit,
        onComplete: () -> Unit
    ) {
        super.launchStart(block, onSuccess, onError, onCancel, onComplete)
    }
}
