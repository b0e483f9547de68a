/*
 * Encrypts strings with AES in ECB mode with PKCS7 padding under the fixed key and gives hex text,
 * which decrypt turns back into a UTF-8 string. toStr turns any value into JSON with Gson.
 */
package cn.elnelix.jfyd.utils

import cn.nb.base.utils.MyGsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils

object MyEncryptUtils {
    // 使用 内置密钥
    private val key = "REPLACE_WITH_32_BYTE_AES_KEY_XXX".toByteArray()
    private val iv: ByteArray? = null
    const val alg = "AES/ECB/PKCS7Padding"

    fun encrypt(str: String): String {
        return EncryptUtils.encryptAES2HexString(str.toByteArray(),
            key, alg, iv)
    }

    fun decrypt(encodeStr: String): String {
        return ConvertUtils.bytes2String(EncryptUtils.decryptHexStringAES(encodeStr, key, alg,
            iv), "UTF-8")
    }

    fun toStr(param: Any?): String {
        return MyGsonUtils.getGson().toJson(param)
    }

}
