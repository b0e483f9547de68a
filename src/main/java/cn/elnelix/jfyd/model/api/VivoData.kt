package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants
import java.io.Serializable

/**
 * @property cvCustom String?
 * @property cvParam String?
 * @property installReferrer String?
 * @property creativeId String
 * @property cvTime Long
 * @property cvType String
 * @property dlrSrc String
 * @property requestId String
 * @property userId String
 * @property userIdType String
 */
data class VivoData(
    var cvCustom: String? = null,
    var cvParam: String? = null,
    var installReferrer: String? = null,
    var creativeId: String = "",
    var cvTime: Long = 0L,
    var cvType: String = "",
    var dlrSrc: String = "",
    var requestId: String = "",
    var userId: String = "",
    var userIdType: String = ""
) : Serializable {
    companion object {
        /**
         * Fixed at 1 so previously serialized instances still deserialize; changing fields
         * incompatibly without updating this breaks reading them.
         */
        private const val serialVersionUID = 1L
        /**
         * Returns a fresh activation record each call; cvCustom and cvParam remain null.
         */
        fun createInstance(): VivoData {
            return VivoData().also {
                it.installReferrer = "XXX"
                it.creativeId = "XXX"
                // Epoch milliseconds taken when the instance is built, not when sent.
                it.cvTime = System.currentTimeMillis()
                it.cvType = "ACTIVATION"
                it.dlrSrc = "XXX"
                it.requestId = "XXX"
                // Read at call time; userIdType below must stay "OAID" to describe it.
                it.userId = AppConstants.OAID
                it.userIdType = "OAID"
            }
        }

    }
}
