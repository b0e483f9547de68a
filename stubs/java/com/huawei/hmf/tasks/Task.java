// Stand-in for Huawei push (com.huawei.hms, com.huawei.hmf.tasks, com.huawei.agconnect): not served on Maven Central; only the members this app calls. There is no push server: the token is made once per install.
package com.huawei.hmf.tasks;

/** A piece of work that has finished. */
public class Task<T> {
    /** The task is already finished, so the listener is called at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
