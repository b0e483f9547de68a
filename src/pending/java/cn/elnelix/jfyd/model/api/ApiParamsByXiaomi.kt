/*
 * Builds the URL-encoded request fields for an app-activation report: fixed ids, a type, and an
 * encrypted info string. buildData joins the optional oaid, the time, the IP and the user agent
 * into a query string. It signs that string with an MD5 over the sign key and its encoded form,
 * then encrypts the query together with the sign. createParam encodes each field once more, and
 * toMap exposes the four fields.
 */
package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.v1.t0.XiaomiEncryptor
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.io.Serializable
import java.util.Locale

/**
 * 小米要的广告分包参数
 */
data class ApiParamsByXiaomi(
    var appId: String = "",
    var customer_id: String = "",
    var conv_type: String = "",
    var info: String = ""
) : Serializable{

    companion object{

        private const val serialVersionUID = 1L
        private const val APP_ID = 1496008
        private const val CUSTOMER_ID = 353022
        private const val sing_key = "YOUR_SIGN_KEY"
        private const val encrypt_key = "YOUR_ENCRYPT_KEY"

        fun createParam(): ApiParamsByXiaomi {
            val params = ApiParamsByXiaomi()
            // Every field is URL-encoded here, so callers of createParam and toMap receive
            // already-escaped values.
            params.conv_type = EncodeUtils.urlEncode("APP_ACTIVE")
            params.appId = EncodeUtils.urlEncode(APP_ID.toString())
            params.customer_id = EncodeUtils.urlEncode(CUSTOMER_ID.toString())
            // The encrypted text is URL-encoded as a whole after encryption.
            params.info = EncodeUtils.urlEncode(buildData())
            return params
        }

        /**
         * 构建info数据
         *
         * 1.协议参数（oaid 有效时才带上）
         * 2.sign = md5(sing_key + "&" + urlEncode(协议参数)) 转小写后 urlEncode
         * 3.协议参数 + sign 经 encryptForXiaomi 加密
         *
         * 协议参数格式：oaid=...&conv_time=...&client_ip=...&ua=...
         */
        private fun buildData(): String {
            val convTimeStr = System.currentTimeMillis().toString()
            val convTime = EncodeUtils.urlEncode(convTimeStr)
            //获取ip失败时回退到 127.0.0.1
            val clientIp = try {
               EncodeUtils.urlEncode(AppConstants.ipAddress)
            } catch (e: Exception) {
                EncodeUtils.urlEncode("127.0.0.1")
            }
            val ua = EncodeUtils.urlEncode(AppConstants.userAgent)


            val sb = StringBuilder()
            val oaid: String = AppConstants.OAID
            // An oaid failing isValidOAID is left out entirely rather than sent empty, so the
            // query then begins at conv_time.
            if (AppConstants.isValidOAID(oaid)){
                val oaidCode = EncodeUtils.urlEncode(oaid)
                sb.append("oaid")
                sb.append("=")
                sb.append(oaidCode)
                sb.append("&")
            }
            // These values are already encoded once; the whole string is encoded again inside the
            // signature input.
            sb.append("conv_time=$convTime&client_ip=$clientIp&ua=$ua")
            val requestKey = sb.toString()

            val signBuilder = StringBuilder()
            signBuilder.append(sing_key)
            signBuilder.append("&")
            // For example, conv_time=1&client_ip=… becomes conv_time%3D1%26client_ip…, so the
            // signed text differs from the plain query that is encrypted.
            signBuilder.append(EncodeUtils.urlEncode(requestKey))
            val md5String = EncryptUtils.encryptMD5ToString(signBuilder.toString())

            val signCreated = "&sign=${EncodeUtils.urlEncode(md5String.lowercase(Locale.getDefault()))}"
            val finalResult = requestKey+signCreated
            return XiaomiEncryptor.encryptForXiaomi(finalResult, encrypt_key)
        }
    }

    /**
     * Copies the four already-encoded fields into a new mutable map keyed by their names, building
     * a fresh map on each call.
     */
    fun toMap() = mutableMapOf<String, Any>().apply {
        this["appId"] = appId
        this["customer_id"] = customer_id
        this["conv_type"] = conv_type
        this["info"] = info
    }


}
