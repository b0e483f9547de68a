/*
 * Builds a serializable app-activation record from fixed ids, the current time and device details
 * read from AppConstants. The companion's createParam fills every field and falls back to the
 * loopback address when the IP lookup throws.
 */
package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants
import java.io.Serializable

data class ApiParamsByXm(var appId: Int = 0,
                         var customer_id: Int = 0,
                         var conv_type: String = "",
                         var client_ip: String = "",
                         var conv_time: Long = 0,
                         var ua: String = "",
                         var oaid: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        private const val CONV_TYPE = "APP_ACTIVE"
        private const val APP_ID = 1496008
        private const val CUSTOMER_ID = 353022
        private const val sing_key = "YOUR_SIGN_KEY"
        private const val encrypt_key = "YOUR_ENCRYPT_KEY"

        fun createParam(): ApiParamsByXm {
            // The loopback default stays in place whenever reading the IP throws, so creation does
            // not fail for lack of an address.
            var clientIp = "127.0.0.1"
            try {
                clientIp = AppConstants.ipAddress
            }catch (e:Exception){
            }

            val oaid: String = AppConstants.OAID
            val ua: String = AppConstants.userAgent
            // conv_time holds epoch milliseconds taken at the moment of creation.
            val time = System.currentTimeMillis()
            return ApiParamsByXm(APP_ID, CUSTOMER_ID, CONV_TYPE, clientIp, time, ua, oaid)
        }

    }
}
