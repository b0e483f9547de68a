/*
 * Reports analytics events to Umeng's MobclickAgent and TalkingData, and buffers them while
 * statistics are unavailable. Every add method first asks canUploadStat, which re-reads Umeng's
 * init flag and AppConstants.appStarted until the status reaches 1. While statistics are not
 * ready, events go into a queue capped at 50 and the call returns false. After a live send,
 * uploadFailStat replays the queued events in insertion order and empties the queue, with failLock
 * guarding both queue writers.
 */
package cn.elnelix.jfyd.stat

import android.content.Context
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.LogUtil
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

/***
 * 统计上传功能
 */
object UU {
    private const val TAG = "UM_Upload_Log"
    private val context: Context
        get() = AppConstants.context

    /**
     * 统计不可用时缓存的待上传事件，最多保留50条
     */
    private val needUploadTjMap: MutableList<StatUmengCache> by lazy { ArrayList<StatUmengCache>() }
    /**
     * Guards the plain ArrayList queue shared by addFailStat and uploadFailStat.
     */
    private val failLock: ReentrantLock by lazy { ReentrantLock() }


    /**
     * 0：未初始化
     * 1:初始化成功
     * 2：初始化失败
     */
    private val initStatus = AtomicInteger(0)

    /**
     * 重置友盟初始化状态
     */
    fun resetInitStatus() {
        // Dropping status 1 makes the next canUploadStat query Umeng again; statuses 0 and 2
        // already cause a re-check.
        initStatus.set(0)
    }

    /**
     * 添加统计信息，如当前无法上传，则缓存起来
     * @param eventId 事件ID
     * @param paramId 统计参数键（Key）
     * @param paramValue 统计参数值
     * @return Boolean 是否成功执行
     */
    fun add(eventId: String, paramId: String, paramValue: String? = null): Boolean {
        try {
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "add(),evtId=$eventId,paramId=$paramId")
            }
            val map = LinkedHashMap<String, Any>()
            // Null or empty values become "view", so add("evt", "page") sends {page=view}.
            val pv = if (paramValue.isNullOrEmpty()) "view" else paramValue
            map[paramId] = pv

            //判断是否可用统计
            if (!canUploadStat()) {
                addFailStat(StatUmengCache(eventId, map))
                // false means the event was queued; true only means there was no early exit, since
                // exceptions from the SDK calls are caught and still return true.
                return false
            }
            MobclickAgent.onEventObject(context, eventId, map)
            TalkingDataSDK.onEvent(AppConstants.context, eventId, map)
            uploadFailStat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun addError(tips: String, type: String) {
        // Custom crash logs are dropped, not queued, while statistics are unavailable.
        if (!canUploadStat()) {
            return
        }
        try {
            UMCrash.generateCustomLog(tips, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addMap(eventId: String, extMap: Map<String, Any>): Boolean {
        try {
            if (extMap.isEmpty()) {
                return false
            }
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "addMap(),evtId=$eventId")
            }

            //判断是否可用统计
            if (!canUploadStat()) {
                addFailStat(StatUmengCache(eventId, extMap))
                return false
            }
            // This path reports only to TalkingData, yet the flush after it sends queued events to
            // both SDKs.
            TalkingDataSDK.onEvent(AppConstants.context, eventId, extMap)
            uploadFailStat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 添加首次统计信息
     * @param eventId 事件ID
     * @param extMap 统计参数
     * @return Boolean 是否成功执行
     */
    fun firstAdd(eventId: String, extMap: Map<String, Any>): Boolean {
        try {
            if (extMap.isEmpty()) {
                return false
            }
            // Once isComingMain is set, first-time events are skipped but still reported as true.
            if (MySpUtils.isComingMain()) {
                return true
            }
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "firstAdd(),evtId=$eventId")
            }

            //判断是否可用统计
            if (!canUploadStat()) {
                addFailStat(StatUmengCache(eventId, extMap))
                return false
            }
            MobclickAgent.onEventObject(context, eventId, extMap)
            TalkingDataSDK.onEvent(AppConstants.context, eventId, extMap)
            uploadFailStat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 添加统计失败的数据到缓存
     */
    private fun addFailStat(st: StatUmengCache) {
        try {
            failLock.lock()
            // At 50 entries the oldest event is removed first, so the 51st add keeps the newest
            // 50.
            if (needUploadTjMap.size >= 50) {
                needUploadTjMap.removeFirst()
            }
            needUploadTjMap.add(st)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(TAG, "addFailStat(),errMsg=${e.message}")
        } finally {
            failLock.unlock()
        }
    }

    /**
     * 验证否可以使用统计(在这里判断初始化成功状态)
     */
    private fun canUploadStat(): Boolean {
        if (initStatus.get() != 1) {
            // Status 2 is not final: while the status is not 1, each call re-checks and sets it to
            // 1 once Umeng reports init and the app has started. After that it stays 1 until
            // resetInitStatus.
            initStatus.set(if (UMConfigure.getInitStatus() && AppConstants.appStarted) 1 else 2)
        }
        return initStatus.get() == 1
    }

    /**
     * 上传统计失败缓存信息
     */
    private fun uploadFailStat() {
        // Quick exit before the status check and the lock when nothing is queued.
        if (needUploadTjMap.isEmpty()) {
            return
        }
        //判断是否可用统计
        if (!canUploadStat()) {
            return
        }

        try {
            failLock.lock()
            needUploadTjMap.forEach {
                // The per-event catch lets the remaining events be sent after one fails.
                try {
                    MobclickAgent.onEventObject(context, it.evtID, it.extMap)
                    TalkingDataSDK.onEvent(AppConstants.context, it.evtID, it.extMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            LogUtil.e(TAG, "uploadFailStat(),errMsg=${e.message}")
            e.printStackTrace()
        } finally {
            // Clearing in finally removes every queued event, including one whose send threw, so
            // none is retried.
            needUploadTjMap.clear()
            failLock.unlock()
        }

    }
}
