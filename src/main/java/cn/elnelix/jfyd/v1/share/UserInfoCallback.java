/*
 * Single-method callback that receives a UserInfoResult.
 */
package cn.elnelix.jfyd.v1.share;

public interface UserInfoCallback {

    void onResultForGetUserInfo(final UserInfoResult userInfoResult);
}
