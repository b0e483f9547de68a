package cn.elnelix.jfyd.debug;

import android.view.SurfaceView;

import com.google.android.exoplayer2.util.DebugViewProvider;

/**
 * 调试视图助手类
 *
 * @see DebugViewProvider
 */
public final class DebugViewUtil {
    static {
        // 读取默认的调试视图提供者
        DebugViewProvider provider = DebugViewProvider.NONE;
    }

    /**
     * 不提供调试视图，始终返回null
     *
     * @param width width
     * @param height height
     * @return null
     */
    public static SurfaceView createDebugView(int width, int height) {
        // width and height are ignored, so callers must handle a null view.
        return null;
    }
}
