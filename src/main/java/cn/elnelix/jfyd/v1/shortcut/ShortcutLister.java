/*
 * Lists shortcuts matching the given flag mask through ShortcutManager.getShortcuts, returned as a
 * raw List.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutLister {

    public static List getShortcuts(ShortcutManager shortcutManager, int matchFlags) {
        return shortcutManager.getShortcuts(matchFlags);
    }
}
