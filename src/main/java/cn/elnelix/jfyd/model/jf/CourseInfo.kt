/*
 * Holds one course's data as Gson fills it, with id also read from a courseId key, and turns its
 * raw numeric fields into display text and colors. Each formatter reads only fields and changes no
 * state, so they can be called in any order. The class is Serializable with a fixed
 * serialVersionUID.
 */
package cn.elnelix.jfyd.model.jf

import android.graphics.Color
import cn.elnelix.jfyd.model.fc.SceneInfo
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 课程信息
 */
data class CourseInfo(
        @SerializedName("id", alternate = ["courseId"]) //同时兼容 courseId 字段
        var id: String = "",
        var title: String = "",
        var coverImg: String = "",
        var exercisePlaceList: Set<Int> = LinkedHashSet(),
        var exercisePoseList: Set<Int> = LinkedHashSet(),
        var duration: Int = 0,
        var exerciseNumber: Int = 0,
        var intro: String = "",
        var poseInfoList: List<PoseInfo> = arrayListOf(),
        var lastExerciseTime: Long = 0,
        /** 0无特殊标识,1hot,2new **/
        var flag: Int = 0,
        /**课程的地点**/
        var exercisePlace: Int = 0,
        /**完成情况，0未完成，1完成**/
        var state: Int = 0,
        /**课程预览图**/
        var coursePreviewImg: String? = null,
        /**训练计划 预览图**/
        var planPreviewImg: String? = null,
        /**临时本地信息**/
        var tmpLocalSceneInfo: SceneInfo? = null,
        /**语音音频url**/
        var audioUrl: String? = null,
        /**语音音频md5**/
        var audioMd5: String? = null,
        var audioSize: Long = 0,
        /**动作背景色**/
        var poseBgColor: String? = "#FFFFFF",
        /**是免费课程 1=是*/
        var isFree: Int = 0
):Serializable {
    companion object{
        /**
         * Kept constant so serialized instances stay readable as long as it is unchanged.
         */
        private const val serialVersionUID = 1L
    }
    fun durationTipsText(): String {
        // Duration is treated as seconds: 125 gives 2′5″, 120 gives 2′, 45 gives 45″, and 0 gives
        // 0′.
        val second = duration % 60
        val minute = duration / 60
        return if (second == 0) {
            "$minute′"
        } else if (minute > 0) {
            "$minute′$second″"
        } else {
            "$second″"
        }
    }

    fun exerciseNumberTipsText(): String {
        // Counts of 10000 or more are divided into w units and counts from 1000 to 9999 into k
        // units, so 12345 becomes formatFloatV1(1.2345f) followed by w. Smaller counts, including
        // negative ones, are shown as they are.
        val number = if (exerciseNumber >= 1_0000) {
            "${(NumberUtils.formatFloatV1(exerciseNumber / 1_0000f))}w"
        } else if (exerciseNumber >= 1_000) {
            "${(NumberUtils.formatFloatV1(exerciseNumber / 1000f))}k"
        } else {
            "$exerciseNumber"
        }
        return "${number}人练过"
    }

    /** 标识背景 **/
    fun flagBgColor(): Int {
        return when (flag) {
            1 -> {
                Color.parseColor("#DB492A") //橙色
            }
            2 -> {
                Color.parseColor("#596D95") //蓝色
            }
            else -> {
                // Any flag other than 1 or 2 returns 0, which as a color int is fully transparent.
                0
            }
        }
    }

    fun flagText(): String {
        return when (flag) {
            1 -> {
                "Hot"
            }
            2 -> {
                "New"
            }
            else -> {
                ""
            }
        }
    }

    fun isComplete():Boolean{
        return state == 1
    }

    fun isNotFree():Boolean{
        return isFree != 1
    }

    fun lastExerciseTimeTipsText(): String {
        // A zero or negative time means no recorded practice, so the text is empty.
        if (lastExerciseTime <= 0) {
            return ""
        }
        val cha = DateUtils.getDayDiffer(lastExerciseTime, System.currentTimeMillis())
        return when {
            cha == 0 -> {
                "今天练过"
            }
            cha == 1 -> {
                "昨天练过"
            }
            cha == 2 -> {
                "前天练过"
            }
            // Differences from 3 to 9 read as "n days ago", and so does any negative difference.
            cha < 10 -> {
                "${cha}天前练过"
            }
            else -> {
                // Ten or more days shows the date with the first two year digits removed.
                val lastDate =
                        DateUtils.formatDate(lastExerciseTime, "yyyy.MM.dd").substring(2) //去掉年份前两位，如 2019.08.01 -> 19.08.01
                lastDate
            }
        }
    }

    /**
     * This is the exact opposite of isNotFree.
     */
    fun isFreeFlag() = isFree == 1
}
