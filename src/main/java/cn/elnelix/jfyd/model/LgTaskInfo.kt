/*
 * Stores a task as an ObjectBox entity. The two factories record the task's runtime class name and
 * its Gson JSON, Base64-encoded, along with a name, creation time and single or repeat type.
 * buildTask reverses this: it decodes the text, loads the recorded class by name, deserializes
 * into it and stamps the entity id onto the result. Run counters, status and last run time keep
 * their defaults here.
 */
package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.task.LgTask
import cn.elnelix.jfyd.task.LgTaskStatus
import cn.elnelix.jfyd.task.LgTaskType
import cn.nb.base.utils.MyGsonUtils
import com.blankj.utilcode.util.EncodeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

@Entity
data class LgTaskInfo(
        @Id
        var taskId: Long = 0,
        @NameInDb("task_name")
        var taskName: String = "",
        @NameInDb("create_time")
        var createTime: Long = 0,
        @NameInDb("last_run_time")
        var lastRunTime: Long = 0,
        @NameInDb("already_run_count")
        var alreadyRunCount: Long = 0,
        @NameInDb("max_run_count")
        var maxRouCount: Long = Long.MAX_VALUE,
        @NameInDb("task_status")
        var taskStatus: Int = LgTaskStatus.IDLE.intValue,
        @NameInDb("task_type")
        var taskType: Int = LgTaskType.SINGLE.intValue,
        @NameInDb("cls_name")
        var clsName: String = "",
        @NameInDb("cls_b64_str")
        var clsBase64EncodeStr: String = "",
        @NameInDb("repeat_interval_time")
        var repeatIntervalTime: Long = 0
)  : Serializable {

    companion object {
        private const val TAG = "LgTaskInfo"

        private const val serialVersionUID: Long = 1

        private val UTF_8: Charset = StandardCharsets.UTF_8
        /**
         * Empty input returns an empty string without calling the decoder.
         */
        private fun proxyDecodeToStr(base64EncodeStr: String): String {
            if (base64EncodeStr.isEmpty()) return ""
            return EncodeUtils.base64Decode(base64EncodeStr.toByteArray(UTF_8)).toString(UTF_8)
        }

        /**
         * Base64 of the JSON's UTF-8 bytes, read back as text; for example "{}" becomes "e30=".
         */
        private fun proxyEncodeToStr(jsonStr: String): String {
            return EncodeUtils.base64Encode(jsonStr.toByteArray(UTF_8)).toString(UTF_8)
        }

        /**
         * timeInterval is stored unchanged as repeatIntervalTime; its unit is not set here.
         */
        fun createTaskInfoByRepeat(task: LgTask, timeInterval: Long): LgTaskInfo {
            val clsName = task::class.java.name
            val jsonStr = MyGsonUtils.getGson().toJson(task)
            return LgTaskInfo(taskName = task.buildTaskName(),
                    createTime = System.currentTimeMillis(),
                    taskType = LgTaskType.REPEAT.intValue,
                    clsName = clsName,
                    clsBase64EncodeStr = proxyEncodeToStr(jsonStr),
                    repeatIntervalTime = timeInterval
            )
        }

        /**
         * Same as the repeat factory, but repeatIntervalTime stays 0.
         */
        fun createTaskInfoBySingle(task: LgTask): LgTaskInfo {
            val clsName = task::class.java.name
            val jsonStr = MyGsonUtils.getGson().toJson(task)
            return LgTaskInfo(taskName = task.buildTaskName(),
                    createTime = System.currentTimeMillis(),
                    taskType = LgTaskType.SINGLE.intValue,
                    clsName = clsName,
                    clsBase64EncodeStr = proxyEncodeToStr(jsonStr)
            )
        }
    }

    /**
     * clsName must still resolve to the serialized class. taskId is assigned after parsing, so the
     * entity id replaces any id in the JSON.
     */
    fun buildTask(): LgTask {
        val jsonStr = proxyDecodeToStr(clsBase64EncodeStr).trim()
        val cls = Class.forName(clsName)
        val task = MyGsonUtils.getGson().fromJson(jsonStr, cls) as LgTask
        task.taskId = taskId
        return task
    }

    /**
     * Both checks compare the raw int, so a value that is neither REPEAT nor SINGLE makes both
     * return false.
     */
    fun isRepeatMode(): Boolean{
        return taskType == LgTaskType.REPEAT.intValue
    }

    fun isSingleMode(): Boolean{
        return taskType == LgTaskType.SINGLE.intValue
    }

}
