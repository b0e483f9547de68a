/*
 * A ViewPager that forces the offscreen page limit to 0 through reflection when it is constructed,
 * and by default does not intercept touches to start a swipe. The flag that gates interception is
 * private and is only ever set to false, so interception stays off.
 */
package cn.elnelix.jfyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 懒加载ViewPager
 * 通过反射把预加载页数设为0，并且默认禁止滑动
 */
public class LazyViewPager extends ViewPager {
    private final AtomicBoolean ab_can_scroll;

    /**
     * 构造函数
     * 
     * @param mContext mContext
     */
    public LazyViewPager(Context mContext) {
        super(mContext);
        ab_can_scroll = new AtomicBoolean(false);
        setOffscreenLimitByReflection(0);
    }

    /**
     * 构造函数
     * 
     * @param mContext mContext
     * @param attrs attrs
     */
    public LazyViewPager(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        ab_can_scroll = new AtomicBoolean(false);
        setOffscreenLimitByReflection(0);
    }

    /**
     * 设置左右两侧的缓存页时通过反射
     * 
     * @param limit limit
     */
    private void setOffscreenLimitByReflection(int limit) {
        try {
            // Writing the private field bypasses the public setter, which raises limits below 1 to
            // 1; this depends on the field name existing in ViewPager at runtime.
            Field field = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mOffscreenPageLimit");
            field.setAccessible(true);
            field.setInt(this, limit);
        } catch (Exception e) {
            // On failure the error is only printed, and the pager keeps its default limit.
            e.printStackTrace();
        }
    }

    /**
     * 仅在允许滑动时拦截触摸事件
     * 
     * @param ev event
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ab_can_scroll.get()) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * 直接交给父类设置预加载页数
     *
     * @param limit 预加载页数
     */
    @Override
    public void setOffscreenPageLimit(int limit) {
        // A later call here goes through the public setter, so it replaces the 0 set at
        // construction.
        super.setOffscreenPageLimit(limit);
    }
}
