/*
 * A linear layout manager whose smooth scrolls use CenterSmoothScroller, which places the target
 * relative to the view centers. In slow mode, the scroller sets a per-pixel speed from how many
 * positions the jump spans. The four-argument smoothScrollToPosition stores the last and target
 * positions in fields, then calls the three-argument form. The three-argument form reads those
 * fields and the mode into a new scroller. Calling the three-argument form on its own reuses
 * whatever positions were last stored, which start at 0 and 0.
 */
package cn.elnelix.jfyd.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑过渡到一个新的viewPort。
 */
public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * These values are kept across calls; only the four-argument overload updates them.
     */
    private int myLastPosition = 0;
    private int myTargetPosition = 0;
    private int myMode = 0;

    /**
     * 构造函数
     *
     * @param context context
     * @param orientation orientation
     * @param reverseLayout reverseLayout
     */
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 打开"舒缓模式"
     *
     * @param isSlowModeEnable 是否启用
     */
    public void setSlowModeEnable(Boolean isSlowModeEnable) {
        // A null Boolean throws on unboxing; mode 1 selects slow mode, and 0 keeps the parent's
        // speed.
        if (isSlowModeEnable) {
            this.myMode = 1;
        } else {
            this.myMode = 0;
        }
    }

    /**
     * 滑向指定位置
     *
     * @param recyclerView recyclerView
     * @param state state
     * @param position 指定的位置
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
        int position) {
        // The mode and positions are copied into the scroller, so changes made after this point do
        // not affect a scroll that has already started.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(
            recyclerView.getContext(), this.myLastPosition, this.myTargetPosition, this.myMode);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 从lastPosition到targetPosition
     * 
     * @param recyclerView recyclerView
     * @param state state
     * @param lastPosition 上次位置
     * @param targetPosition 将要到的位置
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
        int lastPosition, int targetPosition) {
        this.myLastPosition = lastPosition;
        this.myTargetPosition = targetPosition;
        smoothScrollToPosition(recyclerView, state, targetPosition);
    }

    /**
     * 作为滚动动画，居中对正的滚动器
     */
    public static class CenterSmoothScroller
        extends LinearSmoothScroller {
        private final float duration = 300.0F;
        private final int lastPosition;
        private final int targetPosition;
        private final int mode;

        /**
         * 构造函数
         *
         * @param context context
         */
        public CenterSmoothScroller(Context context, int lastPosition, int targetPosition,
            int mode) {
            super(context);
            this.lastPosition = lastPosition;
            this.targetPosition = targetPosition;
            this.mode = mode;
        }

        /**
         * 计算把目标view居中到viewPort所需的偏移量，再额外减去目标view的尺寸
         *
         * @param boxStart 目标view的起始位置
         * @param boxEnd 目标view的结束位置
         * @param viewStart viewPort的起始位置
         * @param viewEnd viewPort的结束位置
         * @param snapPreference 对齐方式
         * @return 需要滚动的偏移量
         */
        @Override
        public int calculateDtToFit(int boxStart, int boxEnd, int viewStart, int viewEnd,
            int snapPreference) {
            // viewPort范围的1:2位置
            int viewCenter = viewStart + (viewEnd - viewStart) / 2;
            // 目标view数据的1:1位置
            int targetSize = boxEnd - boxStart;
            int targetCenter = boxStart + (targetSize / 2);
            // Example: a viewport from 0 to 1000 and a target from 100 to 300 give viewCenter 500,
            // targetSize 200 and targetCenter 200, so the result is 300 - 200 = 100.
            return (viewCenter - targetCenter) - targetSize;
        }

        /**
         * 我希望你能更慢一点(这个位置和最后一个位置之间，大概有多少个view)...
         * 这个影响的是系数，系统会再乘dx，所以最终还回到像素
         * 
         * @param displayMetrics displayMetrics
         * @return 每像素的速度
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Slow mode divides a fixed 300 by the position distance (at least 1) and then by the
            // screen dpi. For example, last 2, target 7 and densityDpi 480 give 300 / 5 / 480 =
            // 0.125, and a larger jump gives a smaller value.
            if (this.mode == 1) {
                // 后面小于前面为负数，取绝对值
                return (duration / Math.max(1, Math.abs(targetPosition - lastPosition))) / displayMetrics.densityDpi;
            }
            return super.calculateSpeedPerPixel(displayMetrics);
        }

        /**
         * 直接使用父类的滚动时长计算
         *
         * @param dx 剩余的滚动距离(像素)
         * @return 滚动的时间量(毫秒)
         */
        @Override
        protected int calculateTimeForScrolling(int dx) {
            // The parent derives the time from the per-pixel speed above, so slow mode changes the
            // duration only through that rate.
            int time = super.calculateTimeForScrolling(dx);
            return time;
        }
    }
}
