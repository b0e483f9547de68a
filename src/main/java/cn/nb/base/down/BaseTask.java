/*
 * Runs a subclass's doInBackground as a cancellable FutureTask with optional retries and reports
 * status, progress and outcome to one listener. The constructor builds a Callable and wraps it in
 * a FutureTask; a caller takes that from getFuture and runs it, for example on an executor. The
 * Callable moves the status to RUNNING and calls doInBackground with retries, then the
 * FutureTask's done hook maps the outcome to FINISHED, ERROR_STOPED or CANCELED. A FutureTask runs
 * only once, so destroyFuture followed by getFuture is how a fresh run is set up.
 */
package cn.nb.base.down;

import android.util.Log;

import cn.nb.base.bus.LogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 任务父类
 *
 * @param <T> 任务执行后需要返回的结果
 */
public abstract class BaseTask<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Monitor guarding the retry counter accessors.
     */
    private final Object mLock = new Object[0];
    private volatile DownLoadStatus mStatus = DownLoadStatus.PENDING;// 当前任务状态
    private volatile DownLoadProgress mProgress = null;  // 任务执行进度
    /**
     * Callable, future and listener are transient, so after deserialization getFuture rebuilds the
     * first two while the listener must be set again.
     */
    private transient Callable<Object> mCallable = null;// 业务逻辑所在的Callable
    private transient FutureTask<Object> mFuture = null; //任务句柄
    private transient OnStateChangeListener listener = null; //状态监听器
    private final String id;

    private HashMap<String, Serializable> params = null;


    public BaseTask(String taskId) {
        this.id = taskId;
        // The future exists right after construction, so getFuture and cancel work before the task
        // is started.
        initFuture();
    }

    public String getId() {
        return id;
    }

    protected HashMap<String, Serializable> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Serializable> params) {
        this.params = params;
    }

    private void initWorker() {
        LogUtil.i(TAG, "initWorker(),taskId=" + getId());
        mCallable = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                //fixing <Task.New->Task.Pending->Task.Running->Task.Finish->Task.Stop>
                if (getStatus() != DownLoadStatus.PENDING) {
                    // A rerun after a previous outcome first passes through PENDING, so the
                    // listener sees the status go to PENDING and then to RUNNING.
                    setStatus(DownLoadStatus.PENDING);
                }
                setStatus(DownLoadStatus.RUNNING);
                //如果是不支持失败重试机制
                if (getMaxRetryCount() <= 0) {
                    // Without retries any exception from doInBackground reaches done() as an
                    // ExecutionException and the status becomes ERROR_STOPED.
                    return doInBackground();
                }
                //已经达到最大重试次数则抛出异常
                if (getCurrentRetryCount() >= getMaxRetryCount()) {
                    // currentRetryCount survives across runs; a task that has used up its retries
                    // fails without calling doInBackground().
                    throw new Exception("Has been reached maxRetryCount:" + getMaxRetryCount());
                }

                boolean neterror = false;
                T ret = null;
                //Step1:先执行一次，失败再重试
                try {
                    ret = doInBackground();
                } catch (Exception ee) {
                    neterror = true;
                }
                if (!neterror) {
                    return ret;
                }
                //Step2:重试，直到成功或达到最大重试次数
                int maxRetryTimes = getMaxRetryCount();
                int tryCount = 0;
                // Example with maxRetryCount 2: the first call fails, retry 1 fails and records 1,
                // retry 2 fails, records 2 and throws, so a later run stops at the check above. A
                // success breaks out and returns its result without resetting the counter.
                while (tryCount < maxRetryTimes) {
                    try {
                        //重试前短暂等待
                        Thread.sleep(10);
                        tryCount++;
                        ret = doInBackground();
                        LogUtil.i(TAG, "taskId:" + getId() + " retry " + tryCount + " sucessed");
                        break;
                    } catch (InterruptedException e) {
                        // Interruption, as from cancel(true), is rethrown at once rather than
                        // counted as a failed try.
                        throw e;
                    } catch (Exception e) {
                        LogUtil.e(TAG, "taskId:" + getId() + " retry " + tryCount + " failed");
                        setCurrentRetryCount(tryCount);
                        if (tryCount >= maxRetryTimes) {
                            throw new Exception("Has been reached maxRetryCount:" + maxRetryTimes, e);
                        }
                    }
                }
                return ret;
            }
        };
    }

    // -------------------------------Future Worker---------------------------------------

    protected abstract T doInBackground() throws Exception;

    private void initFuture() {
        if (mCallable == null) {
            initWorker();
        }
        mFuture = new FutureTask<Object>(mCallable) {
            @Override
            protected void done() {
                Object result = null;
                try {
                    //Retrieve Callable result.
                    result = get();
                } catch (InterruptedException e) {
                    Log.w(TAG, e);
                } catch (ExecutionException e) {
                    //fixing<Task.New->Task.Pending->Task.Running->Task.Finish->Task.Stop>
                    setStatus(DownLoadStatus.ERROR_STOPED);
                    // The listener gets the ExecutionException itself, whose cause holds the
                    // exception thrown by the Callable.
                    if (listener != null) listener.onError(e, getThis());
                    return;
                } catch (CancellationException e) {
                    // 任务被取消：不再重试，并进入"canceled"状态
                    setMaxRetryCount(0);//make sure not to retry!.
                    setStatus(DownLoadStatus.CANCELED);
                    if (listener != null) listener.onCanceled(getThis());
                    return;
                } catch (Throwable e) {
                    //fixing<Task.New->Task.Pending->Task.Running->Task.Finish->Task.Stop>
                    setStatus(DownLoadStatus.ERROR_STOPED);
                    if (listener != null) listener.onError(e, getThis());
                    return;
                }
                setStatus(DownLoadStatus.FINISHED);
                if (listener != null) listener.onSuccess(result, getThis());
            }
        };

    }

    private BaseTask getThis() {
        return this;
    }

    /**
     * 强制关闭future
     */
    public void destroyFuture() {
        if (this.mFuture == null) {
            return;
        }
        if (this.mFuture.isDone()) {
            this.mFuture = null;
            return;
        }
        if (!this.mFuture.isCancelled()) {
            this.mFuture.cancel(true);
        }

        this.mFuture.run();
        // Clearing the field makes the next getFuture create a new FutureTask.
        this.mFuture = null;
    }


    private void setStatus(DownLoadStatus status) {
        DownLoadStatus oldstatus = mStatus;
        mStatus = status;
        // The new status is stored before notifying, and the listener hears only of real changes;
        // setting the same status twice raises one callback.
        if (status.ordinal() != oldstatus.ordinal() && listener != null) {
            listener.onStatusChanged(this, status, oldstatus);
        }
    }

    public final boolean cancel(boolean interrupt) {
        // Reading the field once into a local keeps a concurrent destroyFuture from nulling it
        // between the check and the call.
        FutureTask<Object> future = mFuture;
        return future != null && future.cancel(interrupt);
    }

    public final boolean isCancelled() {
        FutureTask<Object> future = mFuture;
        return future != null && future.isCancelled();
    }

    private volatile int currentRetryCount = 0;
    private volatile int maxRetryCount = 0;//默认不重试

    public int getCurrentRetryCount() {
        synchronized (mLock) {
            return currentRetryCount;
        }
    }

    public void setCurrentRetryCount(int currentRetryCount) {
        synchronized (mLock) {
            this.currentRetryCount = currentRetryCount;
        }
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public FutureTask<Object> getFuture() {
        //mFuture为空时重新生成
        if (this.mFuture == null) {
            // Rebuilt after destroyFuture or deserialization, reusing the existing Callable when
            // there is one.
            this.initFuture();
        }
        return mFuture;
    }

    /**
     * 返回任务的当前执行状态
     */
    public final DownLoadStatus getStatus() {
        return mStatus;
    }

    /**
     * @return 任务执行进度
     */
    public final DownLoadProgress getProgress() {
        return mProgress;
    }

    protected final void setProgress(DownLoadProgress progress) {
        if (progress == null) {
            // A null progress is ignored: neither stored nor reported.
            return;
        }
        mProgress = progress;
        if (listener != null) {
            listener.onProgressUpdate(progress, this);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

}
