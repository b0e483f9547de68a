/*
 * Serializable record of one exercise pose: title, counts, images, step and questList text lists,
 * and video URL, checksum and size.
 */
package cn.elnelix.jfyd.model.jf

import com.blankj.utilcode.util.EncryptUtils
import java.io.Serializable

data class PoseInfo(
    var id: String = "",
    var title: String = "",
    var exerciseNumber: Int = 0,
    var exerciseSecond: Int = 0,
    var previewImg: String = "",
    var coverImg: String = "",
    var videoUrl: String = "",
    var stepList: MutableList<String>? = mutableListOf(),
    var questList: MutableList<String>? = mutableListOf(),
    var exercisePlaceImg: String? = null,
    var videoMd5: String = "",
    var videoSize: Long = 0
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }

    /**
     * MD5 hex of the trimmed URL, so URLs differing only in outer whitespace share one key.
     */
    fun videoUrlKey() = EncryptUtils.encryptMD5ToString(videoUrl.trim())
}
