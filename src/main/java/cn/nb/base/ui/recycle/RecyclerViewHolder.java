package cn.nb.base.ui.recycle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.nb.base.ui.adapter.AdapterItem;
import cn.nb.base.ui.holder.IViewHolder;

/**
 * Holder of RecyclerViewAdapter: subclasses find their views in initViews and show the current
 * item in bindItem, which runs each time the adapter sets an item.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
    private AdapterItem mItem;
    private String mUuid;

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public View getRootView() {
        return itemView;
    }

    @Override
    public AdapterItem getItem() {
        return mItem;
    }

    @Override
    public void setItem(AdapterItem item) {
        mItem = item;
        bindItem();
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    @Override
    public void refreshView() {
        bindItem();
    }

    @Override
    public void recycleItem() {
        mItem = null;
    }

    @Override
    public void destroy() {
        mItem = null;
    }
}
