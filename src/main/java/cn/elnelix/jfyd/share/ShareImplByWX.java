/*
 * Connects the app to WeChat through its open SDK for sign-in, user profile lookup and sharing of
 * text, images and web links. A single instance, created on the first getInstance call, owns the
 * IWXAPI object, the cached token and the request waiting for profile data. Profile lookup is a
 * chain: getUserInfo either starts WeChat sign-in or checks the cached token over HTTP.
 * WxResponseHandler then takes each HTTP reply by message code and issues the next call, ending in
 * onResultForGetUserInfo, which hands the profile to the waiting request's callback. Sign-in
 * results re-enter through onResultForGetToken.
 */
package cn.elnelix.jfyd.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.elnelix.jfyd.v1.share.EmptyShareChannel;
import cn.elnelix.jfyd.v1.share.Platform2;
import cn.elnelix.jfyd.v1.share.SharePlatform;
import cn.elnelix.jfyd.v1.share.ShareRequest;
import cn.elnelix.jfyd.v1.share.TokenResult2;
import cn.elnelix.jfyd.v1.share.UserInfoCallback;
import cn.elnelix.jfyd.v1.share.UserInfoRequest;
import cn.elnelix.jfyd.v1.share.UserInfoResult;
import cn.elnelix.jfyd.wxapi.NetworkUtil;
import cn.elnelix.jfyd.wxapi.WXEntryActivity;
import cn.elnelix.jfyd.wxapi.WXUtil;
import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.DateUtils;
import cn.nb.base.utils.StringUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShareImplByWX extends SharePlatform {
    private final String TAG = ShareImplByWX.class.getSimpleName();

    /**
     * Built once per instance against the application context rather than an activity.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(getAppContext(), "YOUR_WX_APP_ID", true);
    /**
     * Request waiting for profile data; it is kept across the sign-in round trip so
     * onResultForGetToken can resume it, and read again when the profile arrives.
     */
    private UserInfoRequest pendingRequest;
    /**
     * Cached token that lets getUserInfo skip sign-in; onResultForGetToken replaces it and
     * clearParamsAndResult drops it.
     */
    private TokenResult2 tokenResult; // 登录获取的token
    /**
     * Receives every HTTP reply of the profile chain; it is created once, in the constructor.
     */
    private WxResponseHandler handler;

    /**
     * Appends the current time in milliseconds to a prefix so each request gets a distinct tag:
     * "img" becomes "img" followed by the millisecond count, and null gives the count alone.
     */
    private String makeTransactionId(String transactionId) {
        if (transactionId == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return transactionId + System.currentTimeMillis();
        }
    }

    /**
     * Private so that only SingletonHolder creates the instance. Registers a receiver on the
     * application context that registers the app id with WeChat again whenever that refresh
     * broadcast arrives, then creates the handler.
     */
    private ShareImplByWX() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将该app注册到微信
                getWxApiOf(ShareImplByWX.this).registerApp("YOUR_WX_APP_ID");
            }
        };
        getAppContext().registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // The handler's no-argument constructor binds it to the looper of the current thread.
        // Replies are therefore handled on whichever thread first called getInstance, and that
        // thread must have a looper or construction throws.
        handler = new WxResponseHandler(this);
    }

    /**
     * Static so the wxApi field initializer can call it before the constructor body runs.
     */
    private static Context getAppContext() {
        return Utils.getApp();
    }

    /**
     * WX maps to a chat session; every other value, null included, maps to the timeline.
     */
    private int toWxScene(Platform2 platform2) {
        if (platform2 == Platform2.WX) {
            return SendMessageToWX.Req.WXSceneSession;
        }
        return SendMessageToWX.Req.WXSceneTimeline;
    }

    @Override
    public void clearParamsAndResult() {
        pendingRequest = null;
        tokenResult = null;
    }

    @Override
    public void releaseResource() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 微信客户端支持的SDK版本是否达到要求
     */
    public boolean supportsFileShare() {
        // Compares the API level reported by the installed client against a fixed minimum.
        // shareImage combines this with isAndroid11OrLater to choose a FileProvider URI over a raw
        // path.
        return wxApi.getWXAppSupportAPI() >= 0x27000D00;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public boolean isAndroid11OrLater() {
        return (Build.VERSION.SDK_INT >= 30);
    }

    /**
     * Returns null when the file is null or missing. Otherwise it builds a content URI under the
     * authority of the package name plus ".fileprovider", which must match a FileProvider declared
     * for the app or getUriForFile throws. It then grants the WeChat package read access to that
     * URI.
     */
    public String getShareFileUri(Context context, File file) {
        String uriString = null;
        if (file != null && file.exists()) {
            Uri shareFileUri = FileProvider.getUriForFile(
                    context, context.getPackageName() + ".fileprovider", file);
            context.grantUriPermission("com.tencent.mm",
                    shareFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriString = shareFileUri.toString();
        }
        return uriString;
    }

    /**
     * 获取openid accessToken值用于后期操作
     */
    @Override
    public void getToken(EmptyShareChannel callback) {

        // Only sends the sign-in request and returns; the outcome is not handled here, and the
        // profile chain resumes when onResultForGetToken is called.
        LogUtil.i(TAG, "getToken()");

        //拉起微信授权
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = makeTransactionId("getToken");
        wxApi.sendReq(req);
    }

    /**
     * 获取用户个人信息
     */
    @Override
    public void getUserInfo(UserInfoRequest request) {
        // Stored first so that, when no token is cached, the sign-in result can call back in with
        // this same request.
        this.pendingRequest = request;
        //如果tokenResult已经存在了，直接获取用户信息
        if (tokenResult != null) {
            // The handler keeps its own copy of the token because case 2 builds its follow-up URLs
            // from it. The check reply comes back as code 2: errcode 0 leads to a profile fetch
            // (code 4), and anything else to a refresh (code 3) followed by the profile fetch.
            LogUtil.i(TAG, "getUserInfo_a()");
            //拼装校验accessToken的URL地址
            String infoURL = String.format(DateUtils.getDefaultLocale(),
                    "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                    tokenResult.getAccessToken(), tokenResult.getOpenId());
            //设置Token对象
            handler.setTokenResult(tokenResult);
            //向微信服务器发送请求，返回结果交给handler处理
            NetworkUtil.sendWxAPI(handler, infoURL, 2);
        } else {
            LogUtil.i(TAG, "getUserInfo_b()");
            // Starts sign-in instead; nothing reaches the request's callback until a token arrives
            // through onResultForGetToken.
            getToken(null);
        }
    }

    @Override
    public void onResultForGetToken(TokenResult2 result) {
        LogUtil.i(TAG, "onResultForGetToken()");
        // A token with no access token (a failed sign-in) is not kept, so the next request signs
        // in again; a refreshed one is kept. Only a success resumes the pending request.
        this.tokenResult = result.getAccessToken() != null ? result : null;
        if (result.isSuccess()) {
            getUserInfo(pendingRequest);
        }
    }

    @Override
    public void onResultForGetUserInfo(UserInfoResult userInfo) {
        LogUtil.i(TAG, "onResultForGetUserInfo()");
        // Delivery is skipped when no request or no callback is waiting; the request stays stored
        // afterwards until clearParamsAndResult.
        if (pendingRequest != null) {
            UserInfoCallback callback = pendingRequest.getCallback();
            if (callback != null) {
                callback.onResultForGetUserInfo(userInfo);
            }
        }
    }

    /**
     * Turns each HTTP reply of the profile chain into the next request, keyed by msg.what. It
     * reaches the sharing object only through a weak reference and skips the delivery when that
     * reference has been cleared.
     */
    private static class WxResponseHandler extends Handler {
        private final String TAG = WxResponseHandler.class.getSimpleName();
        private WeakReference<ShareImplByWX> outerRef;
        /**
         * Set by getUserInfo before each token check; case 2 builds both of its follow-up URLs
         * from it.
         */
        private TokenResult2 tokenResult;

        public WxResponseHandler(ShareImplByWX owner) {
            outerRef = new WeakReference<>(owner);
        }

        public void setTokenResult(TokenResult2 result) {
            tokenResult = result;
        }

        /**
         * 返回指定字符串的编码
         */
        private static String detectCharset(String str) {
            String charsets[] = {"GB2312", "ISO-8859-1", "UTF-8", "GBK",
                    "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
            for (String charset : charsets) {
                try {
                    String temp = new String(str.getBytes(charset), charset);
                    if (str.equals(temp)) {
                        return charset;
                    }
                } catch (Exception ignored) {
                }
            }
            return "";
        }

        @Override
        public void handleMessage(Message msg) {
            // The codes match those passed to NetworkUtil.sendWxAPI: 2 is the token check, 3 the
            // refresh reply and 4 the profile reply; any other code is ignored.
            switch (msg.what) {
                case 2: {//判断这个accessToken是否真实有效
                    BaseBundle data = msg.getData();
                    // Missing or non-JSON text, or a missing field, throws inside the try and ends
                    // this step with no follow-up request.
                    String result = data.getString("result");
                    final String infoURL;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing errcode throws; any nonzero value is treated as an invalid
                        // token.
                        int errCode = jsonObject.getInt("errcode");
                        if (errCode == 0) {
                            //accessToken真实有效，发送wxapi请求个人信息
                            infoURL = String.format(
                                    "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                    tokenResult.getAccessToken(), tokenResult.getOpenId());
                            NetworkUtil.sendWxAPI(this, infoURL, 4);
                        } else {
                            //accessToken无效，尝试重新获取token
                            infoURL = String.format(
                                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                                    "YOUR_WX_APP_ID", tokenResult.getRefreshToken());
                            NetworkUtil.sendWxAPI(this, infoURL, 3);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.getMessage());
                    }
                    break;
                }
                case 3: {//accessToken无效，尝试重新获取后，将token返回
                    BaseBundle data = msg.getData();
                    String result = data.getString("result");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // All four fields are required; if any is absent, getString throws, and
                        // neither the outer object nor the profile fetch hears of the refresh.
                        String openid = jsonObject.getString("openid");
                        String access_token = jsonObject.getString("access_token");
                        String refresh_token = jsonObject.getString("refresh_token");
                        String scope = jsonObject.getString("scope");

                        // The refreshed token goes to the outer object first, so later getUserInfo
                        // calls can reuse it. This handler then fetches the profile itself with
                        // the new access token.
                        TokenResult2 refreshedToken = new TokenResult2(Platform2.WX.name(), openid, access_token, refresh_token, false);
                        refreshedToken.setScope(scope);

                        if (outerRef.get() != null) {
                            outerRef.get().onResultForGetToken(refreshedToken);
                        }

                        //发送wxapi http请求
                        String infoURL = String.format(
                                "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                access_token, openid);
                        NetworkUtil.sendWxAPI(this, infoURL, 4);

                    } catch (Exception ex) {
                        Log.e(TAG, ex.getMessage());
                    }
                    break;
                }
                case 4: {//获取个人信息
                    BaseBundle data = msg.getData();
                    String result = data.getString("result");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // headimgurl, nickname, sex, province, city and country are required.
                        // openid and unionid are optional and are copied only when present and
                        // non-empty.
                        String headimgurl = jsonObject.getString("headimgurl");
                        String charset = detectCharset(jsonObject.getString("nickname"));
                        // The nickname is encoded in the detected charset and decoded as UTF-8, so
                        // with "UTF-8" detected the text comes back unchanged. An empty charset
                        // name makes getBytes throw, which ends the step in the catch.
                        String nickname = new String(jsonObject.getString("nickname").getBytes(charset), "utf-8");
                        String sex = jsonObject.getString("sex");
                        String province = jsonObject.getString("province");
                        String city = jsonObject.getString("city");
                        String country = jsonObject.getString("country");

                        UserInfoResult userInfo = new UserInfoResult(Platform2.WX.name());
                        userInfo.setProfile(nickname, sex, province, city, country, headimgurl);
                        if (jsonObject.has("openid")) {
                            String openId = jsonObject.getString("openid");
                            if (StringUtils.isNotEmpty(openId)) {
                                userInfo.setOpenId(openId);
                            }
                        }
                        if (jsonObject.has("unionid")) {
                            String unionid = jsonObject.getString("unionid");
                            if (StringUtils.isNotEmpty(unionid)) {
                                userInfo.setUnionId(unionid);
                            }
                        }

                        if (outerRef.get() != null) {
                            outerRef.get().onResultForGetUserInfo(userInfo);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.getMessage());
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * 以图片的形式来分享
     */
    @Override
    public void shareImage(ShareRequest request, Activity activity) {
        // The bitmap from the resource id takes precedence; the image path is used only when no
        // resource id is set or the resource decodes to nothing. With neither, nothing is sent.
        LogUtil.d(TAG, "shareImage(),start");
        Bitmap bmp = null;
        String flag = "";
        //根据资源ID得到位图对象
        if (request.getFlag() != 0) {
            bmp = ImageUtils.getBitmap(request.getFlag());
            flag = "ResourceID";
        }
        //根据图片路径得到位图对象
        if (bmp == null && StringUtils.isNotEmpty(request.getImageUrl())) {
            bmp = ImageUtils.getBitmap(request.getImageUrl());
            flag = "ImgFilePath";
        }
        if (bmp == null) {
            LogUtil.e(TAG, "shareImage(),bmp is null,fg=" + flag);
            return;
        }
        LogUtil.d(TAG, "shareImage(),fg=" + flag);

        WXImageObject imageObject = null;

        // A non-empty path shares the file by path, switched to a FileProvider URI on Android 11
        // and later with a new enough client; otherwise the decoded bitmap itself is sent. Either
        // way the bitmap is still needed for the thumbnail.
        if (StringUtils.isNotEmpty(request.getImageUrl())) {
            imageObject = new WXImageObject();
            String imagePath = request.getImageUrl();
            //微信版本支持且Android 11及以上时，使用FileProvider的uri
            if (supportsFileShare() && isAndroid11OrLater()) {
                LogUtil.d(TAG, "shareImage(), do provider ");
                String shareFileUri = getShareFileUri(activity, new File(request.getImageUrl()));
                imagePath = shareFileUri;
            }
            imageObject.setImagePath(imagePath);
        } else {
            imageObject = new WXImageObject(bmp);
        }

        //构造WXMediaMessage
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.title = request.getTitle();
        msg.description = request.getSummary();

        //使用高质量设置参数，缩放为150*150的缩略图
        LogUtil.d(TAG, "thumb before " + bmp.getWidth() + ":" + bmp.getHeight());
        // The thumbnail is a fixed 150×150 regardless of aspect ratio, so a 600×300 image is
        // scaled by 0.25 across and 0.5 down.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        LogUtil.d(TAG, "thumb after " + thumb.getWidth() + ":" + thumb.getHeight());
        // Recycled right after the thumbnail is made; bmp is not read again below in this method.
        bmp.recycle();

        //构造缩略图的byte数组
        msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

        //构造请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("img");
        req.message = msg;
        req.scene = toWxScene(request.getPlatform());

        String openId = getOpenId();
        // The open id comes from WXEntryActivity and is attached only when non-empty.
        if (StringUtils.isNotEmpty(openId)) {
            req.userOpenId = openId;
        }
        //调用微信接口发送数据
        wxApi.sendReq(req);
    }

    /**
     * 获取身份里的openId
     */
    private String getOpenId() {
        return WXEntryActivity.getOpenID();
    }

    /**
     * 以网页链接+缩略图的形式来分享
     */
    @Override
    public void shareImageAndText(ShareRequest request, Activity activity) {
        LogUtil.d(TAG, "shareImageAndText(),start");
        Bitmap bmp = null;
        String flag = "";
        //根据资源ID得到位图对象
        if (request.getFlag() != 0) {
            // Resource images are decoded bounded to 300×300 here, while a path image is decoded
            // at full size.
            bmp = ImageUtils.getBitmap(request.getFlag(), 300, 300);
            flag = "ResourceID";
        }
        //根据图片路径得到位图对象
        if (bmp == null && StringUtils.isNotEmpty(request.getImageUrl())) {
            bmp = ImageUtils.getBitmap(request.getImageUrl());
            flag = "ImgFilePath";
        }
        // Unlike in shareImage, a missing bitmap does not stop the share; the link goes out
        // without a thumbnail.
        LogUtil.d(TAG, "shareImageAndText(),fg=" + flag);
        WXWebpageObject webpageAndImgObject = new WXWebpageObject();
        String targetUrl = request.getTargetUrl();
        // An empty target link falls back to the app's store page.
        if (StringUtils.isEmpty(targetUrl)) {
            targetUrl = "https://sj.qq.com/myapp/detail.htm?apkName=cn.elnelix.jfyd";
        }
        webpageAndImgObject.webpageUrl = targetUrl;
        //构造WXMediaMessage
        WXMediaMessage msg = new WXMediaMessage(webpageAndImgObject);
        msg.title = request.getTitle();
        msg.description = request.getSummary();
        if (bmp != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            //构造缩略图的byte数组
            msg.thumbData = WXUtil.bmpToByteArray(thumb, true);
        }
        //构造请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("webpage");
        req.message = msg;
        req.scene = toWxScene(request.getPlatform());
        // Assigned even when empty or null, unlike in shareImage.
        req.userOpenId = getOpenId();
        //调用微信接口发送数据
        wxApi.sendReq(req);
    }

    @Override
    public void shareText(ShareRequest request, Activity activity) {
        /**
         * 发送一句话
         */
        //初始化一个对象
        WXTextObject obj = new WXTextObject();
        // The title becomes the text that is sent, and the summary goes in as the description; no
        // thumbnail or open id is attached.
        obj.text = request.getTitle();

        //构造一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = obj;
        msg.description = request.getSummary();

        //构造一个请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("text");
        req.message = msg;
        req.scene = toWxScene(request.getPlatform());
        //发送请求
        wxApi.sendReq(req);
    }

    /**
     * The JVM initializes this holder class, and so runs the constructor with its receiver and
     * handler setup, once, on the first getInstance call.
     */
    private static class SingletonHolder {

        static final ShareImplByWX INSTANCE = new ShareImplByWX();

        static ShareImplByWX get() {
            return INSTANCE;
        }
    }

    public static ShareImplByWX getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Lets the receiver built in the constructor reach the instance's wxApi field.
     */
    static IWXAPI getWxApiOf(ShareImplByWX outer){
        return outer.wxApi;
    }

}
