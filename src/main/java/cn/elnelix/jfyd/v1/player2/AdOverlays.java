/*
 * Reports ad overlay views as an always-empty immutable list, whatever provider is passed, null
 * included.
 */
package cn.elnelix.jfyd.v1.player2;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdOverlays {

    public static List getAdOverlays(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}
