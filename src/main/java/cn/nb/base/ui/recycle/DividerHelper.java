/*
 * Base ItemDecoration for the divider classes. It holds the WrapRecyclerViewAdapter that
 * subclasses query to find header and footer positions. It also holds a flag, false by default,
 * that decides whether header views get divider gaps and lines.
 */
package cn.nb.base.ui.recycle;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间隔Divider
 *
 */

public abstract class DividerHelper extends RecyclerView.ItemDecoration {

    protected WrapRecyclerViewAdapter wrapAdapter;
    private boolean headerViewDividerEnable = false;

    /**
     * 获取图片
     * @param context 上下文
     * @param drawableId 资源id
     * @return Drawable
     */
    public final Drawable getDrawable(Context context, int drawableId) {
        // Resolves a drawable resource through ContextCompat, which subclasses can use to build
        // their divider drawables.
        return ContextCompat.getDrawable(context, drawableId);
    }

    public boolean isHeaderViewDividerEnable() {
        return headerViewDividerEnable;
    }

    public void setHeaderViewDividerEnable(boolean headerViewDividerEnable) {
        this.headerViewDividerEnable = headerViewDividerEnable;
    }

    /**
     * This method is package-private, so the adapter is assigned from within this package.
     * Subclass offset and draw methods use wrapAdapter without a null check.
     */
    void setWrapAdapter(WrapRecyclerViewAdapter wrapRecyclerViewAdapter) {
        this.wrapAdapter = wrapRecyclerViewAdapter;
    }

}
