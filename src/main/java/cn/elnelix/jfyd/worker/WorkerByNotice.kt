/*
 * A Worker that, when started, logs the URI it was built with and passes it to
 * MainActivity.handIntentUri. It reports a fixed priority level and type to its scheduler.
 */
package cn.elnelix.jfyd.worker

import android.content.Context
import android.net.Uri
import cn.elnelix.jfyd.activity.MainActivity
import cn.elnelix.jfyd.task.Worker
import cn.nb.base.bus.LogUtil

class WorkerByNotice(val uri: Uri) : Worker() {

    private val TAG = WorkerByNotice::class.java.simpleName

    override fun startWork(ctx: Context) {
        LogUtil.i(TAG, "startWork(),uri=[$uri]")
        MainActivity.handIntentUri(uri)
    }

    override fun getPriorityLevel(): Int {
        return 998
    }

    override fun getType(): Int {
        return 3
    }
}
