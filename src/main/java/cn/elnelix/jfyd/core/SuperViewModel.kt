/*
 * Runs one background load per startLoadData call and publishes its status and result through two
 * private LiveData fields that callers observe via the add...Observer methods. A subclass supplies
 * doInBackground, and startLoadData hands it to launchStart with callbacks that set Prepare,
 * Success or Error, and Complete, record any failure and post a non-null result. onCleared cancels
 * mainScope when the ViewModel is destroyed.
 */
package cn.elnelix.jfyd.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.nb.base.bus.LogUtil
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class SuperViewModel<T> : ViewModel(), KtHttpRequest {
    val TAG: String by lazy {
        this.javaClass.simpleName
    }

    enum class LoadStatus(val code: Int, val msg: String) {
        Idle(0, "初始"),

        Prepare(1, "准备中"),

        Loading(2, "加载中"),

        Success(3, "成功"),

        Error(4, "失败"),

        Complete(5, "结束");

        companion object {
            /**
             * Maps a numeric code back to a status; an unknown code such as 9 falls back to
             * Complete instead of throwing.
             */
            fun valueOfByInt(code: Int): LoadStatus {
                return LoadStatus.values().find {
                    it.code == code
                } ?: Complete
            }
        }
    }

    private val mLoadStatus = MutableLiveData<LoadStatus>(LoadStatus.Idle)

    private val mResultData by lazy {
        MutableLiveData<T>()
    }

    private val mAtoReferThrowable = AtomicReference<Throwable?>(null)

    /**
     * 执行加载数据的任务
     */
    abstract suspend fun doInBackground(): T?


    private fun changeLoadStatus(st: LoadStatus) {
        // Uses setValue, so every status change, including those made from launchStart's
        // callbacks, must happen on the main thread.
        mLoadStatus.value = st
    }

    private fun errorInfo(): Throwable? = mAtoReferThrowable.get()

    fun addLoadStatusChangedObserver(
        owner: LifecycleOwner,
        observer: Observer<LoadStatus>
    ) {
        mLoadStatus.observe(owner, observer)
    }

    fun addResultDataObserver(
        owner: LifecycleOwner,
        observer: Observer<T>
    ) {
        mResultData.observe(owner, observer)
    }


    override fun onCleared() {
        super.onCleared()
        LogUtil.i(TAG, "onCleared()")
        mainScope.cancel()
    }

    fun startLoadData() {
        // Clears the last error and resets the status before each load, so a repeated call does
        // not keep showing a stale Error.
        mAtoReferThrowable.set(null)
        changeLoadStatus(LoadStatus.Idle)
        launchStart(
            block = {
                doInBackground()
            },
            success = {
                changeLoadStatus(LoadStatus.Success)
                if (it != null) {
                    // A null result leaves the previous value in place and notifies no observer,
                    // while the status has still become Success.
                    mResultData.value = it
                }
            },
            error = {
                mAtoReferThrowable.set(it)
                changeLoadStatus(LoadStatus.Error)
            },
            pre = {
                changeLoadStatus(LoadStatus.Prepare)
            },
            complete = {
                changeLoadStatus(LoadStatus.Complete)
            }
        )
    }

}
