/*
 * Single SharePlatform facade that forwards each call to one of two implementations, QQ or WX,
 * obtained once from ShareFactoryZh. Share, token and user-info calls pick their target from
 * platform flags on their argument through the getShareImpl overloads. They do nothing when the
 * argument is null or carries no matching flag. Lifecycle calls such as clearing, activity results
 * and release go to both implementations, so callers never hold the platform objects themselves.
 */
package cn.elnelix.jfyd.share

import android.app.Activity
import android.content.Intent
import cn.elnelix.jfyd.v1.share.EmptyShareChannel
import cn.elnelix.jfyd.v1.share.SharePlatform
import cn.elnelix.jfyd.v1.share.ShareRequest
import cn.elnelix.jfyd.v1.share.TokenResult2
import cn.elnelix.jfyd.v1.share.UserInfoRequest
import cn.elnelix.jfyd.v1.share.UserInfoResult

object ShareUtil : SharePlatform() {


    /**
     * Created when the object is first used and reused by every routed call afterwards.
     */
    private val qq = ShareFactoryZh.createShareImplQQ()
    private val wx = ShareFactoryZh.createShareImplWx()

    override fun clearParamsAndResult() {
        qq?.clearParamsAndResult()
        wx?.clearParamsAndResult()
    }

    override fun getToken(param: EmptyShareChannel?) {
        getShareImpl(param)?.getToken(param)
    }

    override fun getUserInfo(param: UserInfoRequest?) {
        getShareImpl(param)?.getUserInfo(param)
    }


    /**
     * Sent to both implementations because an activity result carries no platform flag to route
     * on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qq?.onActivityResult(requestCode, resultCode, data)
        wx?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResultForGetToken(result: TokenResult2?) {
        getShareImpl(result)?.onResultForGetToken(result)
    }

    override fun onResultForGetUserInfo(result: UserInfoResult?) {
        getShareImpl(result)?.onResultForGetUserInfo(result)
    }


    override fun releaseResource() {
        qq?.releaseResource()
        wx?.releaseResource()
    }

    override fun shareImage(param: ShareRequest?, act: Activity?) {
        getShareImpl(param)?.shareImage(param, act)
    }

    override fun shareImageAndText(param: ShareRequest?, act: Activity?) {
        getShareImpl(param)?.shareImageAndText(param, act)
    }

    override fun shareText(param: ShareRequest?, act: Activity?) {
        getShareImpl(param)?.shareText(param, act)
    }

    /**
     * WX is checked first, so a request with both isWx and isQq true goes to wx; with neither flag
     * set the call is dropped.
     */
    private fun getShareImpl(param: ShareRequest?): SharePlatform? {
        return if (param == null) {
            null
        } else if (param.isWx) {
            wx
        } else if (param.isQq) {
            qq
        } else {
            null
        }
    }

    /**
     * Token results, user-info requests and user-info results below follow the same order: null,
     * WX flag, QQ flag, else null.
     */
    private fun getShareImpl(result: TokenResult2?): SharePlatform? {
        return if (result == null) {
            null
        } else if (result.isWxPlatform) {
            wx
        } else if (result.isQqPlatform) {
            qq
        } else {
            null
        }
    }

    private fun getShareImpl(result: UserInfoRequest?): SharePlatform? {
        return if (result == null) {
            null
        } else if (result.isWxPlatform) {
            wx
        } else if (result.isQqPlatform) {
            qq
        } else {
            null
        }
    }

    private fun getShareImpl(result: UserInfoResult?): SharePlatform? {
        return if (result == null) {
            null
        } else if (result.isWxPlatform) {
            wx
        } else if (result.isQqPlatform) {
            qq
        } else {
            null
        }
    }

    private fun getShareImpl(result: EmptyShareChannel?): SharePlatform? {
        return null
    }
}
