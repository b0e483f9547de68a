/*
 * Dialog that shows a month-paging date picker across the full window width. create stores the
 * fragment manager and both click listeners on a new instance. onViewCreated binds the
 * DatePickerViewPager in the inflated layout using the child fragment manager and those listeners.
 * startShow then shows the dialog through the stored manager. The listeners live only in fields,
 * so the dialog gets them only when it is built through create.
 */
package cn.nb.base.ui.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.nb.base.R;

public class DatePickerDialog extends DialogFragment {

    private final String TAG = DatePickerDialog.class.getSimpleName();

    private FragmentManager fm;
    private View.OnClickListener onClickListener;
    private OnCellItemClickListener onCellItemClickListener;

    public static DatePickerDialog create(FragmentManager fm, View.OnClickListener onClickListener, OnCellItemClickListener onCellItemClickListener) {
        DatePickerDialog dialog = new DatePickerDialog()
                .setFm(fm)
                .setOnClickListener(onClickListener)
                .setOnCellItemClickListener(onCellItemClickListener);
        return dialog;
    }

    /**
     * These setters are private and return this, so only create can set them and chain the calls.
     */
    private DatePickerDialog setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    private DatePickerDialog setOnCellItemClickListener(OnCellItemClickListener onCellItemClickListener) {
        this.onCellItemClickListener = onCellItemClickListener;
        return this;
    }

    private DatePickerDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //窗口实现
        View conView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fg_date_picker, null);
        return conView;
    }

    @Override
    public void onStart() {
        //设置窗体宽度
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //窗体主体
        DatePickerViewPager vp = (DatePickerViewPager) view.findViewById(R.id.pop_date_picker_view);
        // The child fragment manager is used because the month fragments are hosted inside this
        // dialog fragment.
        vp.bindAdapter(getChildFragmentManager(), onClickListener, onCellItemClickListener);
    }

    public void startShow(){
        // Without a stored manager, as happens with the no-argument constructor, nothing is shown.
        if(fm != null){
            super.show(fm, TAG);
        }
    }

}
