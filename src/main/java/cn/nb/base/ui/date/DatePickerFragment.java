/*
 * Shows one month as a grid of day cells inside a fragment. The host sets the time, the arrow
 * listener and the cell listener before the view is created. onViewCreated then reads the time
 * into a Calendar, and initView fills a CellAdapter with leading, current and trailing days. A
 * click on a current-month cell updates every cell's check state, redraws the grid, then notifies
 * the host.
 */
package cn.nb.base.ui.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.nb.base.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一页显示一个月的天数
 */
public class DatePickerFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Receives the CellItem of an enabled cell after the grid has been redrawn with it checked;
     * may stay null.
     */
    private OnCellItemClickListener mOnCellItemClickListener = null;
    /**
     * Attached to both month arrow views, so one listener gets clicks from either and can tell
     * them apart by the view it is passed.
     */
    private View.OnClickListener mOnClickListener = null;
    /**
     * Read only in onViewCreated, so it must be set before the view is created; left at 0 it shows
     * the epoch month, January 1970, or December 1969 in zones west of UTC.
     */
    private long mDateTimeMillions = 0;
    private int mPosition = 0;
    /**
     * Static, so every instance shares it; each click on an enabled cell sets it to true, and
     * nothing in this class clears it.
     */
    public static final AtomicBoolean ab_item_clicked = new AtomicBoolean(false);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
                             container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_date_picker_for_page, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calendar.getInstance uses the default time zone and locale, so the month shown follows
        // the device settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDateTimeMillions);
        initView(view, calendar, mPosition);
    }

    private void initView(View view, Calendar calendar, int position) {
        TextView titleTV = view.findViewById(R.id.date_picker_month_tv);
        // Calendar.MONTH is zero-based, 0 being January, and that index is passed as is to
        // DateUtil.getMonthOfYear.
        String monthOfYear = DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH));
        String year = calendar.get(Calendar.YEAR) + "年";
        titleTV.setText(monthOfYear + " " + year);
        CellAdapter adapter = new CellAdapter(view.getContext());
        GridView datesView = view.findViewById(R.id.date_picker_grid_view);
        datesView.setAdapter(adapter);
        datesView.setOnItemClickListener(this);

        // Cells are appended in grid order: previous-month days (disabled), this month's days
        // (enabled), then next-month days (disabled). The next-month call also receives the
        // leading count.
        List<CellItem> cellsOfPrevMonth = DateUtil.getBeforeDaysOfMonth(calendar);
        addData(adapter, cellsOfPrevMonth, false);
        List<CellItem> cellsOfCurrMonth = DateUtil.getCurrentDaysOfMonth(calendar);
        addData(adapter, cellsOfCurrMonth, true);
        List<CellItem> cellsOfNextMonth = DateUtil.getAfterDaysOfMonth2(calendar,cellsOfPrevMonth.size());
        addData(adapter, cellsOfNextMonth, false);
        // Refreshes the grid once all three blocks are in the adapter.
        adapter.notifyDataSetChanged();

        View leftMonth = view.findViewById(R.id.date_picker_month_left);
        View rightMonth = view.findViewById(R.id.date_picker_month_right);
        leftMonth.setOnClickListener(mOnClickListener);
        rightMonth.setOnClickListener(mOnClickListener);

    }

    /**
     * Gives each cell its own CellStatus, so check state is kept per cell, and enable decides
     * whether onItemClick reacts to it.
     */
    private void addData(CellAdapter adapter, List<CellItem> list, boolean enable) {
        for (CellItem cellItem : list) {
            adapter.addItem(cellItem, new CellStatus(enable));
        }
    }

    public void setOnCellItemClickListener(OnCellItemClickListener mOnCellItemClickListener) {
        this.mOnCellItemClickListener = mOnCellItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is the CellAdapter set in initView; each AdapterItem pairs a CellItem as data with
        // its CellStatus as state.
        MyBaseAdapter adapter = (CellAdapter) parent.getAdapter();
        CellStatus state = (CellStatus) adapter.getItem(position).getState();
        // Previous- and next-month cells carry a disabled status, so clicks on them change nothing
        // and reach no listener.
        if (!state.isEnable()) {
            return;
        }
        ab_item_clicked.set(true);
        CellItem cellItem = (CellItem) adapter.getItem(position).getData();
        ArrayList<AdapterItem> items = (ArrayList<AdapterItem>) adapter.getItems();
        // Only the clicked cell is marked checked and all others are unchecked.
        AdapterItem clicked = items.get(position);
        // Compared by reference, so exactly one status ends up checked even if two cells hold
        // equal data; clicking position 10 unchecks a day checked earlier at position 3.
        for (AdapterItem ai : items) {
            boolean checked = ai == clicked;
            CellStatus status = (CellStatus) ai.getState();
            status.setChecked(checked);
        }
        adapter.notifyDataSetChanged();

        // The host is told only after the grid has been refreshed.
        if (mOnCellItemClickListener != null) {
            mOnCellItemClickListener.onItemClick(cellItem);
        }
    }

    public void setDateTimeMillions(long dateTimeMillions) {
        this.mDateTimeMillions = dateTimeMillions;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
