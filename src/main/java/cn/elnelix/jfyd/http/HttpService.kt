/*
 * Turns the app's Retrofit API into blocking calls, each returning the parsed payload or throwing.
 * A typical method first calls checkRunOnValidThread, builds a map or model with toBody, gets a
 * Call from the shared api, and passes it to checkGetResult. checkGetResult runs the request
 * synchronously, sorts failures (HTTP error, empty body, code -99, failing logical code, failing
 * Xiaomi result), reports each one to UU and UMCrash, and throws. Some loaders also write the
 * result into MySpUtils, so later local reads see the last value the server returned.
 */
package cn.elnelix.jfyd.http

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.api.ApiRespResultForXiaomi
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.fc.NodeInfo
import cn.elnelix.jfyd.model.fc.SceneDayInfo
import cn.elnelix.jfyd.model.fc.SceneInfo
import cn.elnelix.jfyd.model.fc.SportRecordParam
import cn.elnelix.jfyd.model.fc.SportStatInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.jf.SamplePlanInfo
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo
import cn.elnelix.jfyd.model.pub.OnLineParamInfo
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.elnelix.jfyd.model.pub.UserBindParam
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.pay.OrderRespResult
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.TalkingDataHelper
import retrofit2.Call
import cn.elnelix.jfyd.v1.response.BaseResponse
import cn.nb.base.bus.LogUtil
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.umcrash.UMCrash
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpService {

    private const val TAG = "HttpService"
    /**
     * A single service instance is created when the object is first used and is shared by every
     * method below.
     */
    private val api = RetrofitClient.createApiService()
    val MEDIA_TYPE = "application/json".toMediaTypeOrNull()

    /**
     * The guard only throws in debug mode. In other builds, a call from the main thread goes
     * through and blocks that thread until the request finishes.
     */
    private fun checkRunOnValidThread() {
        if (AppConstants.isDebugMode && ThreadUtils.isMainThread()) {
            throw RuntimeException("不能在主线程运行~")
        }
    }

    /**
     * The checks run in a fixed order: HTTP status first, then body presence, then code -99, then
     * the logical success flag. Only a response that passes all of them is counted as a success.
     */
    private fun <T> checkGetResult(call: Call<T>): T {
        // Only the encoded path is used in the UU tags, so the same endpoint reports under one key
        // whatever its host or query. For example, a successful call to /a/b is logged as
        // "/a/b_SUC".
        val apiPath = call.request().url.encodedPath
        // execute() blocks the calling thread. Network and parse exceptions thrown here leave the
        // method directly, so they get no UU or UMCrash report.
        val resp = call.execute()
        if (resp.isSuccessful) {
            val result = resp.body()
            if (result != null) {
                if(result is BaseResponse<*>){
                    val bBaseResp = result
                    // Code -99 is tested before isSuccess() so that it gets its own ERR_03 tag and
                    // a plain RuntimeException rather than a ServerTipException.
                    if (result.code == -99){
                        UU.add("auto_api_req","auto_api_req_url","${apiPath}_ERR_03_${bBaseResp.msg}")
                        UMCrash.generateCustomLog("apiPath=$apiPath,result.code=${result.code}","接口未响应")
                        val errMsg = "接口请求异常,errMsg=${bBaseResp.msg},url=[${call.request().url}]"
                        LogUtil.e(TAG,"checkGetResult_3()," + errMsg)
                        throw RuntimeException(errMsg)
                    }
                    // Any other failing code is tagged ERR_04 with both the code and the message,
                    // so each distinct server error shows up as a separate UU value.
                    if (!bBaseResp.isSuccess()) {
                        UU.add("auto_api_req","auto_api_req_url","${apiPath}_ERR_04_${bBaseResp.code}_${bBaseResp.msg}")
                        UMCrash.generateCustomLog("apiPath=$apiPath,result.code=${result.code},result.msg=${result.msg}","接口的逻辑响应码错误")
                        //亦使用服务器返回的异常提示~
                        throw ServerTipException(bBaseResp.msg)
                    }
                    // Only BaseResponse results are reported as a success. Xiaomi results and
                    // other body types return without any UU entry.
                    UU.add("auto_api_req","auto_api_req_url","${apiPath}_SUC")
                }else if(result is ApiRespResultForXiaomi){
                    if(!result.isSuccess()){
                        throw ServerTipException("错误消息=${result.failMsg}")
                    }
                }
                // A non-null body of any other type is returned without a logical check.
                return result
            } else {
                // This branch covers a 2xx status whose body came back null from the converter.
                UU.add("auto_api_req","auto_api_req_url","${apiPath}_ERR_02")
                UMCrash.generateCustomLog("apiPath=$apiPath,resp.body is null","接口的响应Body为空")
                //抛出异常,让上层去处理
                val errMsg = "接口响应体为空,resp body is empty,url=[${call.request().url}]"
                LogUtil.e(TAG,"checkGetResult_2()," + errMsg)
                throw RuntimeException(errMsg)
            }
        } else {
            // The tag carries the HTTP status. For example, a 404 on /a/b is recorded as
            // "/a/b_ERR_01_404".
            UU.add("auto_api_req","auto_api_req_url","${apiPath}_ERR_01_${resp.code()}")
            UMCrash.generateCustomLog("apiPath=$apiPath,resp.code=${resp.code()}","接口的Http响应码错误")
            //抛出异常,让上层去处理
            val errMsg = "接口请求失败,errCode=${resp.code()},url=[${call.request().url}]"
            LogUtil.e(TAG,"checkGetResult_1()," + errMsg)
            throw RuntimeException(errMsg)
        }
    }

    /**
     * Whatever string MyEncryptUtils.toStr produces is sent labelled with the JSON media type
     * above.
     */
    private fun toBody(param: Any?): RequestBody {
        val jsonParam = MyEncryptUtils.toStr(param)
        return jsonParam.toRequestBody(MEDIA_TYPE)
    }

    //1.更换训练计划全部课程
    fun changePlanCourse(pm: Map<String, Any>): CourseInfo {
        checkRunOnValidThread()
        val callResp = api.changePlanCourse(toBody(pm))
        // The `!!` throws a NullPointerException when the response passes every check but carries
        // no data.
        return checkGetResult(callResp).data!!
    }

    //2.更改计划每组锻炼时间
    fun changePlanExerciseDay(timeStamp: Long): Boolean {
        checkRunOnValidThread()
        val params = mutableMapOf<String, Any>("date" to timeStamp)
        val callResp = api.changePlanExerciseDay(toBody(params))
        val resp = checkGetResult(callResp)
        return resp.isSuccess
    }

    //3.重置计划体重，initialWeight大于0时传initialWeight，否则传targetWeight
    fun changePlanWeight(initWeight: Double, targetWeight: Double): Boolean {
        checkRunOnValidThread()
        val params = mutableMapOf<String, Any>()
        // Only one of the two weights is ever sent. With initWeight 60.0 and targetWeight 55.0,
        // the body has only initialWeight. With initWeight 0.0, it has only targetWeight = 55.0.
        if (initWeight > 0) {
            params["initialWeight"] = initWeight
        } else {
            params["targetWeight"] = targetWeight
        }
        val callResp = api.changePlanWeight(toBody(params))
        return checkGetResult(callResp).isSuccess
    }

    //4.创建订单
    fun createOrder(orderParam: OrderParam): OrderRespResult? {
        checkRunOnValidThread()
        val callResp = api.createOrder(toBody(orderParam.toMap()))
        // If data is null, the order is neither validated nor reported to TalkingData, and null is
        // returned.
        val respResult = checkGetResult(callResp).data
        // The response is validated against the requested payMethod before the order is reported
        // as created.
        respResult?.let {
            //校验参数是否正确~
            it.checkRespParamIsValid(orderParam.payMethod)
            // 上报TD -> 订单创建
            val orderInfo = it.toOrderInfo(orderParam)
            TalkingDataHelper.handOnOrderCreated(orderInfo, orderParam)
        }
        return respResult
    }

    //5.生成训练计划
    fun createPlanInfo(): PlanInfo? {
        // This method runs without the main-thread guard.
        val callResp = api.createPlanInfo()
        return checkGetResult(callResp).data
    }

    //6.删除不需要的计划
    fun deletePlan(id: String): Boolean {
        checkRunOnValidThread()
        val map = mutableMapOf<String, Any>("id" to id)
        val callResp = api.deletePlan(toBody(map))
        return checkGetResult(callResp).isSuccess
    }

    //7.根据课程id查看课程
    fun getCourseInfo(courseId: String): CourseInfo {
        checkRunOnValidThread()
        val map = mutableMapOf<String, Any>("id" to courseId)
        val callResp = api.getCourseInfo(toBody(map))
        return checkGetResult(callResp).data!!
    }

    //8.根据姿势和场地获取课程列表
    fun getCourseInfoLst(exercisePlace: Int, exercisePose: Int): List<CourseInfo>? {
        // The map's values are Ints here, so both fields are serialized as numbers.
        val map = mutableMapOf("exercisePlace" to exercisePlace, "exercisePose" to exercisePose)
        val callResp = api.getCourseInfoLst(toBody(map))
        return checkGetResult(callResp).data
    }

    //9.查询该用户的健康记录
    fun getHealthRecordInfo(): HealthRecordInfo {
        checkRunOnValidThread()
        val callResp = api.healthRecordInfo
        // The record is cached locally only after the non-null check, so a missing payload leaves
        // the previous cached value in place.
        val result = checkGetResult(callResp).data!!
        //记录到本地存储~
        MySpUtils.setHealthInfo(result)
        return result
    }

    //10.查询已选课程列表
    fun getMyCourseInfoLst(exercisePlace: Int, exercisePose: Int): List<CourseInfo>? {
        checkRunOnValidThread()
        val map = mutableMapOf("exercisePlace" to exercisePlace, "exercisePose" to exercisePose)
        val callResp = api.getMyCourseInfoLst(toBody(map))
        return checkGetResult(callResp).data
    }

    //11.根据日期时间戳获取训练计划
    fun getNodeInfoLst(timeStamp:Long): List<NodeInfo> {
        checkRunOnValidThread()
        val params = mutableMapOf<String,Any>("date" to timeStamp)
        val callResp = api.getNodeInfoLst(toBody(params))
        return checkGetResult(callResp).data!!
    }

    //12.查询与该用户关联的计划
    fun getPlanInfo(): PlanInfo {
        checkRunOnValidThread()
        val callResp = api.planInfo
        val result = checkGetResult(callResp).data!!
        //记录到本地存储~
        MySpUtils.setPlanInfo(result)
        return result
    }

    //13.根据id获取动作详情,暂用不上
    @Deprecated(message = "暂用不上")
    fun getPoseInfo(poseId: String): PoseInfo{
        checkRunOnValidThread()
        val map = mutableMapOf<String,Any>("id" to poseId)
        val callResp = api.getPoseInfo(toBody(map))
        return checkGetResult(callResp).data!!
    }

    //14.查询计划列表
    fun getSamplePlanInfoLst(): List<SamplePlanInfo> {
        val callResp = api.samplePlanInfoList
        return checkGetResult(callResp).data!!
    }

    //15.获取用户选择的锻炼时间
    fun getSceneDayInfo(): SceneDayInfo {
        val callResp = api.sceneDayInfo
        return checkGetResult(callResp).data!!
    }

    //16.获取所有锻炼场景列表
    @Deprecated(message = "已废弃")
    fun getSceneInfoLst(): List<SceneInfo> {
        val callResp = api.sceneInfoList
        return checkGetResult(callResp).data!!
    }

    //17.查询运动统计信息数据
    fun getSportStatInfo(): SportStatInfo {
        checkRunOnValidThread()
        val callResp = api.sportStatInfo
        return checkGetResult(callResp).data!!
    }

    //18.获取体重变更记录
    fun getWeightChangeRecordInfoLst(): List<WeightChangeRecordInfo> {
        checkRunOnValidThread()
        val callResp = api.weightChangeRecordInfoLst
        return checkGetResult(callResp).data!!
    }

    //19.加载在线参数
    fun loadOnLineParamInfo(): OnLineParamInfo {
        checkRunOnValidThread()
        val callResp = api.loadOnlineParamInfo()
        val result = checkGetResult(callResp).data!!
        //存储到本地~
        MySpUtils.setOnLineParamInfo(result)
        return result
    }

    //20.查询vip充值类型
    fun loadRechargeInfoLstLst(): List<RechargeInfo> {
        // Any exception in this block falls back to the default list, including HTTP errors, a -99
        // code, a null list and an empty list.
        try {
            val callResp = api.rechargeInfoLstLst
            //解析~
            val json = checkGetResult(callResp).data
            // An empty list is cached here before the emptiness check throws. The caller then
            // receives the default list, while the cache holds the empty one.
            json?.let {
                //存入缓存~
                MySpUtils.setRechargeInfoLst(it)
            }
            //保护(只要是空,就抛异常~)
            if (json == null || json.isEmpty()) {
                throw RuntimeException("档位列表加载出错~")
            }
            return json
        } catch (e: Exception) {
            return RechargeInfo.createDefaultLst()
        }
    }

    //21.加载用户信息
    fun loadUserInfo(): UserInfo? {
        val callResp = api.loadUserInfo()
        // When data is null, null is returned and the stored user is left unchanged.
        return checkGetResult(callResp).data?.also {
            //记录下来
            MySpUtils.setUser(it)
        }
    }

    //0.登录
    fun login(param: UserBindParam): UserInfo? {
        checkRunOnValidThread()
        // The unionId check happens before any request is built, so a missing id never reaches the
        // server.
        if (param.unionId.isNullOrEmpty()) {
            throw IllegalArgumentException("unionId id 不能为空哦~")
        }
        val map = mutableMapOf<String, Any>()
        // A missing nickname or avatar is sent as an empty string rather than being left out of
        // the body.
        map["nickName"] = param.nickName ?: ""
        map["loginType"] = param.platform
        map["avatar"] = param.iconUrl ?: ""
        // The `!!` cannot fail here because the check above already rejected a null or empty
        // unionId.
        map["identifyId"] = param.unionId!!
        val callResp = api.login(toBody(map))
        return checkGetResult(callResp).data?.also {
            //记录下来
            MySpUtils.setUser(it)
        }
    }

    //22.注销登录
    fun loginOff(): Boolean {
        checkRunOnValidThread()
        val callResp = api.loginOff()
        return checkGetResult(callResp).isSuccess
    }

    //23.记录用户体重
    fun recordWeight(weight: Float, date: Long):Boolean {
        checkRunOnValidThread()
        val params = mutableMapOf<String, Any>("weight" to weight, "createDate" to date)
        val callResp = api.recordWeight(toBody(params))
        return checkGetResult(callResp).isSuccess
    }

    //24.保存或者修改健康记录信息
    fun saveHealthRecordInfo(info: HealthRecordInfo): Boolean {
        checkRunOnValidThread()
        val callResp = api.saveHealthRecordInfo(toBody(info.toMap()))
        return checkGetResult(callResp).isSuccess
    }

    //25.保存或者修改锻炼时间
    fun saveSceneDayInfo(sceneDayInfo: SceneDayInfo): Boolean {
        val callResp = api.saveSceneDayInfo(toBody(sceneDayInfo))
        return checkGetResult(callResp).isSuccess
    }

    //26.添加选择的运动场景
    @Deprecated(message = "已废弃")
    fun saveSceneInfo(sceneInfo: SceneInfo): Boolean {
        val callResp = api.saveSceneInfo(toBody(sceneInfo))
        return checkGetResult(callResp).isSuccess
    }

    //27.保存锻炼记录
    fun saveSportRecordInfo(info: SportRecordParam): Int {
        checkRunOnValidThread()
        val callResp = api.saveSportRecordInfo(toBody(info.toMap()))
        //目前只关注该字段,其他字段暂用不上
        return checkGetResult(callResp).data!!.completeCount
    }

    //28.更改用户选择的训练计划
    fun updatePlanInfo(planId: String, checkedPlan: Int): Boolean {
        val map = mutableMapOf<String,Any>("id" to planId, "checkedPlan" to checkedPlan)
        val callResp = api.updatePlanInfo(toBody(map))
        // A false flag is turned into an exception, so the method either returns true or throws.
        if (!checkGetResult(callResp).isSuccess) {
            throw RuntimeException("计划更新失败")
        }
        return true
    }

    //29.上传激活信息(通用)
    fun uploadActive(data: Any): Boolean {
        checkRunOnValidThread()
        val callResp = api.uploadActive(toBody(data))
        return checkGetResult(callResp).isSuccess
    }

    //30.上传激活信息(适用于小米)
    @Deprecated(message = "已废弃")
    fun uploadActiveByXiaomi(mmp: Map<String, Any>): Boolean {
        checkRunOnValidThread()
        // The map is passed to the API as-is, without toBody. A failing Xiaomi result has already
        // thrown inside checkGetResult.
        val callResp = api.uploadActiveByXiaomi(mmp)
        return checkGetResult(callResp).isSuccess()
    }

    //31.上传用户token
    fun uploadToken(token: String, pushType: String): Boolean {
        checkRunOnValidThread()
        val map = mutableMapOf<String, Any>("token" to token, "pushType" to pushType)
        val callResp = api.upLoadToken(toBody(map))
        return checkGetResult(callResp).isSuccess
    }

    //32.上传运动档案
    fun uploadUserProfile(info: UserProfile) {
        val callResp = api.uploadUserProfile(toBody(info))
        // The result is discarded; failures reach the caller only as exceptions from
        // checkGetResult.
        checkGetResult(callResp)
    }
}
