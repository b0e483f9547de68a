// Stand-in for Bugly crash reporting (com.tencent.bugly): the real SDK reports to Bugly's servers, which no run here may reach; only the members this app calls. Nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/** Crash reporting set-up; the calls go to the log under the tag CrashReport. */
public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.d(TAG, "init " + appId + " debug=" + debug + " device=" + strategy.getDeviceID()
                + " channel=" + strategy.getAppChannel() + " version=" + strategy.getAppVersion());
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
        Log.d(TAG, "development device " + development);
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "user " + userId);
    }

    /** What the app tells about the device with each report. */
    public static class UserStrategy {
        private String deviceID, deviceModel, appChannel, appVersion, appPackageName;
        private boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public String getDeviceID() { return deviceID; }
        public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
        public String getDeviceModel() { return deviceModel; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public String getAppChannel() { return appChannel; }
        public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
        public String getAppVersion() { return appVersion; }
        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        public String getAppPackageName() { return appPackageName; }
        public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
        public boolean isUploadProcess() { return uploadProcess; }
        public void setUploadProcess(boolean uploadProcess) { this.uploadProcess = uploadProcess; }
    }
}
