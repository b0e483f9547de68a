/*
 * Sets a LocusId on a ShortcutInfo.Builder and returns the same builder so calls can keep
 * chaining.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusSetter {

    public static ShortcutInfo.Builder setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        return builder.setLocusId(locusId);
    }
}
