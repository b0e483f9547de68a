/*
 * Writes a log line when the observed lifecycle reaches create, resume, pause and destroy; start
 * and stop keep the empty default implementations of DefaultLifecycleObserver.
 */
package cn.elnelix.jfyd.watchers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.nb.base.bus.LogUtil

class AboutLifeObserver : DefaultLifecycleObserver {

    private val TAG = "AboutLifeObserver"

    override fun onCreate(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onCreate()")
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onResume()")
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onPause()")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onDestroy()")
    }
}
