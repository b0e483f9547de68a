package cn.nb.base.ui.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import cn.nb.base.R;

/**
 * One month per page; bindAdapter opens it at the current month.
 */
public class DatePickerViewPager extends ViewPager {

    public DatePickerViewPager(@NonNull Context context) {
        super(context);
    }

    public DatePickerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The month arrows of each page turn to the previous or next month, then onClickListener (if
     * any) gets the click; onCellItemClickListener gets the chosen day.
     */
    public void bindAdapter(@NonNull FragmentManager fm, @Nullable View.OnClickListener onClickListener,
                            @Nullable OnCellItemClickListener onCellItemClickListener) {
        View.OnClickListener arrowListener = v -> {
            if (v.getId() == R.id.date_picker_month_left) {
                setCurrentItem(getCurrentItem() - 1, true);
            } else if (v.getId() == R.id.date_picker_month_right) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        };
        DatePickerAdapter adapter = new DatePickerAdapter(fm, arrowListener, onCellItemClickListener);
        setAdapter(adapter);
        setCurrentItem(adapter.getPosByCalendar(Calendar.getInstance()), false);
    }
}
