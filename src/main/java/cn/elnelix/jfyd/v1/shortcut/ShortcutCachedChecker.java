/*
 * Forwards to ShortcutInfo.isCached to report whether a given shortcut is cached.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutInfo;

public final class ShortcutCachedChecker {

    public static boolean isCached(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isCached();
    }
}
