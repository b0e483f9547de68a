/*
 * Spaces and draws dividers for a horizontally scrolling list. getItemOffsets reserves
 * mDividerWidth to the left of items. onDraw, through drawVerticalLine, paints mDivider into the
 * gap to the right of each attached child, which is the next item's left offset. Footers get
 * neither a gap nor a line, and headers are included only when the inherited
 * headerViewDividerEnable flag is set.
 */
package cn.nb.base.ui.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置recycleView横向滚动Item间的分割线
 *
 */
public class DividerLinearByHorizontal extends DividerHelper {

    private Drawable mDivider;

    private int mDividerWidth;

    public DividerLinearByHorizontal(Drawable dividerDrawable, int dividerWeightPx) {
        mDivider = dividerDrawable;
        mDividerWidth = dividerWeightPx;
    }

    /**
     * 画竖直线
     *
     * @param c      Canvas
     * @param parent RecyclerView
     * @param state  RecyclerView.State
     */
    public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // The last attached child is skipped because no following item on screen reserves a gap
        // after it.
        for (int i = 0; i < childCount; i++) {
            //最后一个不要
            if (i == childCount - 1) {
                continue;
            }
            final View child = parent.getChildAt(i);
            //footerview不要
            if (wrapAdapter.isFooterView(parent.getChildAdapterPosition(child))) {
                continue;
            }
            int top = child.getTop();
            int bottom = child.getBottom();
            int left = child.getRight();
            int right = left + mDividerWidth;
            // A null drawable leaves the gap empty but still reserved.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (wrapAdapter.isFooterView(pos)) {
            return;
        }

        int headerViewCount = wrapAdapter.getHeaderViewCount();
        if (wrapAdapter.isHeaderView(pos)) {
            // The header at position 0 never gets a left gap; later headers get mDividerWidth only
            // when the flag is on.
            if (isHeaderViewDividerEnable() && pos != 0) {
                outRect.left = mDividerWidth;
            } else {
                outRect.left = 0;
            }
        } else {
            // With headers present, regular items get mDividerWidth when the flag is on and no
            // left gap at all when it is off.
            if (headerViewCount > 0) {
                if (isHeaderViewDividerEnable()) {
                    outRect.left = mDividerWidth;
                } else {
                    outRect.left = 0;
                }
            } else {
                // Without headers, every item except the one at pos 0 is spaced.
                if (pos == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = mDividerWidth;
                }

            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVerticalLine(c, parent, state);
    }

}
