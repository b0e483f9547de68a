// Stand-in for OPPO push (com.heytap.msp.push): not served on Maven Central; only the members this app calls. There is no push server: registering gives a register id made once per install.
package com.heytap.msp.push.callback;

/** Receives the outcome of push calls; response code 0 is success. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int responseCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
