/*
 * Displays a test screen listing debugging entries, where tapping an entry opens the matching test
 * activity. The list is built in a background launchStart call and handed to an adapter that shows
 * each entry's title. The class also holds an event-bus test and a repeating background task test.
 * The repeating event is cancelled in onDestroy. The timer task instead cancels itself through a
 * weak reference once the activity is gone or finishing.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActTestBinding
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.LogUtil
import cn.nb.base.bus.WorkerEvent

import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class TestActivity : SuperActivityByDefaultActionBar<ActTestBinding>(), OnItemClickListener {
    companion object {
        fun createIntent(ctx: Context): Intent {
            val intent = Intent(ctx, TestActivity::class.java)
            // Uses the same single-task flags as the main screen, so opening this screen again
            // reaches an existing instance through onNewIntent.
            MainActivity.addSingleTaskFlags(intent)
            return intent
        }
    }

    private val mAdapter = FmAdapter()
    /**
     * Keeps the handle returned by the repeating event send so that onDestroy can cancel it.
     */
    private var mWorkerEvent: WorkerEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBarViewBinding.layoutActionBarTitleTv.text = "Test"

        mBinding.actTestRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        LogUtil.i(TAG, "onCreate(),taskId=$taskId,hashCode=${this.hashCode()}")
        startLoadData()
    }

    data class FunctionModel(
        val id: Int,
        val title: String,
    )

    /**
     * The list is built inside launchStart and given to the adapter only in the success callback.
     */
    private fun startLoadData() {
        launchStart({
            mutableListOf(
                FunctionModel(3, "小组件"),
                FunctionModel(10, "属性动画"),
            )
        }, { pageList ->
            mAdapter.setNewInstance(pageList)
        }, {}, {})
    }

    /**
     * Binds each entry's title into the tab item layout's title view.
     */
    private class FmAdapter : BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.lay_tab_item_view) {
        override fun convert(helper: BaseViewHolder, item: FunctionModel) {
            helper.getView<TextView>(R.id.layout_main_tab_item_title_tv).text = item.title
        }
    }

    private fun testEventBus() {
        LogUtil.i(TAG, "testEventBus()")
        // Sends event 1002 to this screen's location repeatedly using the timing values 2 and 5 in
        // seconds; the returned handle is stored for cancelling.
        mWorkerEvent = EventBus.get().sendEventWithFixedDelay(
            BaseEvent(getLocation(), 1002), 2, 5, TimeUnit.SECONDS
        )
    }

    /**
     * Holds the activity only through a weak reference, so the repeating task does not keep the
     * screen alive.
     */
    private class TimerTaskV1(val wr: WeakReference<TestActivity>) : ThreadUtils.Task<Int>() {
        /**
         * The tag is read once when the task is built and becomes null if the activity is already
         * gone.
         */
        private val TAG: String? = wr.get()?.TAG
        private val idx = AtomicInteger(0)
        override fun onCancel() {
            LogUtil.i(TAG, "onCancel(),idx=${idx.get()}")
        }

        /**
         * Each run increments the shared counter, so the results count 1, 2, 3 and so on across
         * runs.
         */
        override fun doInBackground(): Int {
            LogUtil.i(TAG, "doInBackground(),idx=${idx.incrementAndGet()}")
            return idx.get()
        }

        override fun onSuccess(result: Int) {
            LogUtil.i(TAG, "onSuccess(),idx=${idx.get()}")
            val atv = wr.get()
            // Stops the repeating schedule after a run finds the screen collected, destroyed or
            // finishing.
            if (null == atv || atv.isDestroyed || atv.isFinishing) {
                ThreadUtils.cancel(this)
            }
        }

        override fun onFail(t: Throwable?) {

        }
    }

    /**
     * Built lazily and then reused, so every scheduling call passes the same task instance and
     * counter.
     */
    private val timerTaskV1 by lazy { TimerTaskV1(WeakReference(this)) }

    private fun testTimerTaskV1() {
        LogUtil.i(TAG, "testTimerTaskV1()")
        // Schedules the task on the IO pool with a fixed rate of one second.
        ThreadUtils.executeByIoAtFixRate(timerTaskV1, 1, TimeUnit.SECONDS)
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        LogUtil.i(TAG, "executeEvent(),evt.what=${evt.what}")
        when (evt.what) {
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.i(TAG, "onNewIntent()")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "onResume()")
    }

    override fun inflateBodyViewBinding(): ActTestBinding {
        return ActTestBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-safe call covers the case where the event test was never started.
        mWorkerEvent?.cancel()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatches on the entry's id rather than its position: id 3 opens the widget test and id
        // 10 opens the animation test.
        when (mAdapter.getItem(position).id) {
            3 -> startActivity(TestWidgetActivity.createIntent(getThis()))
            10 -> startActivity(TestAnimActivity.createIntent(getThis()))
            else -> {}
        }
    }
}
