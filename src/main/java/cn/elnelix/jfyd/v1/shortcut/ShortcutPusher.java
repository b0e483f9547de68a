/*
 * Adds or updates one dynamic shortcut through ShortcutManager.pushDynamicShortcut, which may
 * remove another dynamic shortcut once the limit is reached.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPusher {

    public static void pushDynamicShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo) {
        shortcutManager.pushDynamicShortcut(shortcutInfo);
    }
}
