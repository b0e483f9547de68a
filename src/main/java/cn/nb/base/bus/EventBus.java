package cn.nb.base.bus;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Delivers BaseEvents to registered listeners by key (see EventLocation). UI events run on the main
 * thread through getHandler(), IO events on a shared background pool, NEW events each on a thread
 * of their own.
 */
public class EventBus {
    private static final String TAG = "EventBus";

    private static class Holder {
        private static final EventBus ins = new EventBus();
    }

    private final ConcurrentHashMap<String, EventHandListener> mListenerMap = new ConcurrentHashMap<>();
    private final WorkerHandler mHandler = new WorkerHandler(Looper.getMainLooper());
    private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, TAG + "-io");
        t.setDaemon(true);
        return t;
    });

    private EventBus() {
    }

    public static EventBus get() {
        return Holder.ins;
    }

    /**
     * The key a listener is registered under; EventLocation.createByObject builds the same key.
     */
    public static String buildKeyByObject(@NonNull Object obj) {
        return obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    public ConcurrentHashMap<String, EventHandListener> getEventHandListenerMap() {
        return mListenerMap;
    }

    public WorkerHandler getHandler() {
        return mHandler;
    }

    public void register(@NonNull EventHandListener listener) {
        mListenerMap.put(buildKeyByObject(listener), listener);
    }

    public void unRegister(@NonNull EventHandListener listener) {
        mListenerMap.remove(buildKeyByObject(listener));
    }

    public WorkerEvent sendEvent(@NonNull BaseEvent evt) {
        return sendEvent(evt, 0, TimeUnit.MILLISECONDS);
    }

    public WorkerEvent sendEvent(@NonNull BaseEvent evt, long delay, @NonNull TimeUnit unit) {
        WorkerEvent we = new WorkerEvent(evt);
        if (evt.getThreadMode() == ThreadMode.UI) {
            mHandler.postDelayed(we, unit.toMillis(delay));
        } else if (evt.getThreadMode() == ThreadMode.NEW && delay <= 0) {
            new Thread(we).start();
        } else {
            we.setFuture(mExecutor.schedule(onThread(we), delay, unit));
        }
        return we;
    }

    /**
     * Repeats until the returned WorkerEvent is cancelled; the period runs from start to start.
     */
    public WorkerEvent sendEventWithFixedRate(@NonNull BaseEvent evt, long initialDelay, long period, @NonNull TimeUnit unit) {
        WorkerEvent we = new WorkerEvent(evt);
        if (evt.getThreadMode() == ThreadMode.UI) {
            repeatOnUI(we, unit.toMillis(initialDelay), unit.toMillis(period), true);
        } else {
            we.setFuture(mExecutor.scheduleAtFixedRate(onThread(we), initialDelay, period, unit));
        }
        return we;
    }

    /**
     * Repeats until the returned WorkerEvent is cancelled; the delay runs from the end of one run
     * to the start of the next.
     */
    public WorkerEvent sendEventWithFixedDelay(@NonNull BaseEvent evt, long initialDelay, long delay, @NonNull TimeUnit unit) {
        WorkerEvent we = new WorkerEvent(evt);
        if (evt.getThreadMode() == ThreadMode.UI) {
            repeatOnUI(we, unit.toMillis(initialDelay), unit.toMillis(delay), false);
        } else {
            we.setFuture(mExecutor.scheduleWithFixedDelay(onThread(we), initialDelay, delay, unit));
        }
        return we;
    }

    private Runnable onThread(WorkerEvent we) {
        return we.getEvt().getThreadMode() == ThreadMode.NEW ? () -> new Thread(we).start() : we;
    }

    /**
     * Main-thread ticks; each one posts the next, and a tick after cancel() posts none.
     */
    private void repeatOnUI(WorkerEvent we, long initialDelayMs, long periodMs, boolean fixedRate) {
        final long first = SystemClock.uptimeMillis() + initialDelayMs;
        Runnable tick = new Runnable() {
            private long next = first;

            @Override
            public void run() {
                if (we.isCancelled()) {
                    return;
                }
                we.run();
                next = (fixedRate ? next : SystemClock.uptimeMillis()) + periodMs;
                mHandler.postAtTime(this, next);
            }
        };
        mHandler.postAtTime(tick, first);
    }
}
