/*
 * Carries a user's account binding data and turns it into a request map with renamed keys.
 */
package cn.elnelix.jfyd.model.pub

data class UserBindParam(
        var unionId: String? = null,
        var nickName: String? = null,
        var iconUrl: String? = null,
        var gender: Int = 2,
        var platform: Int = 0,
        var birthDay: String? = null,
        var openId: String? = null) {

    /**
     * unionId goes under UniqueId and platform under UserSource; the first five keys are written
     * even when null.
     */
    fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["UniqueId"] = unionId
        map["NickName"] = nickName
        map["Icon"] = iconUrl
        map["Sex"] = gender
        map["UserSource"] = platform
        // OpenId and BirthDay get a key only when non-null.
        openId?.let {
            map["OpenId"] = openId
        }
        birthDay?.let {
            map["BirthDay"] = birthDay
        }
        return map
    }
}
