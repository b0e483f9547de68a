/*
 * Data for one calendar cell: the day number it shows and the time in milliseconds the cell stands
 * for, plus an optional description.
 */
package cn.nb.base.ui.date;

/**
 * 每一个格子的所有信息,包括显示的日期,是单独的数据源
 */
public class CellItem implements AdapterEntity {

    private int day;                                            //日(显示)
    private long datetime;                                      //当前格子代表的时间
    private String desc;                                        //描述

    /**
     * The description stays null until setDesc is called, and datetime has no setter, so it is
     * fixed at construction.
     */
    public CellItem(int day, long datetime) {
        this.day = day;
        this.datetime = datetime;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
