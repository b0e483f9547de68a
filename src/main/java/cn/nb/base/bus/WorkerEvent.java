/*
 * Wraps one BaseEvent as a Runnable that delivers it through EventBus's listener map. An event
 * addressed to any goes to every non-null listener; otherwise only the listener stored under the
 * destination URI receives it. cancel() stops the event through the Future given to setFuture, or,
 * with none set, by removing it from the bus handler's queue. In both cases it sets a flag that
 * run() checks before dispatching.
 */
package cn.nb.base.bus;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerEvent implements Runnable {
    private final String TAG = this.getClass().getSimpleName();
    private BaseEvent evt;
    /**
     * 0 means active and 1 means cancelled; cancel() sets it only after the Future or handler
     * step.
     */
    private final AtomicInteger mCancelFlag = new AtomicInteger(0);
    private Future mFuture;

    /**
     * Counts every call to run() on this instance, including ones that return early. It is logged
     * only for targeted dispatch.
     */
    private final AtomicInteger RUN_COUNT = new AtomicInteger(0);

    public WorkerEvent(BaseEvent evt) {
        this.evt = evt;
        mCancelFlag.set(0);
    }

    public void cancel() {
        LogUtil.w(TAG, "cancel()");
        if (mFuture != null) {
            /*
             * boolean cancel(boolean mayInterruptIfRunning)
             * true，向运行任务的线程发送中断信号，线程如果在运行期间没有调用interrupted()检查中断信号，那么是检测不出来的；一般我们会在线程的run()方法中循环调用interrupted()检查中断信号并做相关处理。
             * 阻塞的类如wait()、sleep()等方法都会抛出异常，如果线程处于sleep()或者wait()中，调用interrupt()后，这些方法会抛出异常并将中断信号复位该标志。
             * 对于这些类，需要手动捕获异常并做相关处理，或者干脆不处理，而是直接让这个函数继续上抛，这相当与是间接设置了中断标志。
             */
            mFuture.cancel(true);
        } else {
            EventBus.get().getHandler().removeCallbacks(this);
        }
        mCancelFlag.set(1);
    }

    public BaseEvent getEvt() {
        return evt;
    }

    public boolean isCancelled() {
        return mCancelFlag.get() == 1;
    }

    @Override
    public void run() {
        RUN_COUNT.incrementAndGet();
        String key = evt.getTo().getUri();
        // A blank URI aborts the run with an error log, for example one that was all spaces before
        // EventLocation trimmed it.
        if (key == null || key.trim().length() == 0) {
            LogUtil.e(TAG, "run(),to is empty");
            return;
        }

        // The flag is read only once, before dispatch. A cancel that arrives while listeners are
        // being called does not stop them.
        if (isCancelled()) {
            LogUtil.w(TAG, "run(),已取消");
            return;
        }

        ConcurrentHashMap<String, EventHandListener> listenerMap = EventBus.get().getEventHandListenerMap();

        if (EventLocation.any.getUri().equals(key)) {
            for (EventHandListener listener : listenerMap.values()) {
                if (listener != null) {
                    listener.executeEvent(evt);
                }
            }
        } else {
            LogUtil.i(TAG, "run(),RUN_COUNT=" + RUN_COUNT.get());
            EventHandListener listener = listenerMap.get(key);
            if (listener != null) {
                listener.executeEvent(evt);
            }
        }

    }

    public WorkerEvent setFuture(Future future) {
        this.mFuture = future;
        return this;
    }

}
