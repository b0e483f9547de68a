/*
 * Persists a parameter object as encrypted JSON in an ObjectBox entity, together with the device
 * identifiers and vest type taken from AppConstants. createRecord builds each row from Gson output
 * encrypted by MyEncryptUtils, with status 0, and the vest-type checks compare the stored code
 * against fixed values.
 */
package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.nb.base.utils.MyGsonUtils

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

import java.io.Serializable

@Entity
data class ApiRecord(
    @Id
    var rowId: Long = 0,
    @NameInDb("oa_id")
    var oaId: String = "",
    @NameInDb("android_id")
    var androidId: String = "",
    @NameInDb("vest_type")
    var vestType: Int = 0,
    @NameInDb("upload_status")
    var status: Int = 0,
    @NameInDb("data_str")
    var encryptHexStr: String = "",
) : Serializable {
    companion object {
        private val TAG = "LgTaskInfo"
        private const val serialVersionUID = 1L

        fun createRecord(param: Any): ApiRecord {
            // The AppConstants values are read at call time, so each record reflects whatever they
            // hold then.
            val jsonStr = MyGsonUtils.getGson().toJson(param)
            return ApiRecord(
                oaId = AppConstants.OAID,
                androidId = AppConstants.androidID,
                vestType = AppConstants.vestType,
                status = 0,
                encryptHexStr = MyEncryptUtils.encrypt(jsonStr),
            )
        }
    }

    fun isHuaweiByVestType(): Boolean {
        return this.vestType == 2
    }

    fun isXiaoMiByVestType(): Boolean {
        return this.vestType == 3
    }

    fun isOppoByVestType(): Boolean {
        return this.vestType == 4
    }

    fun isVivoByVestType(): Boolean {
        return this.vestType == 5
    }
}
