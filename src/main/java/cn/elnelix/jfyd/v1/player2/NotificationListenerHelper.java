/*
 * Offers two static notification-listener hooks whose bodies are empty, so calling either does
 * nothing and never touches the listener, id, notification or flag passed in.
 */
package cn.elnelix.jfyd.v1.player2;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerHelper {
    public static void notifyNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int i, boolean z) {
    }

    public static void postNotification(PlayerNotificationManager.NotificationListener notificationListener, int i, Notification notification, boolean z) {
    }
}
