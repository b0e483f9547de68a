/*
 * Reports an adapter item's state change, with its item view and related positions.
 */
package cn.nb.base.ui.date;

import android.view.View;

public interface OnAdapterItemStateChangeListener<DATA, STATE> {
    void onStateChanged(AdapterItem<DATA,STATE> data, View itemView, int... positions);
}
