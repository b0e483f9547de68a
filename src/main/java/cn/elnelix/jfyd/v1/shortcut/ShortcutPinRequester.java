/*
 * Asks the launcher to pin a shortcut through ShortcutManager.requestPinShortcut. The optional
 * IntentSender is sent once pinning succeeds, and the boolean reports whether the request was
 * made.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPinRequester {

    public static boolean requestPinShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcut, IntentSender resultIntent) {
        return shortcutManager.requestPinShortcut(shortcut, resultIntent);
    }
}
