/*
 * Queues workers by priority and starts them one at a time, using the injected activity as
 * context. Adding a worker starts a countdown of about five seconds. When the countdown finishes
 * without being cancelled or replaced, the head worker is polled and started. Starting a worker
 * sets the cancel flag, and while setDialogShow(true) is in effect, a type-0 worker at the head is
 * held back.
 */
package cn.elnelix.jfyd.task

import android.app.Activity

import cn.elnelix.jfyd.activity.MainActivity
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.nb.base.bus.LogUtil

import com.blankj.utilcode.util.ActivityUtils

import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.delay

//工作管理器
object WorkManager : KtHttpRequest {
    private const val TAG = "WorkManager"
    /**
     * Held weakly so this singleton does not keep a destroyed activity alive; once cleared,
     * getActivity returns null.
     */
    private var wrAct: WeakReference<Activity>? = null
    private val workQueue = PriorityBlockingQueue<Worker>()


    //是否有对话框正在显示
    private val dialogIsShow = AtomicBoolean(false)
    //倒计时一定时间后再进行下一项
    internal val countDown = AtomicLong(5)
    internal val countDownCancelFlag = AtomicBoolean(false)
    private val countDownGen = AtomicLong(0)

    /**
     * 两个弹窗之间的间隔
     */
    private fun doNextDelay() {

        // This restarts the shared counter; any countdown loop already running ends and this one
        // takes over.
        countDown.set(5)
        countDownCancelFlag.set(false)
        // Each call bumps the generation, so an older loop sees the mismatch after its next sleep
        // and exits without starting a worker.
        val gen = countDownGen.incrementAndGet()

        launchStart({
            //初始化5秒的时间间隔
            var isCountdown = true
            // Starting from 5, the loop sleeps and decrements five times, so about five seconds
            // pass before a worker is started.
            while (countDown.get() > 0) {
                delay(1000)
                if (gen != countDownGen.get()) {
                    isCountdown = false
                    break
                }
                countDown.decrementAndGet()
                if (countDownCancelFlag.get()) {
                    isCountdown = false
                    break
                }
            }
            isCountdown
        }, {
            // Only a countdown that reaches zero triggers the next worker; a cancelled or
            // superseded loop yields false.
            if (it == true) {
                doNextWorker("WorkManager->doNextDelay()")
            }
        })
    }

    //添加一个新的任务,
    fun addWorker(worker: Worker): WorkManager {
        LogUtil.i(TAG, "addWorker(),worker=${worker.javaClass.simpleName}")
        workQueue.add(worker)
        doNextDelay()
        return this
    }

    //执行下一个worker
    fun doNextWorker(from: String) {
        if (workQueue.isEmpty()) {
            LogUtil.d(TAG, "doNextWorker_1(),from=$from,workQueue is empty")
            return
        }
        if (dialogIsShow.get()) {
            val worker = workQueue.peek()
            // While a dialog shows, only a head worker whose type is not 0 may proceed.
            if (worker == null || worker.getType() == 0) {
                LogUtil.w(TAG, "doNextWorker_2(),from=$from,当前有弹窗正在显示")
                return
            }
        }
        if (!MainActivity.checkMainActivityIsExists()) {
            LogUtil.w(TAG, "doNextWorker_3(),from=$from,act not started")
            return
        }
        getActivity()?.let {
            if (ActivityUtils.isActivityAlive(it)) {
                val poll = workQueue.poll()
                if (poll != null) {
                    LogUtil.i(TAG, "doNextWorker_4(),from=$from,开始执行,act=$it")
                    // This stops any countdown still running, so it cannot start a second worker.
                    countDownCancelFlag.set(true)
                    poll.startWork(it)
                } else {
                    LogUtil.w(TAG, "doNextWorker_5(),from=$from,workQueue.poll() is null")
                }
            } else {
                LogUtil.w(TAG, "doNextWorker_6(),from=$from,act not alive")
            }
        } ?: let {
            LogUtil.w(TAG, "doNextWorker_7(),from=$from,act is null")
        }
    }

    fun getActivity(): Activity? {
        return wrAct?.get()
    }

    fun injectActivity(act: Activity) {
        wrAct = WeakReference(act)
    }

    fun setDialogShow(show: Boolean, from: String) {
        LogUtil.i(TAG, "setDialogShow($show),from=$from")
        this.dialogIsShow.set(show)
    }
}
