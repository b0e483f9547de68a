package cn.nb.base.ui.date;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month pages of the date picker: weeks run Sunday to Saturday and a page holds six of them.
 */
public class DateUtil {
    public static final int CELLS_OF_PAGE = 6 * 7;
    private static final String[] DAY_OF_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @param dayOfWeek Calendar.SUNDAY .. Calendar.SATURDAY
     */
    public static String getDayOfWeek(int dayOfWeek) {
        return DAY_OF_WEEK[(dayOfWeek - Calendar.SUNDAY) % 7];
    }

    /**
     * @param month Calendar.MONTH value, 0 for January: 0 gives "1月"
     */
    public static String getMonthOfYear(int month) {
        return (month + 1) + "月";
    }

    /**
     * The days of the previous month that fill the first week up to the month's first day.
     */
    public static List<CellItem> getBeforeDaysOfMonth(@NonNull Calendar calendar) {
        Calendar cal = firstDayOfMonth(calendar);
        int count = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        cal.add(Calendar.DATE, -count);
        return cells(cal, count);
    }

    public static List<CellItem> getCurrentDaysOfMonth(@NonNull Calendar calendar) {
        Calendar cal = firstDayOfMonth(calendar);
        return cells(cal, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The days of the next month that fill the page after this month's days.
     *
     * @param beforeCount the number of previous-month cells ahead of this month's days
     */
    public static List<CellItem> getAfterDaysOfMonth2(@NonNull Calendar calendar, int beforeCount) {
        Calendar cal = firstDayOfMonth(calendar);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.add(Calendar.MONTH, 1);
        return cells(cal, Math.max(0, CELLS_OF_PAGE - beforeCount - days));
    }

    private static Calendar firstDayOfMonth(Calendar calendar) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        return cal;
    }

    /**
     * count consecutive days from cal's day, each cell holding its day's first millisecond.
     */
    private static List<CellItem> cells(Calendar cal, int count) {
        List<CellItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new CellItem(cal.get(Calendar.DAY_OF_MONTH), cal.getTimeInMillis()));
            cal.add(Calendar.DATE, 1);
        }
        return list;
    }
}
