/*
 * Pairs a required data object with a state object, such as selection flags, and lets one optional
 * listener hear about state changes. A caller first sets the listener. Calling notifyStateChanged
 * then passes this item, the view and the operation codes to that listener. Without a listener,
 * the call does nothing.
 */
package cn.nb.base.ui.date;

import android.view.View;

import java.io.Serializable;

public class AdapterItem<DATA, STATE> implements Serializable {
    private static final long serialVersionUID = 1L;

    private DATA data;                                                                //数据
    private STATE state;                                                              //状态(选中等)
    private OnAdapterItemStateChangeListener<DATA, STATE> onAdapterItemStateChangeListener = null;

    public AdapterItem(DATA data, STATE state) {
        // Data must be present, so getData never returns null, while state may be null.
        if(data == null){
            throw new IllegalArgumentException("data is null");
        }
        this.data = data;
        this.state = state;
    }

    public DATA getData() {
        return data;
    }

    public STATE getState() {
        return state;
    }

    public OnAdapterItemStateChangeListener<DATA, STATE> getOnAdapterItemStateChangeListener() {
        return onAdapterItemStateChangeListener;
    }

    public void setOnAdapterItemStateChangeListener(OnAdapterItemStateChangeListener<DATA, STATE> onAdapterItemStateChangeListener) {
        this.onAdapterItemStateChangeListener = onAdapterItemStateChangeListener;
    }

    /**
     * 通知状态改变
     */
    public void notifyStateChanged(final View con, final int... operateType) {
        // The listener is read once into a local, so the null check and the call use the same
        // listener.
        final OnAdapterItemStateChangeListener<DATA, STATE> l = getOnAdapterItemStateChangeListener();
        if (l != null) {
            l.onStateChanged(this, con, operateType);
        }
    }

}
