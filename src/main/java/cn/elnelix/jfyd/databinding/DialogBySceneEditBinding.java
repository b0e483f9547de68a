/*
 * Binds the views of the dialog_by_scene_edit layout to typed fields: inflate builds the view tree
 * and hands its root to bind, which finds two WheelView children, a TextView and a RoundTextView
 * by ID and keeps them with the ConstraintLayout root. bind also works on a tree inflated
 * elsewhere, as long as every required ID sits under it.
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

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * succeeded, so each public field is non-null.
 */
public final class DialogBySceneEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView actSetMonthWheelView;

  @NonNull
  public final WheelView actSetYearWheelView;

  @NonNull
  public final TextView dgSceneEditBtnCancel;

  @NonNull
  public final RoundTextView dgSceneEditBtnOk;

  private DialogBySceneEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView actSetMonthWheelView, @NonNull WheelView actSetYearWheelView,
      @NonNull TextView dgSceneEditBtnCancel, @NonNull RoundTextView dgSceneEditBtnOk) {
    this.rootView = rootView;
    this.actSetMonthWheelView = actSetMonthWheelView;
    this.actSetYearWheelView = actSetYearWheelView;
    this.dgSceneEditBtnCancel = dgSceneEditBtnCancel;
    this.dgSceneEditBtnOk = dgSceneEditBtnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBySceneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_by_scene_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBySceneEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id at the ID
    // that failed; if the month wheel is found but the year wheel is not, id holds
    // act_set_year_wheel_view.
    missingId: {
      id = R.id.act_set_month_wheel_view;
      WheelView actSetMonthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (actSetMonthWheelView == null) {
        break missingId;
      }

      id = R.id.act_set_year_wheel_view;
      WheelView actSetYearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (actSetYearWheelView == null) {
        break missingId;
      }

      id = R.id.dg_scene_edit_btn_cancel;
      TextView dgSceneEditBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dgSceneEditBtnCancel == null) {
        break missingId;
      }

      id = R.id.dg_scene_edit_btn_ok;
      RoundTextView dgSceneEditBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dgSceneEditBtnOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new DialogBySceneEditBinding((ConstraintLayout) rootView, actSetMonthWheelView,
          actSetYearWheelView, dgSceneEditBtnCancel, dgSceneEditBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
