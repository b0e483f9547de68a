/*
 * Runs a subclass's work through launchStart with five callbacks, then blocks the calling thread
 * on a latch until the completion callback fires. After that it updates the stored task record
 * with the outcome. Subclasses supply the name and the suspending work, and may override the pre,
 * success, error and complete hooks; any exception from a hook is swallowed. For one-shot records,
 * the task manager is then asked to remove the record, with a flag saying whether the run
 * succeeded.
 */
package cn.elnelix.jfyd.task

import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.v1.dao.LgTaskInfoDao
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import java.util.concurrent.CountDownLatch

abstract class LgTask : Runnable, KtHttpRequest {

    /**
     * @return 任务名称
     */
    abstract fun buildTaskName(): String

    /**
     * 执行体(耗时...)
     */
    abstract suspend fun onBlock(): Any?

    /**
     * 请求回执(成功)
     */
    open fun onSuccess(response: Any?) {}

    /**
     * 请求回执(失败)
     */
    open fun onError() {}

    /**
     * 请求回执(之前)
     */
    open fun onPre() {}

    /**
     * 请求回执(之后)
     */
    open fun onComplete() {}

    /**
     * 任务ID(提取自DB)
     */
    @Volatile
    var taskId = 0L

    companion object {
        private const val STATIC_TAG = "_Lg_Task_"
    }

    open val TAG = javaClass.simpleName

    /**
     * Final, so subclasses can only change behaviour through the hooks, and the latch wait and
     * record update always run in this order.
     */
    final override fun run() {
        val t1 = System.currentTimeMillis()
        LogUtil.i(STATIC_TAG, "run_begin(),taskId=" + taskId)

        val latch = CountDownLatch(1)
        // Stays IDLE if neither the success nor the error callback fires before completion, and
        // that IDLE value is then written to the record.
        var tmpTaskStatus = LgTaskStatus.IDLE
        launchStart(
            {
                LogUtil.i(STATIC_TAG, "run_block()")
                onBlock()
            },
            onSuccess@{
                LogUtil.i(STATIC_TAG, "run_success()")
                tmpTaskStatus = LgTaskStatus.SUC
                try {
                    onSuccess(it)
                } catch (e: Exception) {
                }
            },
            onError@{
                LogUtil.i(STATIC_TAG, "run_error(),errMsg=" + it.message)
                tmpTaskStatus = LgTaskStatus.FAIL
                try {
                    onError()
                } catch (e: Exception) {
                }
            },
            onPre@{
                LogUtil.i(STATIC_TAG, "run_pre()")
                try {
                    onPre()
                } catch (e: Exception) {
                }
            },
            onComplete@{
                LogUtil.i(STATIC_TAG, "run_complete()")
                try {
                    onComplete()
                } catch (e: Exception) {
                }
                // Runs after onComplete even if it threw, so await() below returns; if launchStart
                // never invokes this callback, run() waits forever.
                latch.countDown()
            }
        )
        latch.await()

        //更新DB
        LgTaskInfoDao.get().get(taskId)?.also { oldInfo ->
            LogUtil.i(
                STATIC_TAG,
                "run_middle(),oldInfo.createTime=[${DateUtils.formatDate(oldInfo.createTime)}]"
            )
            // Stores the start time t1, not the finish time.
            oldInfo.lastRunTime = t1
            oldInfo.alreadyRunCount++
            oldInfo.taskStatus = tmpTaskStatus.intValue
            LgTaskInfoDao.get().addOrUpdate(oldInfo)
            if (oldInfo.isSingleMode()) {
                //一次性任务
                LgTaskManager.proxyRemoveTaskInfo(
                    taskId, tmpTaskStatus == LgTaskStatus.SUC
                )
            }
        }

        // usedTime covers the wait on the latch plus the record update.
        LogUtil.i(STATIC_TAG, "run_end(),usedTime=${System.currentTimeMillis() - t1}毫秒")
    }
}
