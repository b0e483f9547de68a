/*
 * Background task that uploads a push token together with its push type on an IO coroutine. It
 * stores the token as the last uploaded one only when the server call reports success, and prints
 * and drops any exception.
 */
package cn.elnelix.jfyd.push

import android.content.Context
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.task.Worker
import cn.elnelix.jfyd.utils.MySpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 此类用于处理token的上传任务
 */
class WorkerByTokenUpload(val token: String, val pushType: String) : Worker() {


    /**
     * worker的类型标识
     */
    override fun getType(): Int {
        return 3
    }

    /**
     * 优先级
     */
    override fun getPriorityLevel(): Int {
        return 100
    }

    override fun startWork(ctx: Context) {
        mainScope.launch {
            withContext(Dispatchers.IO){
                try {
                    val isSuc = HttpService.uploadToken(token, pushType)
                    if (isSuc) {
                        // A false result or a thrown exception leaves the previously stored token
                        // unchanged.
                        MySpUtils.setLastUploadToken(token)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
