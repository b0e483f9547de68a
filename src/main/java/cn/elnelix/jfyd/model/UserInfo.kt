/*
 * Holds a user profile read by Gson. Several fields accept either of two JSON keys. The getters
 * derive display text and status flags from the profile. The VIP checks compare vipType and
 * vipExpireTime against the current clock in milliseconds, so their results can change over time
 * even when no field changes. bindType is a bit mask that the binding flags test bit by bit. The
 * companion reads the stored user through MySpUtils, so callers can ask about VIP status without
 * holding an instance.
 */
package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    @SerializedName(value = "userId", alternate = ["id"])
    var userId: String? = null,
    var nickName: String? = null,
    @SerializedName(value = "userIconUrl", alternate = ["avatar"])
    var userIconUrl: String? = null,
    var telPhone: String? = null,//手机号
    @SerializedName(alternate = ["createTimeStamp"], value = "createDate")
    var createDate: Long = 0L,//注册时间戳

    var bindType: Int = 0,//按位：2-微信 4-QQ，0 为临时用户
    var gender: Int = 0,
    @SerializedName(alternate = ["isPayMember"], value = "vipType")
    var vipType: Int = 0,
    @SerializedName(alternate = ["expireTimeStamp"], value = "vipExpireTime")
    var vipExpireTime: Long = 0L,

    var wxIdentifyId: String? = null,
    var qqIdentifyId: String? = null,
    var iosIdentifyId: String? = null,
    var userNumber: Long = 0L,
) : Serializable {

    val isVip: Boolean
        get() {
            val nowTimeMillis = System.currentTimeMillis()
            // An expiry equal to now still counts as VIP, while vipType 0 is never VIP whatever
            // the expiry is.
            if (vipType > 0 && vipExpireTime >= nowTimeMillis) {
                return true
            } else {
                return false
            }
        }

    val nickNameText: String
        get() {
            val nickName = nickName
            // A null or whitespace-only name trims to empty and falls back to the temporary-user
            // label.
            val nickNameText = nickName?.trim() ?: ""
            if (nickNameText.length == 0) {
                return "临时用户"
            }
            return nickNameText
        }

    fun defaultIcon(): Int {
        return if (MySpUtils.getHealthInfo().gender == 1) {
            2131231313
        } else {
            2131231314
        }
    }

    //是否临时用户
    val isTempUser: Boolean
        get() {
            // Only a bindType of exactly 0 is temporary, so any set bit, even an unknown one,
            // makes the user non-temporary.
            return bindType == 0
        }

    //是否绑定了微信
    val isBindWx: Boolean
        get() {
            // Tests a single bit; for example, bindType 6 has both bit 2 and bit 4 set, so
            // isBindWx and isBindQQ are both true.
            return (bindType and 2) > 0
        }

    //是否绑定了QQ
    val isBindQQ: Boolean
        get() {
            return (bindType and 4) > 0
        }


    fun userTypeText(): String {
        return if (isNewUser) "新" else "老"
    }

    val isNewUser: Boolean
        //是否新用户，注册日期是同一天
        get() {
            // A missing or non-positive timestamp is never treated as new.
            if (createDate <= 0L) {
                return false
            }
            // Compares calendar days as DateUtils formats them, so a user registered at 23:59
            // counts as new only until midnight.
            return DateUtils.formatDate(createDate, "yyyyMMdd") == DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
        }

    fun vipEndDateText(): String {
        val nowTimeMillis = System.currentTimeMillis()
        if (vipType > 0 && vipExpireTime >= nowTimeMillis) {
            return DateUtils.formatDate(vipExpireTime, "yyyy.MM.dd") + " 到期"
        } else {
            return ""
        }
    }

    val isLongVip: Boolean
        get() {
            val nowTimeMillis = System.currentTimeMillis()
            // The user must be an active VIP whose expiry year, parsed from the formatted date, is
            // 2050 or later.
            if (vipType > 0 && vipExpireTime >= nowTimeMillis && DateUtils.formatDate(vipExpireTime, "yyyy").toInt() >= 2050) {
                return true
            } else {
                return false
            }
        }


    companion object {
        private const val serialVersionUID: Long = 1L
        fun isVip(): Boolean {
            // When no user is stored, the answer is not VIP.
            val user = MySpUtils.getUser() ?: return false
            return user.isVip
        }
    }
}
