/*
 * Removes long-lived shortcuts by id through ShortcutManager.removeLongLivedShortcuts, passing the
 * raw List of ids unchanged.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutLongLivedRemover {

    public static void removeLongLivedShortcuts(ShortcutManager shortcutManager, List shortcutIds) {
        shortcutManager.removeLongLivedShortcuts(shortcutIds);
    }
}
