/*
 * A test task that logs each lifecycle hook under a tag carrying its task id and then defers to
 * the base class; its blocking body returns a fixed string.
 */
package cn.elnelix.jfyd.task

import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil

class LgTestTask() : LgTask() {

    override val TAG: String
        get() = "LgTestTask_" + taskId

    override suspend fun onBlock(): Any? {
        LogUtil.i(TAG, "onBlock()")
        return "TEST_ABC"
    }

    override fun onComplete() {
        LogUtil.i(TAG, "onComplete()")
        super.onComplete()
    }

    override fun onError() {
        LogUtil.i(TAG, "onError()")
        super.onError()
    }

    override fun onPre() {
        LogUtil.i(TAG, "onPre()")
        super.onPre()
    }

    override fun onSuccess(result: Any?) {
        LogUtil.i(TAG, "onSuccess()")
        // The toast is shown before the base success handling runs.
        MyToastUtils.showInfoToast("成功~");
        super.onSuccess(result)
    }

    override fun buildTaskName(): String {
        return "测试任务"
    }

}
