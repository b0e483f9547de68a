/*
 * A NestedScrollView that leaves mostly horizontal drags to its children. It records where a
 * gesture goes down, and on each move it declines interception when the horizontal distance from
 * that point exceeds the vertical distance. Otherwise it defers to the normal scrolling logic.
 */
package cn.elnelix.jfyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 手势重定向
 * 横向滑动时不拦截触摸事件，交给子view处理
 */
public class MyNestedScrollView extends NestedScrollView {
    /**
     * down的X坐标
     */
    private float mDownPosX;

    /**
     * down的Y坐标
     */
    private float mDownPosY;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断XY偏移量的大小，横向位移大于纵向位移时不拦截，
     * 事件交给子view处理；其余情况交给父类判断
     *
     * @param ev 移动
     * @return 是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event still reaches the parent logic below, which needs it to track the
                // gesture; these coordinates are only meaningful after a down.
                mDownPosX = moveX;
                mDownPosY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向位移
                final float deltaX = Math.abs(moveX - mDownPosX);
                // 纵向位移
                final float deltaY = Math.abs(moveY - mDownPosY);
                // 横向位移更大时不拦截
                isIntercept = deltaX > deltaY;
                break;
            default:
                break;
        }
        // Example: a down at (100,100) followed by a move to (130,110) gives 30 > 10, so false is
        // returned without asking the parent. A move to (105,140) gives 5 < 40 and goes to the
        // parent, as does equal travel on both axes.
        if (isIntercept) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
