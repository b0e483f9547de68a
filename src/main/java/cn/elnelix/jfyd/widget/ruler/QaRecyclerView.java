/*
 * A RecyclerView that overrides touch interception and picks its behaviour from a static mode
 * shared by all instances. In PARENT mode it compares down, last and current positions to decide
 * once per gesture whether it keeps a drag or leaves it to children. CHILD mode takes every move,
 * and DEFAULT keeps RecyclerView's own result.
 */
package cn.elnelix.jfyd.widget.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class QaRecyclerView extends RecyclerView {
    private static final String TAG = QaRecyclerView.class.getSimpleName();
    private int mLastX;
    private int mLastY;
    private int mDownX;
    private int mDownY;
    /**
     * Zero means not read yet; the first interception fills it with the platform's scaled touch
     * slop.
     */
    private int TOUCH_SLOP = 0;
    private boolean isMoved = false;
    /**
     * 0 means undecided for this gesture, 1 leaves it to children, 2 intercepts; down and up reset
     * it to 0.
     */
    private int mChildInterceptFlag = 0;

    enum InterceptMode {
        DEFAULT,
        PARENT,
        CHILD
    }

    /**
     * Static, so a change made through any instance affects every instance.
     */
    public static InterceptMode INTERCEPT_MODE = InterceptMode.PARENT;

    public QaRecyclerView(@NonNull Context context) {
        super(context);
    }

    public QaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (TOUCH_SLOP <= 0) {
            TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        // The superclass call runs in every mode so RecyclerView keeps its own touch state, but
        // its result is only returned in DEFAULT mode.
        boolean ret = super.onInterceptTouchEvent(e);

        if (INTERCEPT_MODE == InterceptMode.PARENT) {
            ret = handEventInParentMode(e);
        } else if (INTERCEPT_MODE == InterceptMode.CHILD) {
            ret = handEventInChildMode(e);
        }

        return ret;
    }

    // Decides once per gesture: a mostly horizontal move is left to the children (flag 1),
    // anything else is intercepted by this view (flag 2).
    private boolean handEventInParentMode(MotionEvent e) {
        boolean ret = false;
        int x = (int) e.getX();
        int y = (int) e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                mChildInterceptFlag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement counts only once either axis has gone at least the slop from the down
                // point.
                if (!isMoved && (Math.abs(y - mDownY) >= TOUCH_SLOP || Math.abs(x - mDownX) >= TOUCH_SLOP)) {
                    isMoved = true;
                }

                if (isMoved) {

                    if (mChildInterceptFlag == 0) {
                        // Direction comes from the last step only. Example: slop 8, down (0,0),
                        // last (6,2), now (10,3): step dx 4 > dy 1 and total x 10 >= 8, so flag 1.
                        int childDiffX = x - mLastX;
                        int childDiffY = y - mLastY;

                        if (Math.abs(childDiffX) > Math.abs(childDiffY) && Math.abs(x - mDownX) >= TOUCH_SLOP) {
                            mChildInterceptFlag = 1;
                        } else {
                            mChildInterceptFlag = 2;
                        }
                    }

                    if (mChildInterceptFlag == 2) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isMoved = false;
                mChildInterceptFlag = 0;
                break;
        }

        // Set for every action, so the next move measures its step from this event.
        mLastX = x;
        mLastY = y;

        return ret;
    }

    private boolean handEventInChildMode(MotionEvent ev) {
        boolean ret = true;

        // Any other action, such as cancel, is intercepted.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                ret = false;
                break;
            case MotionEvent.ACTION_MOVE:
                ret = true;
                break;
        }

        return ret;
    }

    /**
     * Always sets PARENT, so repeated calls change nothing.
     */
    public void changeInterceptMode() {
        INTERCEPT_MODE = InterceptMode.PARENT;
    }

    public void resetInterceptMode() {
        INTERCEPT_MODE = InterceptMode.DEFAULT;
    }
}
