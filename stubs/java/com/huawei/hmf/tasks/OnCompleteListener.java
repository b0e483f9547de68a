// Stand-in for Huawei push (com.huawei.hms, com.huawei.hmf.tasks, com.huawei.agconnect): not served on Maven Central; only the members this app calls. There is no push server: the token is made once per install.
package com.huawei.hmf.tasks;

/** Called when a task has finished. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
