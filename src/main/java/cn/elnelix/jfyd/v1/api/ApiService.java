/*
 * Retrofit interface in which each method describes one POST to a path resolved relative to the
 * base URL of the Retrofit instance that creates it. Methods that take a RequestBody send it as
 * the request body as given. Methods without a parameter post an empty body. Every method but the
 * last returns a Call parsed into BaseResponse wrapping the named type. A Call sends nothing until
 * it is executed or enqueued, and each Call runs once; clone it to repeat.
 */
package cn.elnelix.jfyd.v1.api;

import cn.elnelix.jfyd.http.resp.TempPubResp;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.api.ApiRespResultForXiaomi;
import cn.elnelix.jfyd.model.fc.HealthRecordInfo;
import cn.elnelix.jfyd.model.fc.NodeInfo;
import cn.elnelix.jfyd.model.fc.SceneDayInfo;
import cn.elnelix.jfyd.model.fc.SceneInfo;
import cn.elnelix.jfyd.model.fc.SportStatInfo;
import cn.elnelix.jfyd.model.jf.CourseInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.PoseInfo;
import cn.elnelix.jfyd.model.jf.RechargeInfo;
import cn.elnelix.jfyd.model.jf.SamplePlanInfo;
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo;
import cn.elnelix.jfyd.model.pub.OnLineParamInfo;
import cn.elnelix.jfyd.pay.OrderRespResult;
import cn.elnelix.jfyd.v1.response.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's API, one method per HttpService call; each path is the method's name.
 */
public interface ApiService {

    @POST("changePlanCourse")
    Call<BaseResponse<CourseInfo>> changePlanCourse(@Body RequestBody body);

    /**
     * BaseResponse<Object> here and in the other save-style calls means only the wrapper's own
     * fields are read; any payload is left untyped.
     */
    @POST("changePlanExerciseDay")
    Call<BaseResponse<Object>> changePlanExerciseDay(@Body RequestBody body);

    @POST("changePlanWeight")
    Call<BaseResponse<Object>> changePlanWeight(@Body RequestBody body);

    /**
     * The body is sent as given; the order fields it needs are built by the caller.
     */
    @POST("createOrder")
    Call<BaseResponse<OrderRespResult>> createOrder(@Body RequestBody body);

    @POST("createPlanInfo")
    Call<BaseResponse<PlanInfo>> createPlanInfo();

    @POST("deletePlan")
    Call<BaseResponse<Object>> deletePlan(@Body RequestBody body);

    @POST("getCourseInfo")
    Call<BaseResponse<CourseInfo>> getCourseInfo(@Body RequestBody body);

    /**
     * The response payload is a JSON array, parsed into a List of CourseInfo inside the
     * BaseResponse wrapper.
     */
    @POST("getCourseInfoLst")
    Call<BaseResponse<List<CourseInfo>>> getCourseInfoLst(@Body RequestBody body);

    @POST("getHealthRecordInfo")
    Call<BaseResponse<HealthRecordInfo>> getHealthRecordInfo();

    @POST("getMyCourseInfoLst")
    Call<BaseResponse<List<CourseInfo>>> getMyCourseInfoLst(@Body RequestBody body);

    @POST("getNodeInfoLst")
    Call<BaseResponse<List<NodeInfo>>> getNodeInfoLst(@Body RequestBody body);

    @POST("getPlanInfo")
    Call<BaseResponse<PlanInfo>> getPlanInfo();

    @POST("getPoseInfo")
    Call<BaseResponse<PoseInfo>> getPoseInfo(@Body RequestBody body);

    @POST("getRechargeInfoLstLst")
    Call<BaseResponse<List<RechargeInfo>>> getRechargeInfoLstLst();

    @POST("getSamplePlanInfoList")
    Call<BaseResponse<List<SamplePlanInfo>>> getSamplePlanInfoList();

    @POST("getSceneDayInfo")
    Call<BaseResponse<SceneDayInfo>> getSceneDayInfo();

    @POST("getSceneInfoList")
    Call<BaseResponse<List<SceneInfo>>> getSceneInfoList();

    @POST("getSportStatInfo")
    Call<BaseResponse<SportStatInfo>> getSportStatInfo();

    @POST("getWeightChangeRecordInfoLst")
    Call<BaseResponse<List<WeightChangeRecordInfo>>> getWeightChangeRecordInfoLst();

    @POST("loadOnlineParamInfo")
    Call<BaseResponse<OnLineParamInfo>> loadOnlineParamInfo();

    @POST("loadUserInfo")
    Call<BaseResponse<UserInfo>> loadUserInfo();

    @POST("login")
    Call<BaseResponse<UserInfo>> login(@Body RequestBody body);

    @POST("loginOff")
    Call<BaseResponse<Object>> loginOff();

    @POST("recordWeight")
    Call<BaseResponse<Object>> recordWeight(@Body RequestBody body);

    @POST("saveHealthRecordInfo")
    Call<BaseResponse<Object>> saveHealthRecordInfo(@Body RequestBody body);

    @POST("saveSceneDayInfo")
    Call<BaseResponse<Object>> saveSceneDayInfo(@Body RequestBody body);

    @POST("saveSceneInfo")
    Call<BaseResponse<Object>> saveSceneInfo(@Body RequestBody body);

    /**
     * Unlike the other save calls, this one types its payload, as TempPubResp.
     */
    @POST("saveSportRecordInfo")
    Call<BaseResponse<TempPubResp>> saveSportRecordInfo(@Body RequestBody body);

    @POST("updatePlanInfo")
    Call<BaseResponse<Object>> updatePlanInfo(@Body RequestBody body);

    @POST("uploadActive")
    Call<BaseResponse<Object>> uploadActive(@Body RequestBody body);

    @POST("upLoadToken")
    Call<BaseResponse<Object>> upLoadToken(@Body RequestBody body);

    @POST("uploadUserProfile")
    Call<BaseResponse<Object>> uploadUserProfile(@Body RequestBody body);

    /**
     * The only method not wrapped in BaseResponse: the Map is serialized by the request converter
     * registered on the Retrofit instance, and the reply is parsed straight into
     * ApiRespResultForXiaomi.
     */
    @POST("uploadActiveByXiaomi")
    Call<ApiRespResultForXiaomi> uploadActiveByXiaomi(@Body Map<String, Object> params);
}
