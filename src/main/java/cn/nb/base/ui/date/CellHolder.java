package cn.nb.base.ui.date;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.nb.base.R;
import cn.nb.base.utils.DateUtils;

/**
 * One day of the picker: the checked day in white on red, today in red, other days of the month in
 * the default font colour and days of the neighbouring months in grey.
 */
public class CellHolder extends BaseViewHolder<CellItem, CellStatus> {
    private TextView mDayTv;

    public CellHolder(@NonNull View rootView, @NonNull Context context) {
        super(rootView, context);
    }

    @Override
    public void initViews() {
        mDayTv = mRootView.findViewById(R.id.date_picker_cell_day_tv);
    }

    @Override
    public void bindItem() {
        CellItem cell = getItem().getData();
        CellStatus status = getItem().getState();
        status.setCurrentDate(DateUtils.getDayDiffer(cell.getDatetime(), System.currentTimeMillis()) == 0);
        mDayTv.setText(String.valueOf(cell.getDay()));
        int textColor;
        int bgColor = Color.TRANSPARENT;
        if (!status.isEnable()) {
            textColor = R.color.gray9;
        } else if (status.isChecked()) {
            textColor = R.color.white;
            bgColor = ContextCompat.getColor(mContext, R.color.red);
        } else if (status.isCurrentDate()) {
            textColor = R.color.red;
        } else {
            textColor = R.color.colorDefaultFont;
        }
        mDayTv.setTextColor(ContextCompat.getColor(mContext, textColor));
        mDayTv.setBackgroundColor(bgColor);
    }
}
