/*
 * Returns a shortcut's disabled-reason code by delegating directly to
 * ShortcutInfo.getDisabledReason.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutInfo;

public final class ShortcutDisabledReasonGetter {

    public static int getDisabledReason(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }
}
