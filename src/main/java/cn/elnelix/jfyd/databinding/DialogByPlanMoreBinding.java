/*
 * Binds R.layout.dialog_by_plan_more, a LinearLayout root with two text views, so a caller can set
 * their text and listeners through fields. inflate builds the view tree without attaching it, adds
 * it to parent only when asked, and passes it to bind. bind finds dg_plan_more_tv_1 and then
 * dg_plan_more_tv_2, and throws naming the first one that is missing.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class DialogByPlanMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found under R.id.dg_plan_more_tv_1, which bind checks first.
   */
  @NonNull
  public final TextView dgPlanMoreTv1;

  @NonNull
  public final TextView dgPlanMoreTv2;

  private DialogByPlanMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView dgPlanMoreTv1,
      @NonNull TextView dgPlanMoreTv2) {
    this.rootView = rootView;
    this.dgPlanMoreTv1 = dgPlanMoreTv1;
    this.dgPlanMoreTv2 = dgPlanMoreTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByPlanMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPlanMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the returned view is always the new root, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.dialog_by_plan_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPlanMoreBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported
    int id;
    missingId: {
      id = R.id.dg_plan_more_tv_1;
      TextView dgPlanMoreTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dgPlanMoreTv1 == null) {
        break missingId;
      }

      id = R.id.dg_plan_more_tv_2;
      TextView dgPlanMoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dgPlanMoreTv2 == null) {
        break missingId;
      }

      return new DialogByPlanMoreBinding((LinearLayout) rootView, dgPlanMoreTv1, dgPlanMoreTv2);
    }
    // Reached only through a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
