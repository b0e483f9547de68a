/*
 * Describes a user-info request for a platform, holding its callback softly and its activity
 * weakly so the request keeps neither alive.
 */
package cn.elnelix.jfyd.v1.share;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class UserInfoRequest extends ShareChannel {

    /**
     * getCallback returns null once the collector clears this soft reference, so callers need a
     * null check.
     */
    private SoftReference<UserInfoCallback> callbackRef;

    private WeakReference<Activity> activityRef;

    public UserInfoRequest(String platform, UserInfoCallback callback) {
        super(platform);
        this.callbackRef = new SoftReference<>(callback);
    }

    /**
     * withActivity must run first, since activityRef starts null; afterwards this may return null
     * once the activity is collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public UserInfoCallback getCallback() {
        return callbackRef.get();
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public UserInfoRequest withActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }
}
