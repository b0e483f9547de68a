/*
 * Adapts a flat list of AdapterItem entries to RecyclerView and picks each row's layout from the
 * runtime class of the item's data. Subclasses register class-and-layout pairs through
 * addViewType, usually inside onInitViewType, and each new pair gets the next integer view type.
 * For each row, getItemViewType resolves the data class, or its direct superclass, to a layout ID
 * and then to that view type. onCreateViewHolder maps the view type back to the layout, inflates
 * it and passes the view to the subclass's holder factory. The item mutators only change the list,
 * so callers must notify RecyclerView themselves.
 */
package cn.nb.base.ui.recycle;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.nb.base.bus.LogUtil;
import cn.nb.base.ui.adapter.AdapterItem;
import cn.nb.base.ui.adapter.OnAdapterItemStateChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RecyclerViewAdapter<VH extends cn.nb.base.ui.recycle.RecyclerViewHolder>
        extends RecyclerView.Adapter<VH> {

    private static final String TAG = "RecyclerViewAdapter";
    /**
     * Source of each holder's uuid; it only grows, so every holder this adapter creates gets a
     * distinct string.
     */
    private final AtomicInteger aiNum = new AtomicInteger(0);

    /**************************************************************************
     * 属性/变量
     **************************************************************************/

    /**
     * 数据列表
     */
    private final ArrayList<AdapterItem> mDataList = new ArrayList<>();
    protected LayoutInflater inflater;
    private Context ctx;
    /**
     * Class name to the layout IDs registered for it; a TreeSet, so choseLayoutIdFromList sees
     * them in ascending order.
     */
    private HashMap<String, Set<Integer>> mLayoutIdSetMap = new LinkedHashMap<>();
    /**
     * Key "className_layoutId" to view type; the sparse array below maps the same view type back
     * to its layout ID.
     */
    private HashMap<String, Integer> mCls_LayoutId_Map = new HashMap<>();
    private SparseArray<Integer> mViewType_LayoutID_Array = new SparseArray<>();
    /**
     * Held weakly, so a listener that nothing else references can be collected, and
     * onBindViewHolder then attaches none.
     */
    private WeakReference<View.OnClickListener> itemClickListener;
    private WeakReference<View.OnLongClickListener> itemLongClickListener;

    /**************************************************************************
     * 构造函数
     **************************************************************************/

    public RecyclerViewAdapter(Context context) {
        this.ctx = context;
        inflater = LayoutInflater.from(context);
        // Runs from the base constructor, before subclass field initializers, so registrations
        // made here must not depend on subclass fields.
        onInitViewType();
    }

    /**************************************************************************
     * 私有函数
     **************************************************************************/

    private AdapterItem convertDataToAdapterItem(Object data, Object extra) {
        // Null data gives null, so the data-based addItem overloads add nothing for it.
        return null != data ? new AdapterItem(data, extra) : null;
    }

    private String getIndexKey(Class<?> key, int layoutId) {
        return getIndexKey(key.getName(), layoutId);
    }

    /**************************************************************************
     * 保护函数
     **************************************************************************/

    protected abstract void onInitViewType();

    /**
     * 外部复写，根据数据实体类型，选择适合的布局ID
     */
    protected int choseLayoutIdFromList(Object t, Set<Integer> set) {
        // The single-ID branch only serves direct callers, because getLayoutIdByPosition calls
        // this only when a class has several IDs; a subclass that registers several layouts for
        // one class must override this, or binding throws.
        if (set.size() == 1) {
            return set.iterator().next();
        } else if (set.size() > 1) {
            throw new RuntimeException("must Override choseLayoutIdFromList method");
        } else {
            throw new RuntimeException("set.size() < 0");
        }
    }

    protected final Context getCtx() {
        return ctx;
    }

    protected abstract void onDestroy();

    /**************************************************************************
     * 公开函数
     **************************************************************************/

    public final AdapterItem addItem(Object data, Object extra) {
        // Appends at the end; when data is null it returns null and adds nothing.
        return addItem(mDataList.size(), data, extra);
    }


    public final void addViewType(Class<?> key, int layoutId) {
        addViewType(key.getName(), layoutId);
    }

    /**
     * Like every mutator here, it does not notify RecyclerView.
     */
    public final void clearItems() {
        mDataList.clear();
    }


    public final void delItem(AdapterItem adapterItem) {
        if (adapterItem != null && mDataList != null && mDataList.size() != 0)
            mDataList.remove(adapterItem);
    }

    public void destroy() {
        mDataList.clear();
        mLayoutIdSetMap.clear();
        mCls_LayoutId_Map.clear();
        mViewType_LayoutID_Array.clear();

        // onInitViewType runs only in the constructor, so after this no view type resolves until
        // addViewType is called again.
        onDestroy();
    }

    public final AdapterItem getItem(int index) {
        return mDataList.get(index);
    }

    @Override
    public final long getItemId(int i) {
        // The ID is the position, so an item's ID changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public final int getItemCount() {
        return mDataList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        AdapterItem item = getItem(i);
        int layoutId = getLayoutIdByPosition(i);
        // Example: a registration of ("Foo", 10) with Foo data gives the key "Foo_10", which holds
        // the view type assigned when that pair was added.
        String key = getIndexKey(item.getData().getClass(), layoutId);
        Integer viewType = mCls_LayoutId_Map.get(key);
        if (viewType == null) {
            // Same fallback order as getLayoutIdByPosition: exact class first, then the direct
            // superclass.
            viewType = mCls_LayoutId_Map.get(getIndexKey(item.getData().getClass().getSuperclass(), layoutId));
        }
        return viewType;
    }


    public final ArrayList<AdapterItem> getItems() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        // A shallow copy: changing the returned list leaves the adapter alone, but both lists
        // share the same AdapterItem objects.
        arrayList.addAll(mDataList);
        return arrayList;
    }

    protected final int getLayoutIdByPosition(int position) {
        // 0 marks "nothing found" for the check after the loop.
        int layout = 0;
        Object data = getItem(position).getData();
        String key = data.getClass().getName();
        String superKey = data.getClass().getSuperclass().getName();
        Set<Integer> layoutIdSet;
        // Only the exact class and its direct superclass are tried; deeper ancestors and
        // interfaces are not searched.
        String[] keys = new String[]{key, superKey};
        for (String tmpKey : keys) {
            layoutIdSet = null;
            if (mLayoutIdSetMap.containsKey(tmpKey)) {
                layoutIdSet = mLayoutIdSetMap.get(tmpKey);
            }
            if (layoutIdSet != null && layoutIdSet.size() > 0) {
                if (layoutIdSet.size() > 1) {
                    layout = choseLayoutIdFromList(data, layoutIdSet);
                } else {
                    layout = layoutIdSet.iterator().next();
                }
                break;
            }
        }

        // A layout ID that was registered as 0 also ends here.
        if (layout == 0)
            throw new RuntimeException("Not found suitable layout ID");

        return layout;
    }

    protected final int getLayoutIdByViewType(int position) {
        // The argument is a view type, as produced by addViewType.
        return mViewType_LayoutID_Array.get(position);
    }

    /**
     * 采用弱引用，不在activity销毁时，造成内存泄漏
     */
    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        itemClickListener = new WeakReference<>(onClickListener);
    }

    public void setOnItemLongClickListener(View.OnLongClickListener onClickListener) {
        itemLongClickListener = new WeakReference<>(onClickListener);
    }

    public final AdapterItem addItem(int position, Object data, Object extra) {
        AdapterItem adapterItem;
        adapterItem = convertDataToAdapterItem(data, extra);
        if (adapterItem != null) {
            // ArrayList.add(index) throws IndexOutOfBoundsException when position is below 0 or
            // above the current size.
            mDataList.add(position, adapterItem);
        }
        return adapterItem;
    }

    @Override
    public final void onBindViewHolder(VH recyclerView, int i) {
        recyclerView.setItem(getItem(i));
        // A listener is set only when one is still reachable; a recycled holder keeps any listener
        // set on an earlier bind.
        View.OnClickListener onClickListener = itemClickListener != null ? itemClickListener.get() : null;
        if (onClickListener != null) {
            recyclerView.itemView.setOnClickListener(onClickListener);
        }

        View.OnLongClickListener onLongClickListener = itemLongClickListener != null ? itemLongClickListener.get() : null;
        if (onLongClickListener != null) {
            recyclerView.itemView.setOnLongClickListener(onLongClickListener);
        }

        LogUtil.i(TAG, "pos=" + i + ",holder.uuid=" + recyclerView.getUuid());
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View itemView = inflater.inflate(getLayoutIdByViewType(viewType), viewGroup, false);
        VH holder = onCreateViewHolder(itemView, getCtx(), viewType);

        // The uuid is set before initViews runs and is logged on every bind.
        holder.setUuid(aiNum.getAndIncrement() + "");
        holder.initViews();

        return holder;
    }

    protected abstract VH onCreateViewHolder(View view, Context context, int viewType);

    private String getIndexKey(String key, int layoutId) {
        return key + "_" + layoutId;
    }

    public final void addViewType(String key, int layoutId) {
        Set<Integer> layoutIdSet = null;
        if (mLayoutIdSetMap.containsKey(key)) {
            layoutIdSet = mLayoutIdSetMap.get(key);
        }

        if (layoutIdSet == null) {
            layoutIdSet = new TreeSet<>();
            mLayoutIdSetMap.put(key, layoutIdSet);
        }

        // A repeated registration returns here, so it uses up no view type number.
        if (layoutIdSet.size() > 0 && layoutIdSet.contains(layoutId)) {
            return;
        }

        layoutIdSet.add(layoutId);

        String keyLayoutId = getIndexKey(key, layoutId);

        int viewType;

        if (!mCls_LayoutId_Map.containsKey(keyLayoutId)) {
            // View types count up in registration order: ("A", 10) then ("B", 20) give "A_10"→0
            // and "B_20"→1, with the array holding 0→10 and 1→20.
            viewType = mCls_LayoutId_Map.size();
            mCls_LayoutId_Map.put(keyLayoutId, viewType);
            mViewType_LayoutID_Array.put(viewType, layoutId);
        }
    }

    /**************************************************************************
     * 公开函数
     **************************************************************************/

    public final AdapterItem delItem(int position) {
        if (mDataList == null)
            return null;

        // A position at or past the end returns null; a negative one still reaches remove and
        // throws.
        if (position >= mDataList.size())
            return null;

        return mDataList.remove(position);
    }

    public final AdapterItem addItem(AdapterItem adapterItem) {
        // Appended as given, with no null check, unlike the data-based overloads.
        mDataList.add(adapterItem);

        return adapterItem;
    }

    public final AdapterItem addItem(Object data, Object extra, OnAdapterItemStateChangeListener listener) {
        AdapterItem adapterItem;
        adapterItem = addItem(data, extra);
        if (adapterItem != null) {
            // The listener is attached only when an item was actually created, that is, when data
            // was not null.
            adapterItem.setOnAdapterItemStateChangeListener(listener);
        }

        return adapterItem;
    }

}
