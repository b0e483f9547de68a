/*
 * Groups int constants for horizontal or vertical direction and for linear, grid or staggered grid
 * layout manager types.
 */
package cn.nb.base.ui.recycle;

public interface WrapConstants {
    int ORI_HORIZONTAL = 0;
    int ORI_VERTICAL = 1;

    int LAYOUT_MANAGER_TYPE_LINEAR = 0;
    int LAYOUT_MANAGER_TYPE_GRID = 1;
    int LAYOUT_MANAGER_TYPE_STAGGERED_GRID = 2;
}
