/*
 * Keeps stored tasks running: on first use it loads every saved LgTaskInfo and schedules those not
 * yet tracked. Each added task is saved, then run once on one pool or repeated at a fixed rate on
 * another, and its Future is kept in a map by task id. Loads and adds hold a Mutex so they do not
 * interleave.
 */
package cn.elnelix.jfyd.task

import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.LgTaskInfo
import cn.elnelix.jfyd.v1.dao.LgTaskInfoDao
import cn.nb.base.bus.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object LgTaskManager : KtHttpRequest {
    private val TAG = LgTaskManager::class.java.simpleName

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Core size is CPU_COUNT + 1, so 5 threads on a 4-core device; idle threads above the core
     * size time out after 1 second.
     */
    private val mSinglePool = ThreadPoolExecutor(
        CPU_COUNT + 1,
        CPU_COUNT * 2 + 1,
        1,
        TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )
    private val mRepeatPool = ScheduledThreadPoolExecutor(CPU_COUNT + 1)

    /**
     * Keyed by taskId as a string. checkTaskLst skips ids already here, and adding the same id
     * again replaces its entry.
     */
    internal val mWrapperInfoMap: LinkedHashMap<String, LgWrapperInfo> = LinkedHashMap()

    private val mTaskMutex = Mutex()

    init {
        LogUtil.i(TAG, "init()")
        // Runs on first access to the object, so stored tasks are scheduled once per process.
        checkTaskLst()
    }

    /** Schedules every stored task that is not yet tracked in [mWrapperInfoMap]. */
    private fun checkTaskLst() {
        LogUtil.i(TAG, "checkTaskLst()")
        mainScope.launch {
            mTaskMutex.withLock {
                val infoLst = withContext(Dispatchers.IO) {
                    LgTaskInfoDao.get().getAll()
                }
                LogUtil.i(TAG, "checkTaskLst(),infoLst.size=${infoLst.size}")
                infoLst.forEach { info ->
                    if (mWrapperInfoMap.containsKey(info.taskId.toString())) return@forEach
                    addTaskInfo(info)
                }
            }
        }
    }

    internal suspend fun addTaskInfo(info: LgTaskInfo) {
        LogUtil.i(TAG, "addTaskInfo()")
        withContext(Dispatchers.IO) {
            LgTaskInfoDao.get().addOrUpdate(info)
        }
        val task = info.buildTask()
        // Repeat tasks first run 1 second after scheduling, then every repeatIntervalTime seconds;
        // an interval of 60 runs at 1 s, 61 s, 121 s.
        val future = if (info.isRepeatMode()) {
            mRepeatPool.scheduleAtFixedRate(
                task,
                1,
                info.repeatIntervalTime,
                TimeUnit.SECONDS
            )
        } else {
            mSinglePool.submit(task)
        }
        val lgWrapperInfo = LgWrapperInfo(taskId = info.taskId, lgTaskInfo = info, task, future)
        mWrapperInfoMap[info.taskId.toString()] = lgWrapperInfo
    }

    private suspend fun removeTaskInfo(taskId: Long, needRemoveFromDb: Boolean) {
        LogUtil.i(TAG, "removeTaskInfo()")
        if (needRemoveFromDb) {
            withContext(Dispatchers.IO) {
                LgTaskInfoDao.get().remove(taskId)
            }
        }
        mWrapperInfoMap.remove(taskId.toString())
    }

    fun proxyAddTaskInfo(info: LgTaskInfo) {
        mainScope.launch {
            mTaskMutex.withLock {
                addTaskInfo(info)
            }
        }
    }

    fun proxyRemoveTaskInfo(taskId: Long, needRemoveFromDb: Boolean) {
        mainScope.launch {
            removeTaskInfo(taskId, needRemoveFromDb)
        }
    }

    fun proxyCancelAll() {
        if (mWrapperInfoMap.isEmpty()) return
        mWrapperInfoMap.forEach { i ->
            val future = i.value.future
            // Finished or cancelled futures are skipped. cancel(true) interrupts a running task,
            // and the entries stay in the map.
            if (future.isDone || future.isCancelled) return@forEach
            future.cancel(true)
        }
    }

    fun proxyRelease() {
        proxyCancelAll()
        // shutdownNow also interrupts running work. The pools are not recreated, so any later add
        // is rejected.
        mRepeatPool.shutdownNow()
        mSinglePool.shutdownNow()
    }
}
