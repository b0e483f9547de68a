/*
 * Checks whether the default launcher accepts pin requests by delegating to
 * ShortcutManager.isRequestPinShortcutSupported.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutManager;

public final class ShortcutPinSupportChecker {

    public static boolean isRequestPinShortcutSupported(ShortcutManager shortcutManager) {
        return shortcutManager.isRequestPinShortcutSupported();
    }
}
