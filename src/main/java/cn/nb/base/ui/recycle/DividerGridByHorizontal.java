/*
 * Spaces and draws dividers for a grid that scrolls sideways, where each span is a row and items
 * fill columns from left to right. getItemOffsets reserves verSize to the left of every column
 * except the first, and horSize above every row except the top one. onDraw then paints
 * mDividerHorizontal into the gap below each item and mDividerVertical into the gap to its right.
 * Both methods use the inherited wrapAdapter to skip footers and to treat headers according to the
 * headerViewDividerEnable flag, so setWrapAdapter must run before RecyclerView asks for offsets or
 * draws.
 */
package cn.nb.base.ui.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.nb.base.bus.LogUtil;

public class DividerGridByHorizontal extends DividerHelper {

    private final String TAG = DividerGridByHorizontal.class.getSimpleName();
    private Drawable mDividerVertical;
    private Drawable mDividerHorizontal;

    private final int horSize;
    private final int verSize;

    public DividerGridByHorizontal(Drawable mDividerVertical, Drawable mDividerHorizontal, int horSize, int verSize) {
        this.mDividerVertical = mDividerVertical;
        this.mDividerHorizontal = mDividerHorizontal;
        this.horSize = horSize;
        this.verSize = verSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Both casts assume the RecyclerView uses a GridLayoutManager; any other layout manager
        // makes them throw ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int pos = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        int spanSize = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();

        // Footers return before any side is set, so they get no left gap and no top gap.
        if (wrapAdapter.isFooterView(pos)) {
            return;
        }

        //左边第一列
        //是否加headerview
        int headerViewCount = wrapAdapter.getHeaderViewCount();
        if (headerViewCount > 0) {
            if (wrapAdapter.isHeaderView(pos)) {
                if (isHeaderViewDividerEnable() && pos > 0) {
                    outRect.left = verSize;
                } else {
                    outRect.left = 0;
                }
            } else {
                if (isHeaderViewDividerEnable()) {
                    //headerview用户要求加左边距
                    outRect.left = verSize;
                } else {
                    //减去spancount等于pos 则是第一列
                    if (pos - spanCount >= headerViewCount) {
                        // A position counts as past the first column once it is at least spanCount
                        // beyond the header count; with one header and spanCount 3, pos 3 gets 0
                        // and pos 4 gets verSize.
                        outRect.left = verSize;
                    } else {
                        outRect.left = 0;
                    }
                }
            }
        } else {
            // Without headers, the first spanCount positions leave left untouched; with
            // single-span items and spanCount 3, pos 3 is the first to get verSize.
            if (pos >= spanCount) {
                outRect.left = verSize;
            }
        }
        //上边第一行
        if (spanIndex == 0) {
            outRect.top = 0;
        } else {
            // Reserves the full horSize, matching the line onDraw draws horSize tall below the
            // item.
            outRect.top = horSize;
        }
        // This log runs for every item on every layout pass.
        LogUtil.i(TAG, "pos=" + pos + ",spanIndex=" + spanIndex + ",spanSize=" + spanSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // Nothing is drawn when no children are attached or when both drawables are null.
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        if (mDividerVertical == null && mDividerHorizontal == null) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        //获取item的数量
        int childrencount = parent.getChildCount();
        for (int i = 0; i < childrencount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            int spanSize = spanSizeLookup.getSpanSize(adapterPosition);
            int spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
            //是否排到了最后，最后就不画水平线了
            boolean lastColmun = spanSize + spanIndex == spanCount;
            //如果是footerview
            if (wrapAdapter.isFooterView(adapterPosition)) {
                continue;
            }
            //headerview不处理
            if (wrapAdapter.isHeaderView(adapterPosition)) {
                if (!isHeaderViewDividerEnable()) {
                    continue;
                }
            }
            // The horizontal line fills the horSize top gap of the item in the next span, so it is
            // skipped for an item whose span ends at spanCount; with spanCount 3, spanIndex 1 and
            // spanSize 2 add up to 3, so nothing is drawn.
            if (mDividerHorizontal != null && !lastColmun) {
                int left = child.getLeft();
                int right = child.getRight();
                int top = child.getBottom();
                int bottom = top + horSize;
                //如果不是最后一个占满的item
                if (spanIndex == 0) {
                    //如果是第一个，让它往右偏一下
                    right += verSize;
                }
                // For the top row, widening the line by verSize also covers the corner where it
                // crosses the next column's left gap.
                mDividerHorizontal.setBounds(left, top, right, bottom);
                mDividerHorizontal.draw(c);
            }
            if (mDividerVertical != null) {
                // The vertical line sits in the verSize left gap that the next column reserves,
                // and it spans the item's full height.
                int left = child.getRight();
                int right = left + verSize;
                int top = child.getTop();
                int bottom = child.getBottom();
                mDividerVertical.setBounds(left, top, right, bottom);
                mDividerVertical.draw(c);
            }
        }
    }

}
