/*
 * Marks a ShortcutInfo.Builder as long-lived or not and returns the builder for chaining.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.content.pm.ShortcutInfo;

public final class ShortcutLongLivedSetter {

    public static ShortcutInfo.Builder setLongLived(ShortcutInfo.Builder builder, boolean longlived) {
        return builder.setLongLived(longlived);
    }
}
