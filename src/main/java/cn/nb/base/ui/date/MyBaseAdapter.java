package cn.nb.base.ui.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter over AdapterItems. Each data class gets the layout registered for it in
 * onInitViewType (called from this constructor), and one view type per registered class.
 */
public abstract class MyBaseAdapter<DATA extends AdapterEntity, STATE> extends BaseAdapter {
    protected final Context mContext;
    private final List<AdapterItem<DATA, STATE>> mItems = new ArrayList<>();
    /**
     * Data class name to layout id, in registration order (the view type is the order index).
     */
    private final Map<String, Integer> mLayoutIds = new LinkedHashMap<>();

    public MyBaseAdapter(@NonNull Context context) {
        mContext = context;
        onInitViewType();
    }

    @NonNull
    protected abstract BaseViewHolder<DATA, STATE> onCreateViewHolder(@NonNull View view, @NonNull Context context);

    protected abstract void onDestory();

    protected abstract void onInitViewType();

    public final void addViewType(Class<? extends DATA> cls, int layoutId) {
        mLayoutIds.put(cls.getName(), layoutId);
    }

    /**
     * Null data adds nothing and returns null.
     */
    public final AdapterItem<DATA, STATE> addItem(DATA data, STATE state) {
        if (data == null) {
            return null;
        }
        AdapterItem<DATA, STATE> item = new AdapterItem<>(data, state);
        mItems.add(item);
        return item;
    }

    /**
     * A copy: changing the list leaves the adapter's unchanged (the items are the same objects).
     */
    public final List<AdapterItem<DATA, STATE>> getItems() {
        return new ArrayList<>(mItems);
    }

    public void destroy() {
        mItems.clear();
        onDestory();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AdapterItem<DATA, STATE> getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, mLayoutIds.size());
    }

    @Override
    public int getItemViewType(int position) {
        return new ArrayList<>(mLayoutIds.keySet()).indexOf(getItem(position).getData().getClass().getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItem<DATA, STATE> item = getItem(position);
        BaseViewHolder<DATA, STATE> holder;
        if (convertView == null) {
            Integer layoutId = mLayoutIds.get(item.getData().getClass().getName());
            if (layoutId == null) {
                throw new RuntimeException("No layout for " + item.getData().getClass().getName());
            }
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = onCreateViewHolder(convertView, mContext);
            holder.initViews();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<DATA, STATE>) convertView.getTag();
        }
        holder.setItem(item);
        holder.bindItem();
        return convertView;
    }
}
