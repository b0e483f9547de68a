// Stand-in for the TalkingData SDK (com.tendcloud.tenddata): not served on Maven Central; only the members this app calls. Nothing is sent: events go to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Analytics calls; each is written to the log under the tag TalkingData. */
public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    private TalkingDataSDK() {
    }

    public static void init(Context context, String appId, String channelId, String custom) {
        Log.d(TAG, "init " + appId + " channel=" + channelId + " custom=" + custom);
    }

    public static void setCustomDataSwitch(TalkingDataSharingFilter filter) {
        Log.d(TAG, "sharing " + filter);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.d(TAG, "report uncaught exceptions " + enabled);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.d(TAG, "page begin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode, Map<String, Object> params) {
        Log.d(TAG, "register " + profileId + " " + profile + " invitation=" + invitationCode + " " + params);
    }

    public static void onPlaceOrder(TalkingDataOrder order, String profileId) {
        Log.d(TAG, "place " + order + " by " + profileId);
    }

    public static void onOrderPaySucc(TalkingDataOrder order, String paymentType, String profileId) {
        Log.d(TAG, "paid " + order + " via " + paymentType + " by " + profileId);
    }

    public static void onCancelOrder(TalkingDataOrder order) {
        Log.d(TAG, "cancel " + order);
    }
}
