package cn.nb.base.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.nb.base.ui.date.DateUtil;

public class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static String formatDate(long timeMillis) {
        return formatDate(timeMillis, DEFAULT_PATTERN);
    }

    /**
     * Formats in the default time zone, e.g. "yyyyMMdd" gives "20240131".
     */
    public static String formatDate(long timeMillis, @NonNull String pattern) {
        return new SimpleDateFormat(pattern, getDefaultLocale()).format(new Date(timeMillis));
    }

    /**
     * Calendar days from the start's day to the end's day (negative when end is earlier); times
     * on the same day give 0.
     */
    public static int getDayDiffer(long startMillis, long endMillis) {
        long start = startOfDay(startMillis);
        long end = startOfDay(endMillis);
        // Rounded, so a day that a DST change makes 23 or 25 hours long still counts as one.
        return (int) Math.round((end - start) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * The weekday name of that date, as DateUtil.getDayOfWeek gives it.
     */
    public static String getDayOfWeek(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return DateUtil.getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
    }

    private static long startOfDay(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
