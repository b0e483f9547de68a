/*
 * Reads a shortcut's LocusId by forwarding straight to ShortcutInfo.getLocusId.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusGetter {

    public static LocusId getLocusId(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getLocusId();
    }
}
