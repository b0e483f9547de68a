/*
 * Adapter for calendar day cells. It registers one view type that maps CellItem to the cell layout
 * and builds a CellHolder for each inflated view, with CellStatus as the state of each cell.
 */
package cn.nb.base.ui.date;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.nb.base.R;

public class CellAdapter extends MyBaseAdapter<CellItem, CellStatus> {

    public CellAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CellItem, CellStatus> onCreateViewHolder(@NonNull View view, @NonNull Context mContext) {
        return new CellHolder(view, mContext);
    }

    @Override
    protected void onDestory() {

    }

    @Override
    protected void onInitViewType() {
        addViewType(CellItem.class, R.layout.item_date_picker_for_cell);
    }

}
