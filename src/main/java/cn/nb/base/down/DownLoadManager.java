/*
 * Runs download tasks on one process-wide thread pool and passes each task's lifecycle events on
 * to watchers. Watchers of type 1 are held weakly in watcherMap under a single task id. All other
 * watchers sit strongly in watcherList and get events for every task. runningMap holds a task id
 * from just before submission until onSuccess, onCanceled or onError removes it, which is what
 * isExists reports. The handlers loop over a copy of watcherList and prune null or disabled
 * watchers, and cleared weak references, as they go.
 */
package cn.nb.base.down;

import cn.nb.base.bus.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownLoadManager implements OnStateChangeListener {
    /**
     * Holder-class idiom: the JVM builds INSTANCE lazily and once, on the first call to get.
     */
    private static class DownloadManagerFactory {
        private static final DownLoadManager INSTANCE = new DownLoadManager();

        static DownLoadManager getInstance() {
            return INSTANCE;
        }
    }

    private final String TAG = DownLoadManager.class.getSimpleName();
    /**
     * Key and value are both the task id. The map acts as a synchronized set of running ids.
     */
    private final Map<String, String> runningMap = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Keep-alive in seconds. Because of allowCoreThreadTimeOut it applies to core threads too, so
     * an idle pool shrinks to zero threads.
     */
    private final int KEEP_ALIVE = 1;
    private final ThreadPoolExecutor sExecutorTimely;
    private static final ThreadFactory sThreadFactoryTimely = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named "DownLoadManager#1", "DownLoadManager#2" and so on, across the
            // whole process.
            return new Thread(r, "DownLoadManager#" + mCount.getAndIncrement());
        }
    };
    /**
     * Weak references keep a per-task watcher from being held alive by this map. Each task id maps
     * to one watcher, and a later addWatcher replaces it.
     */
    private final ConcurrentHashMap<String, WeakReference<IWatcherCallback>> watcherMap = new ConcurrentHashMap<>();
    // 支持一个mission多个watcher
    private final ArrayList<IWatcherCallback> watcherList = new ArrayList<>();
    private final int CPU_COUNT = Math.max(Runtime.getRuntime().availableProcessors(), 1);
    /**
     * With 8 CPUs the core size is min(7, 4) = 4 and the maximum is 17. With 1 CPU they are max(2,
     * 0) = 2 and 3.
     */
    private final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private DownLoadManager() {
        // With an unbounded LinkedBlockingQueue, work is queued once CORE_POOL_SIZE threads are
        // busy rather than starting threads up to MAXIMUM_POOL_SIZE.
        sExecutorTimely = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), sThreadFactoryTimely);
        sExecutorTimely.allowCoreThreadTimeOut(true);   //设置核心线程可以被销毁
        sExecutorTimely.setRejectedExecutionHandler(new MyCallerRunsPolicy());
    }

    public static DownLoadManager get() {
        return DownloadManagerFactory.getInstance();
    }


    private ArrayList<IWatcherCallback> getCloneWatcherList() {
        // Copied under the lock so dispatch does not hold it while calling watchers, and so
        // removals during dispatch cannot disturb the loop.
        synchronized (watcherList) {
            return new ArrayList<>(watcherList);
        }
    }

    private void removeWatcher(String taskId) {
        synchronized (watcherMap) {
            watcherMap.remove(taskId);
        }
    }

    private void removeWatcherFromList(IWatcherCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (watcherList) {
            watcherList.remove(callback);
        }
    }

    /**
     * 根据任务id添加一个观察者   一对一
     */
    public void addWatcher(String taskId, IWatcherCallback callback) {
        synchronized (watcherMap) {
            watcherMap.put(taskId, new WeakReference<>(callback));
        }
    }

    /**
     * 添加一个观察者  多对多
     */
    public void addWatcherToList(IWatcherCallback callback) {
        synchronized (watcherList) {
            // Duplicates are detected with equals, so registering the same watcher twice adds it
            // once.
            if (!watcherList.contains(callback)) {
                watcherList.add(callback);
            }
        }
    }


    /**
     * The id is added before submission and removed by onSuccess, onCanceled or onError.
     */
    public boolean isExists(String taskId) {
        return runningMap.containsKey(taskId);
    }


    @Override
    public void onCanceled(BaseTask t) {
        LogUtil.i(TAG, "onCanceled(),t.id=" + t.getId());
        // Removed before any watcher is called, so isExists already reports false inside the
        // callbacks.
        runningMap.remove(t.getId());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            // Null or disabled entries are pruned from the shared list and skip this event.
            if (callback == null || callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            callback.onCanceled(t.getId());
        }
        String taskId = t.getId();
        // A collected or disabled per-task watcher has its entry removed. A live one keeps its
        // entry after this terminal event.
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(t.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(taskId);
                } else {
                    callback.onCanceled(t.getId());
                }
            } else {
                removeWatcher(taskId);
            }
        }
        // Clears only the local copy. The shared list is untouched.
        watchers.clear();
    }


    @Override
    public void onCreated(BaseTask t) {
        LogUtil.i(TAG, "onCreated(),t.id=" + t.getId());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            if (callback == null || callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            callback.onCreated(t);
        }
        String taskId = t.getId();
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(t.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(taskId);
                } else {
                    callback.onCreated(t);
                }
            } else {
                removeWatcher(taskId);
            }
        }
        watchers.clear();
    }

    @Override
    public void onError(Throwable e, BaseTask t) {
        LogUtil.e(TAG, "onError(),t.id=" + t.getId());
        runningMap.remove(t.getId());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            if (callback == null || callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            callback.onError(t.getId(), e);
        }
        String taskId = t.getId();
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(t.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(taskId);
                } else {
                    callback.onError(t.getId(), e);
                }
            } else {
                removeWatcher(taskId);
            }
        }
        watchers.clear();
        // Unlike the other terminal handlers, it also makes the task release its future once the
        // watchers have been told.
        t.destroyFuture();
    }

    @Override
    public void onProgressUpdate(DownLoadProgress progress, BaseTask t) {
        LogUtil.i(TAG, "onProgressUpdate(),t.id=" + t.getId());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            if (callback == null || callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            callback.onProgressUpdate(t, progress);
        }
        watchers.clear();
        String taskId = t.getId();
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(t.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(taskId);
                } else {
                    callback.onProgressUpdate(t, progress);
                }
            } else {
                removeWatcher(taskId);
            }
        }
    }

    @Override
    public void onStatusChanged(BaseTask t, DownLoadStatus newStatus, DownLoadStatus oldStatus) {
        LogUtil.i(TAG, "onStatusChanged(),t.id=" + t.getId() + ",oldStatus=" + oldStatus.name() + ",newStatus=" + newStatus.name());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            if (callback == null || callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            callback.onStatusChanged(t.getId(), t, newStatus, oldStatus);
        }
        watchers.clear();
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(t.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(t.getId());
                } else {
                    callback.onStatusChanged(t.getId(), t, newStatus, oldStatus);
                }
            } else {
                removeWatcher(t.getId());
            }
        }
    }

    /**
     * Watcher exceptions are caught here, unlike in the other handlers, so one failing watcher
     * cannot stop the rest or skip the runningMap removal. The id is removed last, so isExists is
     * still true while watchers run.
     */
    @Override
    public void onSuccess(Object object, BaseTask task) {
        LogUtil.i(TAG, "onSuccess(),t.id=" + task.getId());
        ArrayList<IWatcherCallback> watchers = getCloneWatcherList();
        for (IWatcherCallback callback : watchers) {
            if (callback == null) {
                continue;
            }
            if (callback.isDisabled()) {
                removeWatcherFromList(callback);
                continue;
            }
            try {
                callback.onSuccess(task.getId(), object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String id = task.getId();
        WeakReference<IWatcherCallback> weakRef = watcherMap.get(task.getId());
        if (weakRef != null) {
            IWatcherCallback callback = weakRef.get();
            if (callback != null) {
                if (callback.isDisabled()) {
                    removeWatcher(id);
                } else {
                    try {
                        callback.onSuccess(task.getId(), object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                removeWatcher(id);
            }
        }
        watchers.clear();
        runningMap.remove(id);
    }


    /**
     * The watcher is registered before onCreated so it receives that first event. The id enters
     * runningMap before submission so isExists is true by the time the task runs. A repeated id
     * replaces the earlier type-1 watcher for that id.
     */
    public void startDownloadFile(String taskId, String downloadUrl, String savePath, IWatcherCallback callback) {
        BaseTask<String> task = new DownLoadFileTask(taskId, downloadUrl, savePath);
        task.setOnStateChangeListener(this);
        task.setMaxRetryCount(2);
        if (callback != null) {
            // 类型1: 按任务id一对一观察
            if (callback.getType() == 1) {
                addWatcher(taskId, callback);
            } else {
                addWatcherToList(callback);
            }
        }
        onCreated(task);
        runningMap.put(taskId, taskId);
        sExecutorTimely.submit(task.getFuture());
    }


    private void removeWatcher(Set<String> taskIds) {
        if (taskIds == null || taskIds.size() == 0) {
            return;
        }
        // Iterates a copy so changes to the caller's set cannot break the loop.
        ArrayList<String> list = new ArrayList<>(taskIds);
        for (String taskId : list) {
            try {
                removeWatcher(taskId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Removes the watcher from the shared list and drops the watcherMap entry for each id it
     * returns, whichever watcher is stored under that id.
     */
    public void removeWatcher(IWatcherCallback callback) {
        if (callback == null) {
            return;
        }
        removeWatcherFromList(callback);
        removeWatcher(callback.getTaskIdList());
    }

}
