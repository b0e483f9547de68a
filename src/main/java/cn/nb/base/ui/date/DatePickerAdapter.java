/*
 * Pages one fragment per month, from January 1900 through December 2099, in a view pager. The
 * constructor builds a map from a year_month key to the page index. getItem rebuilds the first day
 * of that month and passes it, with both click listeners and the index, to a new
 * DatePickerFragment. getPosByCalendar uses the map to jump from a Calendar to its page. Every
 * page is reported as changed, so the pager recreates the pages after a data-set change.
 */
package cn.nb.base.ui.date;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.nb.base.bus.LogUtil;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatePickerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = DatePickerAdapter.class.getSimpleName();

    private final int YEAR_BEGIN = 1900;
    private final int YEAR_END = 2099;
    /**
     * (2099 - 1900 + 1) * 12 = 2400 month pages, with indices 0 to 2399.
     */
    private final int totalCount = (YEAR_END - YEAR_BEGIN + 1) * 12;
    private final Map<String, Integer> posMap = new LinkedHashMap<>();          //映射map

    private final View.OnClickListener mOnClickListener;
    private final OnCellItemClickListener mOnCellItemClickListener;

    public DatePickerAdapter(@NonNull FragmentManager fm, View.OnClickListener onClickListener, OnCellItemClickListener onCellItemClickListener) {
        super(fm);
        mOnClickListener = onClickListener;
        mOnCellItemClickListener = onCellItemClickListener;
        long startTime = System.currentTimeMillis();

        //预先将年-月 映射为具体的位置
        Calendar mc = Calendar.getInstance();
        for (int i = 0; i < totalCount; i++) {
            // The calendar is reset to the first day of January 1900 on every pass before i months
            // are added, so each key comes from the same base; for example, i = 13 gives the key
            // 1901_1.
            mc.set(Calendar.YEAR, YEAR_BEGIN);
            mc.set(Calendar.MONTH, 0);
            mc.set(Calendar.DATE, 1);
            mc.add(Calendar.MONTH, i);
            String kk = buildKey(mc);
            posMap.put(kk, i);
        }

        long endTime = System.currentTimeMillis();
        LogUtil.i(TAG, "构造方法,posMap.size()=" + posMap.size() + ",usedTime=" + (endTime - startTime));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Calendar mc = Calendar.getInstance();
        mc.set(Calendar.YEAR, YEAR_BEGIN);
        mc.set(Calendar.MONTH, 0);
        mc.set(Calendar.DATE, 1);
        mc.add(Calendar.MONTH, position);
        String kk = buildKey(mc);
        LogUtil.i(TAG, "getItem(),position=[" + position + "],kk=[" + kk + "]");

        //创建fg
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setOnClickListener(mOnClickListener);
        fragment.setOnCellItemClickListener(mOnCellItemClickListener);
        fragment.setDateTimeMillions(mc.getTimeInMillis());
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

    /**
     * 根据日历显示的年月去获取对应的fg位置
     */
    public int getPosByCalendar(Calendar mc) {
        // A month outside the map falls back to page 0, the January 1900 page, after an error is
        // logged.
        int position = 0;
        String kk = buildKey(mc);
        if (posMap.containsKey(kk)) {
            position = posMap.get(kk);
        } else {
            LogUtil.e(TAG, "getPosByCalendar(),not found kk=" + kk);
        }
        return position;
    }

    @NonNull
    private static String buildKey(@NonNull Calendar mc) {
        int yyyy = mc.get(Calendar.YEAR);
        // Calendar months are zero-based, so keys use 0 to 11; year 1950 with month index 2 gives
        // 1950_2. The day and time are ignored, so any day in a month maps to the same page.
        int mm = mc.get(Calendar.MONTH);
        String kk = yyyy + "_" + mm;
        return kk;
    }

}
