/*
 * Singleton that runs QQ login and sharing through the Tencent open SDK. getUserInfo stores the
 * caller's request and starts a login. The login listener saves the returned token and then sends
 * two queries at once, one for the profile and one for the union ID, which both fill one shared
 * UserInfoResult. Each query listener bumps that result's counter, and the result reaches the
 * stored request's callback only once the counter's limit is reached. The share methods build SDK
 * parameter bundles, and their listener posts a share-success event on the event bus.
 * onActivityResult passes the hosting activity's login and share results back to the SDK.
 */
package cn.elnelix.jfyd.v1.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.WhatHelper;
import cn.nb.base.bus.BaseEvent;
import cn.nb.base.bus.EventBus;
import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.StringUtils;

import com.blankj.utilcode.util.Utils;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯登录，分享
 */
public class QqShareManager extends SharePlatform {

    /**
     * Single SDK handle, created once in the constructor. Login, token storage, sharing and
     * release all go through it, so the token that saveToken sets is the one getQQToken later
     * reads.
     */
    private final Tencent tencent;
    private static final String TAG = "i";
    /**
     * Request of the login in progress. getUserInfo sets it, the login listener reads its
     * activity, and onResultForGetUserInfo reads its callback. clearParamsAndResult clears it,
     * after which late results are dropped.
     */
    private UserInfoRequest loginCallback;

    private QqShareManager() {
        // Uses the application context from Utils.getApp(), so the long-lived singleton keeps no
        // activity.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getAppContext(), "cn.elnelix.jfyd.fileprovider");
    }

    private static Context getAppContext() {
        return Utils.getApp();
    }

    /**
     * Example: QQ_ZONE gives the Qzone auto-open flag. QQ, any WX value and a null platform all
     * give the hide-Qzone flag, since the null check is a plain == comparison.
     */
    private int toShareFlag(Platform2 platform) {
        return (platform == Platform2.QQ_ZONE) ? QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN : QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE;
    }

    /**
     * Holder idiom: InstanceHolder is initialized on the first call, and JVM class initialization
     * builds exactly one manager even with concurrent callers.
     */
    public static QqShareManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void getToken(EmptyShareChannel request) {
        //todo 目前无效
    }

    @Override
    public void onResultForGetToken(TokenResult2 result) {

    }

    @Override
    public void clearParamsAndResult() {
        // After this, onResultForGetUserInfo finds no request and drops any result still in
        // flight.
        this.loginCallback = null;
    }

    @Override
    public void getUserInfo(UserInfoRequest request) {
        // Must be stored before tencent.login, because the login listener dereferences
        // loginCallback when login completes.
        this.loginCallback = request;
        LogUtil.i(TAG, "getUserInfo()");
        // Requests the get_simple_userinfo scope; the outcome arrives in uiListener.
        tencent.login(request.getActivity(), "get_simple_userinfo", uiListener);
    }

    /**
     * Copies the token, expiry and openid from the login response into the SDK handle. getString
     * throws on a missing key, and the catch swallows it; an empty value skips the update. So the
     * handle changes only when all three values are present and non-empty.
     */
    private void saveToken(JSONObject values) {
        try {
            String token = values.getString(Constants.PARAM_ACCESS_TOKEN);
            String expires = values.getString(Constants.PARAM_EXPIRES_IN);
            String openId = values.getString(Constants.PARAM_OPEN_ID);
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
            //暂没有需要处理的地方
        }
    }

    /**
     * Login listener. onError and onCancel only log, so the caller's callback hears nothing when
     * login fails or is cancelled.
     */
    private IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object jsonResponse) {
            if (jsonResponse == null) {
                LogUtil.e(TAG, "onComplete_A(),登录失败");
                return;
            }
            JSONObject obj = (JSONObject) jsonResponse;
            // An empty object counts as a failure, the same as null; nothing is forwarded in
            // either case.
            if (null != obj && obj.length() == 0) {
                LogUtil.e(TAG, "onComplete_A(),登录失败");
                return;
            }
            LogUtil.i(TAG, "onComplete_A(),登录成功");
            try {
                // Response keys are logged only in debug mode, with the access token masked.
                if (AppConstants.INSTANCE.isDebugMode()) {
                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        //令牌不写入日志
                        Object value = Constants.PARAM_ACCESS_TOKEN.equals(key) ? "***" : obj.get(key);
                        LogUtil.d(TAG, "onComplete_A(),key=" + key + ",value=" + value);
                    }
                }
                //执行登录成功
                saveToken(obj);
                // Read after saveToken, so the token carries the openid just stored.
                QQToken qqToken = tencent.getQQToken();
                boolean ready = tencent.isReady();
                String openId = qqToken.getOpenId();
                LogUtil.i(TAG, "onComplete_A(),appId=" + qqToken.getAppId() + ",openID=" + openId + ",isReady=" + ready);
                // One result object is shared by both follow-up queries, and each fills its own
                // part. It starts tagged with the QQ platform name and the login openid, which
                // UnionIdListener may later replace.
                final UserInfoResult infoResult = new UserInfoResult(Platform2.QQ.name());
                if (StringUtils.isNotEmpty(openId)) {
                    infoResult.setOpenId(openId);
                }
                //1.获取用户信息
                new UserInfo(loginCallback.getActivity(), qqToken).getUserInfo(new UserInfoListener(infoResult, QqShareManager.this));
                //2.直接获取unionID
                new UnionInfo(loginCallback.getActivity(), qqToken).getUnionId(new UnionIdListener(infoResult, QqShareManager.this));
            } catch (Exception e) {
                // Any exception in this block is only printed, and the caller gets no result.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            LogUtil.e(TAG, "onError(),登录出错");
        }

        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel(),登录取消");
        }

        @Override
        public void onWarning(int arg0) {
            LogUtil.d(TAG, "onWarning_A(),code=" + arg0);
        }
    };


    /******************************获取用户信息回调**********************************/
    private static class UserInfoListener implements IUiListener {

        //region 字段
        private WeakReference<QqShareManager> activityRef;
        /**
         * Same object that UnionIdListener fills; this listener writes the profile fields.
         */
        private final UserInfoResult infoResult;
        //endregion

        //region 初始化

        public UserInfoListener(UserInfoResult infoResult, QqShareManager activity) {
            this.infoResult = infoResult;
            // Holds the manager weakly; if the reference is cleared, the finished result is not
            // delivered.
            activityRef = new WeakReference<>(activity);
        }
        //endregion

        //region 重写

        @Override
        public void onComplete(Object jsonResponse) {
            if (jsonResponse == null) {
                LogUtil.e(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            JSONObject obj = (JSONObject) jsonResponse;
            // An empty profile response is treated as a failure and does not advance the counter.
            if (null != obj && obj.length() == 0) {
                LogUtil.e(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            try {
                if (AppConstants.INSTANCE.isDebugMode()) {
                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = obj.get(key);
                        LogUtil.d(TAG, "onComplete_B(),key=" + key + ",value=" + value);
                    }
                }
                // nickname, province and city are read with getString. If the response lacks any
                // of them, it throws, the outer catch prints the error, and neither the profile
                // nor the counter is updated.
                String nickname = obj.getString("nickname");
                String genderA = null;
                if (obj.has("gender")) {
                    String gender = obj.getString("gender");
                    if (StringUtils.isNotEmpty(gender)) {
                        // Gender maps to codes 1 for 男 (compared after trim), 2 for 女 and 0 for
                        // unknown. For example, gender 女 gives 2 and skips the gender_type check.
                        if ("男".equals(gender.trim())) {
                            genderA = "1";
                        } else if ("女".equals(gender)) {
                            genderA = "2";
                        }
                    }
                }
                //取不到gender时，再看gender_type
                if (StringUtils.isEmpty(genderA) && obj.has("gender_type")) {
                    String gender = obj.getString("gender_type");
                    if (StringUtils.isNotEmpty(gender)) {
                        // Fallback: gender_type 1 gives 1, and any other non-empty value gives 2.
                        // For example, gender_type 0 with no usable gender gives 2.
                        if ("1".equals(gender.trim())) {
                            genderA = "1";
                        } else {
                            genderA = "2";
                        }
                    }
                }
                // When neither field gives a code, the result is 0.
                if (StringUtils.isEmpty(genderA)) {
                    genderA = "0";
                }
                String province = obj.getString("province");
                String city = obj.getString("city");
                //按顺序取第一个非空的头像地址
                String picture = null;
                // Example: if figureurl_qq is present but empty and figureurl_qq_2 is non-empty,
                // figureurl_qq_2 is picked. If every present key is empty, picture ends up empty;
                // if none is present, it stays null.
                String[] keys = {"figureurl_qq", "figureurl_qq_2", "figureurl_qq_1", "figureurl_2", "figureurl_1", "figureurl"};
                for (String key : keys) {
                    if (obj.has(key)) {
                        picture = obj.getString(key);
                        if (StringUtils.isNotEmpty(picture)) {
                            break;
                        }
                    }
                }
                if (obj.has("year")) {
                    try {
                        String year = obj.getString("year");
                        // The year value is passed to setAccessToken. A JSONException here is
                        // printed, and the profile update still runs.
                        infoResult.setAccessToken(year);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Country is always set to 中国, whatever the response says.
                infoResult.setProfile(nickname, genderA, province, city, "中国", picture);
                // Both listeners increment the same counter. Whichever call makes
                // isRetryLimitReached true forwards the result.
                infoResult.incrementRetry();
                if (infoResult.isRetryLimitReached() && activityRef.get() != null) {
                    activityRef.get().onResultForGetUserInfo(infoResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            // Errors only log. The counter is not advanced, so the result may never be forwarded.
            LogUtil.e(TAG, "onError_B(),获取用户信息~出错,errCode=" + e.errorCode + ",errMsg=" + e.errorMessage + ",errDetail=" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel_B(),获取用户信息~取消");
        }

        @Override
        public void onWarning(int arg0) {
            LogUtil.d(TAG, "onWarning_B(),code=" + arg0);
        }


    }
    /******************************获取用户信息回调**********************************/


    /******************************unionID回调**********************************/
    private static class UnionIdListener implements IUiListener {

        //region 字段
        private WeakReference<QqShareManager> activityRef;
        /**
         * Same object the profile listener fills; only unionid and openid are written here.
         */
        private final UserInfoResult userInfo;
        //endregion

        //region 初始化

        public UnionIdListener(UserInfoResult userInfo, QqShareManager activity) {
            this.userInfo = userInfo;
            activityRef = new WeakReference<>(activity);
        }
        //endregion

        //region 重写

        @Override
        public void onComplete(Object response) {
            if (response != null) {
                JSONObject obj = (JSONObject) response;
                try {
                    // unionid is stored whenever the key exists, even if empty. The openid below
                    // replaces the login openid only when it is non-empty.
                    if (obj.has("unionid")) {
                        String uniqueId = obj.getString("unionid");
                        userInfo.setUnionId(uniqueId);
                    }
                    //如果有需要openid也获取一下
                    if (obj.has("openid")) {
                        String openID = obj.getString("openid");
                        if (StringUtils.isNotEmpty(openID)) {
                            userInfo.setOpenId(openID);
                        }
                    }
                    LogUtil.i(TAG, "onComplete_C(),unionID=" + userInfo.getUnionId() + ",openID=" + userInfo.getOpenId());
                    // Counts toward the same limit as the profile listener. A null response skips
                    // this step, as do onError and onCancel.
                    userInfo.incrementRetry();
                    if (userInfo.isRetryLimitReached() && activityRef.get() != null) {
                        activityRef.get().onResultForGetUserInfo(userInfo);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "onComplete_C(),获取UnionID异常");
                }
            } else {
                LogUtil.e(TAG, "onComplete_C(),没有UnionID");
            }
        }

        @Override
        public void onError(UiError e) {
            LogUtil.e(TAG, "onError_C(),获取UnionId失败");
        }

        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel_C(),取消获取UnionID");
        }

        @Override
        public void onWarning(int arg0) {
            LogUtil.d(TAG, "onWarning_C(),code=" + arg0);
        }


    }
    /******************************unionID回调**********************************/

    @Override
    public void onResultForGetUserInfo(UserInfoResult result) {
        // Delivers only while a login request is stored and has a callback.
        LogUtil.i(TAG, "onResultForGetUserInfo()");
        if (loginCallback != null) {
            UserInfoCallback callback = loginCallback.getCallback();
            if (callback != null) {
                callback.onResultForGetUserInfo(result);
            }
        }
    }

    public boolean isQqInstalled(Context context) {
        return this.tencent.isQQInstalled(context);
    }

    //QQ登录与分享的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ share, Qzone share and login request codes are passed to the SDK; any other
        // request code is ignored.
        if (requestCode == Constants.REQUEST_QQ_SHARE
                || requestCode == Constants.REQUEST_QZONE_SHARE
                || requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    @Override
    public void releaseResource() {
        // The field is final, so the manager keeps this same handle after release and never
        // creates a new one.
        tencent.releaseResource();
    }

    /**
     * 分享纯图片。
     */
    @Override
    public void shareImage(ShareRequest request, Activity context) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // The image goes under the SDK's local image key, so for this share getImageUrl is
        // expected to hold a local path.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, request.getImageUrl());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
        // QQ_ZONE asks the SDK to open Qzone automatically; any other platform hides the Qzone
        // item.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, toShareFlag(request.getPlatform()));
        tencent.shareToQQ(context, params, new ShareListener("纯图片"));
    }

    @Override
    public void shareImageAndText(ShareRequest request, Activity context) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, request.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, request.getSummary());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, request.getTargetUrl());
        String imageUrl = request.getImageUrl();
        // The image key is added only for a non-empty URL; a null or empty value leaves it out
        // entirely.
        if (StringUtils.isNotEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, toShareFlag(request.getPlatform()));
        tencent.shareToQQ(context, params, new ShareListener("图片_文字"));
    }

    @Override
    public void shareText(ShareRequest request, Activity context) {
        String targetUrl = request.getTargetUrl();
        // With a target URL, the SDK's default share type is used. Without one, the text goes
        // straight to the QQ app by intent, and if QQ is not installed nothing happens.
        if (StringUtils.isNotEmpty(targetUrl)) {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, request.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, request.getSummary());
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, toShareFlag(request.getPlatform()));
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            tencent.shareToQQ(context, params, new ShareListener("纯文字"));
        } else if (tencent.isQQInstalled(context)) {
            //没有链接时，由系统调用QQ分享纯文本
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            //指定拾取
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, request.getTitle());
            shareIntent.putExtra(Intent.EXTRA_TEXT, request.getSummary());
            // Starts QQ in a new task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component targets QQ's own activity instead of the system chooser. This
            // path has no ShareListener, so no share-success event is posted.
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            shareIntent.setComponent(comp);
            context.startActivity(shareIntent);
        }
    }

    private static class ShareListener implements IUiListener {

        /**
         * Label of the share kind, used only in log lines.
         */
        private final String shareTag;

        public ShareListener(String shareTag) {
            this.shareTag = shareTag;
        }

        @Override
        public void onComplete(Object o) {
            LogUtil.d(TAG, "onComplete()" + ",fg=" + shareTag + ",o=" + o);
            //分享成功后需执行的操作写在这里
            BaseEvent event = new BaseEvent(WhatHelper.INSTANCE.getEVENT_WHAT_SHARE_SUCCESS());
            // Posted after every completed share of any kind; the event carries only the
            // share-success code.
            EventBus.get().sendEvent(event);
        }

        @Override
        public void onCancel() {
            // Cancel and error only log; no event is posted.
            LogUtil.d(TAG, "onCancel(),");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError(),code=" + uiError.errorCode + ", msg="
                    + uiError.errorMessage + ", detail=" + uiError.errorDetail);
        }

        @Override
        public void onWarning(int code) {
            LogUtil.d(TAG, "onWarning()" + ",code=" + code);
        }
    }

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        private static final QqShareManager instance = new QqShareManager();

        static QqShareManager getInstance() {
            return instance;
        }

    }
}
