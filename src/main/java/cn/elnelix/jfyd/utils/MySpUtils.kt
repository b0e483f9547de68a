/*
 * Reads and writes the app's persisted state. Small flags, strings and JSON blobs go to the
 * default MMKV instance, and the plan and recharge data go to files under AppConstants.filesDir,
 * all serialized through the shared Gson from MyGsonUtils. The health record, user profile and
 * token keys are built from AppConstants.userID at call time, so a reader finds a value only while
 * the same user id is set as when it was written. The online parameters, user and profile are also
 * held in volatile fields that the @Synchronized getters and setters share. Missing or malformed
 * stored data yields null or a default object rather than an exception.
 */
package cn.elnelix.jfyd.utils

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.OnLineParamInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.qa.TempCheckPlanBean
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import java.io.File
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 存放在sp中的数据
 */
object MySpUtils {

    private const val TAG = "MySpUtils"

    // 数据缓存
    @Volatile
    private var mOnLineParamInfo: OnLineParamInfo? = null

    /**
     * In-memory copy of the user that getUser fills from MMKV and that setUser replaces; getUser
     * returns it without touching storage once it is non-null.
     */
    @Volatile
    private var usr: UserInfo? = null

    /**
     * In-memory profile set by setUserProfile; while it is non-null, getUserProfile returns it and
     * skips the MD5-keyed lookup.
     */
    @Volatile
    private var usrProfile: UserProfile? = null

    /**
     * Resolved on first use, so MMKV must already be initialized before any method here runs.
     */
    private val mkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * 判断用户是否已同意隐私
     */
    fun checkUserIsAgreed(): Boolean {
        return mkv.decodeBool("user_protocol_agree_state", false)
    }

    /**
     * 检测用户的基础属性是否已经完善
     */
    fun checkUserProfileIsCompleted(): Boolean {
        return mkv.decodeBool("_usr_profile_input_status_", false)
    }

    /**
     * 清除健康数据信息
     */
    fun clearHealthInfo() {
        // The key is the MD5 hex of the user id plus a suffix, and getHealthInfo and setHealthInfo
        // build it the same way; a null userID becomes the literal text "null" in the template, so
        // all such calls share one key.
        val key = EncryptUtils.encryptMD5ToString("${AppConstants.userID}_health_info_")
        mkv.remove(key)
    }

    /**
     * 清除当前防盗方案是否已上传的标志
     */
    fun clearNeedUploadPlanBean() {
        mkv.remove("_temp_check_plan_bean_")
    }

    /**
     * 清除防盗方案
     */
    fun clearPlanInfo(): Boolean {
        var isSuc = false
        try {
            // Returns whatever FileUtils.delete reports; an exception leaves the result false.
            isSuc = FileUtils.delete(File(AppConstants.filesDir, "plan_info.data"))
        } catch (e: Exception) {
        }
        return isSuc
    }

    /**
     * 获取当前渠道名称
     */
    fun getChannelName():String?{
        return mkv.decodeString("channel_name",null)
    }

    /**
     * 首次开通VIP来到首页时间
     */
    fun getFirstComingTimeByVip(): Long {
        return mkv.decodeLong("first_coming_vip_time", 0)
    }

    /**
     * 获取健康数据记录
     */
    fun getHealthInfo(): HealthRecordInfo {
        val key = EncryptUtils.encryptMD5ToString("${AppConstants.userID}_health_info_")
        // If no record is stored, or the stored JSON fails to parse, the caller gets
        // HealthRecordInfo.createDefault(), never null.
        val value = mkv.decodeString(key, null) ?: return HealthRecordInfo.createDefault()
        try {
            return MyGsonUtils.getGson().fromJson(value, HealthRecordInfo::class.java)
        } catch (e: Exception) {
            return HealthRecordInfo.createDefault()
        }
    }

    /**
     * 获取Token 信息
     */
    fun getLastUploadToken(): String? {
        val uID = AppConstants.userID
        // The token is stored under the raw user id as its MMKV key, so with a null or blank id
        // there is nothing to look up and null is returned.
        if (uID != null && uID.isNotBlank()) {
            return mkv.decodeString(uID, null)
        }
        return null
    }

    fun getNeedUploadPlanBean(): TempCheckPlanBean? {
        // Returns null both when nothing is stored and when the stored JSON cannot be parsed.
        val bean = mkv.decodeString("_temp_check_plan_bean_", null) ?: return null
        return try {
            MyGsonUtils.getGson().fromJson(bean, TempCheckPlanBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取在线参数
     */
    @Synchronized
    fun getOnLineParamInfo(): OnLineParamInfo? {
        // A value passed to setOnLineParamInfo is served from memory; otherwise the stored JSON is
        // decoded, and null covers both a missing key and a parse failure.
        val obj = mOnLineParamInfo
        // 优先使用缓存
        if (obj != null) {
            return obj
        }
        val value =
            mkv.decodeString("_one_line_param_info_", null) ?: return null
        try {
            val info = MyGsonUtils.getGson().fromJson(value, OnLineParamInfo::class.java)
            return info
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 获取防盗方案
     */
    fun getPlanInfo(): PlanInfo? {
        var tmpValue: String = ""
        try {
            tmpValue = FileIOUtils.readFile2String(
                File(AppConstants.filesDir, "plan_info.data"),
                StandardCharsets.UTF_8.name()
            )
            // Content shorter than 10 characters is treated as absent; for example, a file holding
            // just "{}" (2 characters) returns null without parsing. A missing file or bad JSON
            // also ends in null through the catch.
            if (tmpValue.isNullOrEmpty() || tmpValue.length < 10) {
                return null
            }
            return MyGsonUtils.getGson().fromJson(tmpValue, PlanInfo::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 获取充值的参数信息
     */
    suspend fun getRechargeInfoLst(): List<RechargeInfo>? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so callers must be in a coroutine. An empty or unreadable
        // file returns null; parse errors are logged and return null.
        var infoLst: List<RechargeInfo>? = null
        try {
            val encryptValue = FileIOUtils.readFile2String(
                File(AppConstants.filesDir, "_recharge_info_lst_.data"),
                StandardCharsets.UTF_8.name()
            )
            if (encryptValue.isNullOrEmpty()) return@withContext null
            // The TypeToken keeps the generic element type, so Gson builds RechargeInfo objects
            // instead of raw maps.
            val type = object : TypeToken<List<RechargeInfo>>() {}.type
            infoLst = MyGsonUtils.getGson().fromJson(encryptValue, type)
        } catch (e: Exception) {
            LogUtil.e(TAG, "getRechargeInfoLst(),errMsg=${e.message}")
        }
        return@withContext infoLst
    }

    /**
     * 显示新手引导的状态
     */
    fun getShowNewUserGuideState(): Boolean {
        return mkv.decodeBool("new_user_guide_state", false)
    }

    /**
     * 获取TD 注册登录是否已上传
     */
    fun getTdUploadRegister(): Boolean {
        return mkv.decodeBool("_td_upload_register_flag_", false)
    }

    /**
     * 获取用户信息
     */
    @Synchronized
    fun getUser(): UserInfo? {
        val obj = usr
        // 优先使用缓存
        if (obj != null) {
            return usr
        }
        // With no key present there is nothing to load, and the cached field is already known to
        // be null at this point.
        if (!mkv.containsKey("user_info")) {
            return null
        }
        try {
            val value = mkv.decodeString("user_info")
            // setUser(null) stores an empty string, so this check skips parsing and the method
            // returns null.
            if (value != null && StringUtils.isNotEmpty(value)) {
                val info = MyGsonUtils.getGson().fromJson(value, UserInfo::class.java)
                usr = info
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "getUser(),用户转换出错,errMsg=${e.message}")
        }
        return usr
    }

    /**
     * 获取用户的属性信息
     */
    @Synchronized
    fun getUserProfile(): UserProfile {
        var obj = usrProfile
        if (obj != null) {
            return obj
        }
        // Same key scheme as setUserProfile; a profile saved under another user id is not found
        // and a default profile is returned.
        val key = EncryptUtils.encryptMD5ToString("${AppConstants.userID}_usr_profile_")
        val value = mkv.decodeString(key, null)
        if (value == null) {
            return UserProfile.createDefault()
        }
        return try {
            MyGsonUtils.getGson().fromJson(value, UserProfile::class.java)
        } catch (e: Exception) {
            UserProfile.createDefault()
        }
    }

    /**
     * 判断用户是否已来到过首页
     */
    fun isComingMain(): Boolean {
        return mkv.decodeBool("_is_coming_main_", false)
    }

    /**
     * 重置用户已输入状态
     */
    fun resetUserProfileIsCompleted() {
        mkv.encode("_usr_profile_input_status_", false)
    }

    /**
     * 设置来到首页状态
     */
    fun setComingMain() {
        mkv.encode("_is_coming_main_", true)
    }

    /**
     * 设置首次开通VIP来到首页时间
     */
    fun setFirstComingTimeByVip() {
        mkv.encode("first_coming_vip_time", System.currentTimeMillis())
    }

    /**
     * 设置当前防盗方案是否已上传
     */
    fun setNeedUploadPlanBean(info: TempCheckPlanBean) {
        // Stored as JSON under a fixed key; clearNeedUploadPlanBean removes it, and
        // getNeedUploadPlanBean reads it back.
        mkv.encode("_temp_check_plan_bean_", MyGsonUtils.getGson().toJson(info))
    }

    /**
     * 保存在线参数
     */
    @Synchronized
    fun setOnLineParamInfo(info: OnLineParamInfo) {
        // The cache is set before the JSON is written, so getOnLineParamInfo returns this object
        // from memory afterwards.
        mOnLineParamInfo = info
        mkv.encode("_one_line_param_info_", MyGsonUtils.getGson().toJson(info))
    }

    /**
     * 设置Token 信息
     */
    fun setLastUploadToken(token: String) {
        val uID = AppConstants.userID
        if (uID != null && uID.isNotBlank()) {
            // Writes nothing when no user id is set, so getLastUploadToken will still return null.
            mkv.encode(uID, token)
        }
    }

    /**
     * 设置通道名称
     */
    fun setChannelName(chn: String?) {
        mkv.encode("channel_name", chn)
    }

    /**
     * 保存防盗方案
     */
    fun setPlanInfo(info: PlanInfo): Boolean {
        var isSuc = false
        try {
            // Overwrites plan_info.data with the plan's JSON; getPlanInfo reads it back and
            // clearPlanInfo deletes it.
            isSuc = FileIOUtils.writeFileFromString(
                File(AppConstants.filesDir, "plan_info.data"),
                MyGsonUtils.getGson().toJson(info)
            )
            // True here means the writer reported success.
        } catch (e: Exception) {
        }
        return isSuc
    }

    /**
     * 保存充值的参数信息
     */
    fun setRechargeInfoLst(tmpLst: List<RechargeInfo>): Boolean {
        var bSuc = false
        try {
            // Writes synchronously on the calling thread, while getRechargeInfoLst reads the same
            // file on the IO dispatcher.
            bSuc = FileIOUtils.writeFileFromString(
                File(AppConstants.filesDir, "_recharge_info_lst_.data"),
                MyGsonUtils.getGson().toJson(tmpLst)
            )
        } catch (e: Exception) {
        }
        return bSuc
    }

    /**
     * 显示新手引导的状态设置
     */
    fun setShowNewUserGuideState(state: Boolean) {
        mkv.encode("new_user_guide_state", state)
    }

    /**
     * 设置TD 注册登录是否是首次上传
     */
    fun setTdUploadRegister() {
        mkv.encode("_td_upload_register_flag_", true)
    }

    /**
     * 保存用户信息
     */
    @Synchronized
    fun setUser(userInfo: UserInfo?) {
        // A null user is stored as an empty string rather than removing the key, and the cache is
        // cleared to match.
        mkv.encode("user_info", if (userInfo == null) "" else MyGsonUtils.getGson().toJson(userInfo))
        usr = userInfo
    }

    /**
     * 设置健康数据记录
     */
    fun setHealthInfo(info: HealthRecordInfo) {
        val key = EncryptUtils.encryptMD5ToString("${AppConstants.userID}_health_info_")
        mkv.encode(key, MyGsonUtils.getGson().toJson(info))
    }

    /**
     * 保存用户的属性信息
     */
    @Synchronized
    fun setUserProfile(info: UserProfile) {
        // The cache is updated first, so the next getUserProfile returns this instance without
        // decoding it.
        this.usrProfile = info
        val key = EncryptUtils.encryptMD5ToString("${AppConstants.userID}_usr_profile_")
        mkv.encode(key, MyGsonUtils.getGson().toJson(info))
    }

    /**
     * 设置用户同意状态
     */
    fun setUserIsAgreed() {
        mkv.encode("user_protocol_agree_state", true)
    }

    /**
     * 设置当前用户已完成属性的设置
     */
    fun setUserProfileIsCompleted() {
        mkv.encode("_usr_profile_input_status_", true)
    }


}
