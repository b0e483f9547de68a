/*
 * Lifecycle events that a task reports to its single listener. DownLoadManager implements them and
 * passes each one on to its watchers.
 */
package cn.nb.base.down;

public interface OnStateChangeListener {
    void onCanceled(BaseTask task);

    void onCreated(BaseTask task);

    void onError(Throwable e, BaseTask task);

    void onProgressUpdate(DownLoadProgress progress, BaseTask task);

    void onStatusChanged(BaseTask task, DownLoadStatus newStatus, DownLoadStatus oldStatus);

    void onSuccess(Object object, BaseTask task);
}
