/*
 * Spaces and draws dividers for a vertically scrolling grid, where spans are columns and items
 * fill rows from top to bottom. getItemOffsets gives each item mDividerHeight above it unless it
 * sits in the first row, and mDividerWidth to its left unless it starts at span 0. onDraw paints
 * mDividerHorizontal in the gap under each item and mDividerVertical in the gap to its right.
 * Footers are skipped in both methods, and headers take part only when the inherited
 * headerViewDividerEnable flag is on, so setWrapAdapter must have been called first.
 */
package cn.nb.base.ui.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向滚动,grid recycleView的间隔Divider
 *
 */

public class DividerGridByVertical extends DividerHelper {
    /**
     * Either drawable may be null; onDraw then skips that line, while getItemOffsets still
     * reserves its gap.
     */
    private Drawable mDividerVertical;
    private Drawable mDividerHorizontal;

    /**
     * 分割线尺寸
     */
    private int mDividerWidth;
    private int mDividerHeight;

    /**
     * dividerWeightSize becomes the column gap width and dividerHeightSize becomes the row gap
     * height.
     */
    public DividerGridByVertical(Drawable verticalDivider, Drawable horizontalDivider, int dividerWeightSize, int dividerHeightSize) {
        mDividerVertical = verticalDivider;
        mDividerHorizontal = horizontalDivider;
        mDividerWidth = dividerWeightSize;
        mDividerHeight = dividerHeightSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        int childItemPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        int spanSize = spanSizeLookup.getSpanSize(childItemPosition);

        // Footers return before any side is set, so they get no gap at all.
        if (wrapAdapter.isFooterView(childItemPosition)) {
            return;
        }

        //是否加headerview
        int headerViewCount = wrapAdapter.getHeaderViewCount();
        if (headerViewCount > 0) {
            if (wrapAdapter.isHeaderView(childItemPosition)) {
                if (isHeaderViewDividerEnable() && childItemPosition > 0) {
                    outRect.top = mDividerHeight;
                } else {
                    outRect.top = 0;
                }
            } else {
                if (isHeaderViewDividerEnable()) {
                    //headerview用户要求加上边距
                    outRect.top = mDividerHeight;
                } else {
                    //减去headerview个数 是否是第spancount行。因为第一个header本身就占了一行了
                    if (childItemPosition - spanCount >= headerViewCount) {
                        // With headers present and the flag off, a position gets the top gap only
                        // once it is at least spanCount past the header count; with one header and
                        // spanCount 2, pos 2 gets 0 and pos 3 gets mDividerHeight.
                        outRect.top = mDividerHeight;
                    } else {
                        outRect.top = 0;
                    }
                }
            }
        } else {
            //是否在第一行
            boolean firstRow = childItemPosition + spanSize <= spanCount;
            // An item is in the first row when its end stays within spanCount. With spanCount 3,
            // position 1 with span size 1 gives 2, so it is in the first row. Position 3 gives 4,
            // so it is not.
            if (firstRow) {
                outRect.top = 0;
            } else {
                outRect.top = mDividerHeight;
            }
        }

        //左边第一列
        if (lp.getSpanIndex() == 0) {
            // Only an item starting at span 0 gets no left gap; every other column, including the
            // last, gets mDividerWidth.
            outRect.left = 0;
        } else if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
            //最后一列
            outRect.left = mDividerWidth;
        } else {
            //中间列
            outRect.left = mDividerWidth;
        }


    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // Nothing is drawn without attached children or when both drawables are null.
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
            //是否排到了最右边，右边就不画了
            boolean lastColmun = spanSize + spanIndex == spanCount;
            //如果是footerview，不处理
            if (wrapAdapter.isFooterView(adapterPosition)) {
                continue;
            }
            //headerview不处理
            if (wrapAdapter.isHeaderView(adapterPosition)) {
                if (!isHeaderViewDividerEnable()) {
                    continue;
                }
            }
            //水平 分割线
            int left = child.getLeft();
            // The horizontal line lies under the item, inside the mDividerHeight top gap that the
            // item in the next row reserves.
            int right = child.getRight();
            int top = child.getBottom();
            int bottom = top + mDividerHeight;
            //如果不是最后一个占满的item
            if (!lastColmun) {
                // Except in the last column, the line is stretched by mDividerWidth so it also
                // fills the spot where the row and column gaps cross.
                right += mDividerWidth;
            }
            if (mDividerHorizontal != null) {
                mDividerHorizontal.setBounds(left, top, right, bottom);
                mDividerHorizontal.draw(c);
            }
            //垂直 分割线
            if (!lastColmun && mDividerVertical != null) {
                // The vertical line fills the next column's mDividerWidth left gap, so items
                // ending at spanCount draw none.
                left = child.getRight();
                right = left + mDividerWidth;
                top = child.getTop();
                bottom = child.getBottom();
                mDividerVertical.setBounds(left, top, right, bottom);
                mDividerVertical.draw(c);
            }
        }

    }

}
