/*
 * Holds an item view's root, its context and the AdapterItem it currently shows.
 * MyBaseAdapter.getView calls setItem and then bindItem, and refreshView runs bindItem again on
 * the stored item. The scroll and reset hooks do nothing here and are left for subclasses.
 */
package cn.nb.base.ui.date;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Holder of MyBaseAdapter, kept as the tag of its item view. Subclasses find their views in
 * initViews and show the current item in bindItem.
 */
public abstract class BaseViewHolder<DATA, STATE> implements IViewHolder<DATA, STATE> {
    protected final View mRootView;
    protected final Context mContext;
    /**
     * Null until setItem runs and again after destroy or recycleItem, while bindItem in subclasses
     * such as CellHolder calls getItem() without a null check.
     */
    private AdapterItem<DATA, STATE> mItem;

    public BaseViewHolder(@NonNull View rootView, @NonNull Context context) {
        mRootView = rootView;
        mContext = context;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setItem(AdapterItem<DATA, STATE> item) {
        mItem = item;
    }

    @Override
    public AdapterItem<DATA, STATE> getItem() {
        return mItem;
    }

    /**
     * Redraws from the stored item without changing it, so it needs a preceding setItem.
     */
    @Override
    public void refreshView() {
        bindItem();
    }

    @Override
    public void destroy() {
        mItem = null;
    }

    @Override
    public void resetViews() {
    }

    @Override
    public void recycleItem() {
        mItem = null;
    }

    @Override
    public void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(ViewGroup view, int scrollState) {
    }
}
