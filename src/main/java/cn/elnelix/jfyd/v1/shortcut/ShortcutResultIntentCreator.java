/*
 * Builds the Intent that a shortcut-creation activity returns as its result for the given
 * ShortcutInfo, through ShortcutManager.createShortcutResultIntent.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutResultIntentCreator {

    public static Intent createShortcutResultIntent(ShortcutManager shortcutManager, ShortcutInfo shortcut) {
        return shortcutManager.createShortcutResultIntent(shortcut);
    }
}
