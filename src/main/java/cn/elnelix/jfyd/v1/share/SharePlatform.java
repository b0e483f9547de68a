package cn.elnelix.jfyd.v1.share;

import android.app.Activity;
import android.content.Intent;

/**
 * One implementation per share platform. getToken receives an EmptyShareChannel, whose platform is
 * always null, so the platform cannot come from it.
 */
public abstract class SharePlatform {

    public static final String SHARE_TARGET_URL = "https://sj.qq.com/myapp/detail.htm?apkName=cn.elnelix.jfyd";

    /**
     * 释放资源
     */
    public abstract void releaseResource();

    /**
     * 清除参数和结果
     */
    public abstract void clearParamsAndResult();

    /**
     * 获取Token
     *
     * @param shareChannel 分享渠道
     */
    public abstract void getToken(final EmptyShareChannel shareChannel);

    /**
     * 获取用户信息
     *
     * @param userInfoRequest 用户信息请求
     */
    public abstract void getUserInfo(final UserInfoRequest userInfoRequest);

    /**
     * 处理获取Token的返回结果
     *
     * @param tokenResult 返回结果
     */
    public abstract void onResultForGetToken(final TokenResult2 tokenResult);

    /**
     * 处理获取用户信息的返回结果
     *
     * @param userInfoResult 返回结果
     */
    public abstract void onResultForGetUserInfo(final UserInfoResult userInfoResult);

    /**
     * 处理Activity返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    public abstract void onActivityResult(final int requestCode, final int resultCode, final Intent data);

    /**
     * 分享图片
     *
     * @param shareRequest 分享请求
     */
    public abstract void shareImage(final ShareRequest shareRequest, final Activity activity);

    /**
     * 分享图文
     *
     * @param shareRequest 分享请求
     */
    public abstract void shareImageAndText(final ShareRequest shareRequest, final Activity activity);

    /**
     * 分享文字
     *
     * @param shareRequest 分享请求
     */
    public abstract void shareText(final ShareRequest shareRequest, final Activity activity);

}
