/*
 * Hands the host the day cell the user picked.
 */
package cn.nb.base.ui.date;

public interface OnCellItemClickListener {

    void onItemClick(CellItem item);
}
