package cn.nb.base.ui.adapter;

/**
 * The item of RecyclerViewAdapter: cn.nb.base.ui.date.AdapterItem under this package's name, taking
 * this package's state listener as well.
 */
public class AdapterItem<T, S> extends cn.nb.base.ui.date.AdapterItem<T, S> {
    private static final long serialVersionUID = 1L;

    public AdapterItem(T data, S state) {
        super(data, state);
    }

    /**
     * notifyStateChanged hands this item to the listener.
     */
    public void setOnAdapterItemStateChangeListener(OnAdapterItemStateChangeListener<T, S> listener) {
        setOnAdapterItemStateChangeListener(listener == null ? null
                : (cn.nb.base.ui.date.OnAdapterItemStateChangeListener<T, S>) (item, view, operateType) ->
                listener.onStateChanged(this, view, operateType));
    }
}
