package cn.nb.base.down;

import java.util.Set;

/**
 * Watcher of download events. A getType of 1 binds the watcher to one task id, any other value
 * makes it receive every task's events. isDisabled marks it for pruning.
 */
public interface IWatcherCallback {
    int getType();

    Set<String> getTaskIdList();

    boolean isDisabled();

    void onCanceled(String taskId);

    void onCreated(BaseTask task);

    void onError(String taskId, Throwable e);

    void onProgressUpdate(BaseTask task, DownLoadProgress progress);

    void onStatusChanged(String taskId, BaseTask task, DownLoadStatus newStatus, DownLoadStatus oldStatus);

    void onSuccess(String taskId, Object object);
}
