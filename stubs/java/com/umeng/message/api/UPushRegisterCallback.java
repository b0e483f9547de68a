// Stand-in for Umeng push (com.umeng.message): not served on Maven Central; only the members this app calls.
package com.umeng.message.api;

/** Told the device token once registering is done. */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
