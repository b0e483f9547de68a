/*
 * Spaces and draws dividers for a vertically scrolling list. getItemOffsets reserves
 * mDividerHeight above items. onDraw, through drawHorizontalLine, paints mDivider directly below
 * each attached child, into the top gap of the item that follows it. Footers get neither a gap nor
 * a line, and headers are spaced only when the inherited headerViewDividerEnable flag is set.
 */
package cn.nb.base.ui.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置recycleView竖向滚动Item间的分割线
 *
 */

public class DividerLinearByVertical extends DividerHelper {

    private Drawable mDivider;
    /**
     * 分割线尺寸
     */
    private int mDividerHeight;

    public DividerLinearByVertical(Drawable dividerDrawable, int dividerHeightPx) {
        mDivider = dividerDrawable;
        mDividerHeight = dividerHeightPx;
    }

    /**
     * 画水平线
     *
     * @param c      Canvas
     * @param parent RecyclerView
     * @param state  RecyclerView.State
     */
    public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // Each line is drawn below its child, inside the next item's mDividerHeight top gap; the
        // last attached child is skipped because nothing follows it on screen.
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
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getBottom();
            int bottom = top + mDividerHeight;
            // A null drawable draws nothing, but getItemOffsets still reserves the gap.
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

        //是否加headerview
        int headerViewCount = wrapAdapter.getHeaderViewCount();
        if (headerViewCount > 0) {
            if (wrapAdapter.isHeaderView(pos)) {
                // Position 0 never gets a top gap; later headers get one only when the flag is on.
                if (isHeaderViewDividerEnable() && pos > 0) {
                    outRect.top = mDividerHeight;
                } else {
                    outRect.top = 0;
                }
            } else {
                if (isHeaderViewDividerEnable()) {
                    outRect.top = mDividerHeight;
                } else {
                    // The first regular item stays flush against the headers; with two headers,
                    // pos 2 gets 0 and pos 3 gets mDividerHeight.
                    if (pos > headerViewCount) {
                        outRect.top = mDividerHeight;
                    } else {
                        outRect.top = 0;
                    }
                }
            }
        } else {
            // Without headers, every item except the one at position 0 gets the gap.
            if (pos > 0) {
                outRect.top = mDividerHeight;
            } else {
                outRect.top = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalLine(c, parent, state);
    }

}
