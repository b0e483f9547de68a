/*
 * Callback an item uses to report a state change, with the related view and any operation codes.
 */
package cn.nb.base.ui.adapter;

import android.view.View;

public interface OnAdapterItemStateChangeListener<T, S> {
    void onStateChanged(AdapterItem<T, S> adapterItem, View view, int... operateType);
}
