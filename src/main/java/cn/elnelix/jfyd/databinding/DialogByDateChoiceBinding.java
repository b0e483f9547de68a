/*
 * Binds the four children of R.layout.dialog_by_date_choice to final fields of one object: a wheel
 * picker, a result text view and two round text buttons. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up the children in declaration order and either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.contrarywind.view.WheelView;
import com.csdn.roundview.RoundTextView;

public final class DialogByDateChoiceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so the top element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wheel view found under R.id.act_SetYear_wheelView. The id keeps its mixed case, and the lookup
   * uses exactly that resource name.
   */
  @NonNull
  public final WheelView actSetYearWheelView;

  @NonNull
  public final RoundTextView dgDateChoiceBtnOk;

  @NonNull
  public final TextView dgDateChoiceResultTv;

  @NonNull
  public final RoundTextView dgDateChoiceRevertTv;

  private DialogByDateChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView actSetYearWheelView, @NonNull RoundTextView dgDateChoiceBtnOk,
      @NonNull TextView dgDateChoiceResultTv, @NonNull RoundTextView dgDateChoiceRevertTv) {
    this.rootView = rootView;
    this.actSetYearWheelView = actSetYearWheelView;
    this.dgDateChoiceBtnOk = dgDateChoiceBtnOk;
    this.dgDateChoiceResultTv = dgDateChoiceResultTv;
    this.dgDateChoiceRevertTv = dgDateChoiceRevertTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByDateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByDateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_by_date_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByDateChoiceBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported
    int id;
    // A missing child leaves id set to that child's id. For example, if only
    // dg_date_choice_revert_tv is absent, the first three lookups succeed and the error names that
    // last id.
    missingId: {
      id = R.id.act_SetYear_wheelView;
      WheelView actSetYearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (actSetYearWheelView == null) {
        break missingId;
      }

      id = R.id.dg_date_choice_btn_ok;
      RoundTextView dgDateChoiceBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dgDateChoiceBtnOk == null) {
        break missingId;
      }

      id = R.id.dg_date_choice_result_tv;
      TextView dgDateChoiceResultTv = ViewBindings.findChildViewById(rootView, id);
      if (dgDateChoiceResultTv == null) {
        break missingId;
      }

      id = R.id.dg_date_choice_revert_tv;
      RoundTextView dgDateChoiceRevertTv = ViewBindings.findChildViewById(rootView, id);
      if (dgDateChoiceRevertTv == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null.
      return new DialogByDateChoiceBinding((ConstraintLayout) rootView, actSetYearWheelView,
          dgDateChoiceBtnOk, dgDateChoiceResultTv, dgDateChoiceRevertTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
