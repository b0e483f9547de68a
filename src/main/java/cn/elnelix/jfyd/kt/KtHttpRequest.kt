/*
 * Runs work for each implementing object in its own main-thread coroutine scope. launchStart calls
 * pre, runs block on the IO dispatcher, then passes the result to success, sends any exception to
 * error, and ends with complete. Every callback is skipped once launchCancel has cancelled the
 * scope.
 */
package cn.elnelix.jfyd.kt

import cn.nb.base.bus.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

interface KtHttpRequest {

    /**
     * One scope per object, made on first read and kept, so launchCancel() cancels what was started.
     */
    val mainScope: CoroutineScope
        get() = synchronized(scopes) { scopes.getOrPut(this) { MainScope() } } //获取协程作用域

    fun launchCancel() {
        // The cancelled scope stays in the map, so any later launchStart on this object starts
        // nothing; call this last.
        mainScope.cancel() //协程销毁
    }

    /**
     * 协程请求网络
     *
     * 若页面销毁会停止回调及complete
     */
    fun <T> launchStart(
        block: suspend CoroutineScope.() -> T?, //异步回调
        success: (T) -> Unit, //同步成功回调
        error: (Exception) -> Unit = {}, //同步异常回调
        pre: () -> Unit = {}, //同步预启动
        complete: () -> Unit = {}, //同步请求完成
    ) {
        mainScope.launch {
            try {
                if (isActive) pre()
                // Only block runs off the main thread; pre, success, error and complete run on the
                // scope's main dispatcher.
                val obj: T? = withContext(Dispatchers.IO) {
                    if (isActive) block() else null
                }
                @Suppress("UNCHECKED_CAST")
                if (isActive) success(obj as T)
            } catch (e: Exception) {
                // Exceptions from block or success end up here; a cancellation also arrives as an
                // exception but is dropped, because isActive is then false.
                if (isActive) {
                    try {
                        error(e)
                    } catch (err: Exception) {
                        LogUtil.e(TAG, "${javaClass.simpleName}_error()_errMsg=${err.message}")
                    }
                }
            } finally {
                if (isActive) {
                    try {
                        complete()
                    } catch (err: Exception) {
                        LogUtil.e(TAG, "${javaClass.simpleName}_complete()_errMsg=${err.message}")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "KtHttpRequest"
        /**
         * Weak keys let an entry be dropped once its owner is otherwise unreachable.
         */
        private val scopes = WeakHashMap<KtHttpRequest, CoroutineScope>()
    }
}
