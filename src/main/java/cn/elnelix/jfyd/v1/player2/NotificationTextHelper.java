/*
 * Supplies content text for a player notification by ignoring both the adapter and the player and
 * returning null every time; @Nullable marks that result for callers.
 */
package cn.elnelix.jfyd.v1.player2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationTextHelper {
    @Nullable
    public static CharSequence getContentText(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
        return null;
    }
}
