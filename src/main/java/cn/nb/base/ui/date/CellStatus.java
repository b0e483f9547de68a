/*
 * State flags for one calendar cell: whether it is today, whether it is checked and whether it is
 * enabled.
 */
package cn.nb.base.ui.date;

/**
 * 每个格子的状态
 */
public class CellStatus {

    private boolean isCurrentDate = false;                    //是否是当天
    private boolean checked = false;                          //是否选中
    private boolean enable;                                   //是否可用

    /**
     * Only enablement is chosen at construction; the today and checked flags start false and are
     * changed later through their setters.
     */
    public CellStatus(boolean enable) {
        this.enable = enable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCurrentDate() {
        return isCurrentDate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    public void setCurrentDate(boolean currentDate) {
        isCurrentDate = currentDate;
    }

    public void setEnable(boolean enable){
        this.enable = enable;
    }

}
