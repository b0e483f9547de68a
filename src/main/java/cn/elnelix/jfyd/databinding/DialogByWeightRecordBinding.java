/*
 * Binds the views of the dialog_by_weight_record layout to typed fields: inflate builds the tree
 * from that layout and passes its root to bind, which finds six children by ID (a RoundTextView,
 * three TextViews, a LinearLayout and a HorizontalRuleView) and stores them with the
 * ConstraintLayout root. The order of the lookups decides which ID is named when several are
 * missing.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;

import com.csdn.roundview.RoundTextView;

/**
 * Every field is final and set once by the private constructor, which bind calls only after all
 * six lookups return non-null.
 */
public final class DialogByWeightRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dgFgWeightRecordBtnOk;

  @NonNull
  public final TextView dgFgWeightRecordDateTv;

  @NonNull
  public final TextView dgFgWeightRecordTitleTv;

  @NonNull
  public final LinearLayout itemQAAnswer34RulerLayoutA;

  /**
   * HorizontalRuleView comes from this app's widget.ruler package, so this lookup needs that class
   * on the classpath.
   */
  @NonNull
  public final HorizontalRuleView itemQAAnswer34RulerViewA;

  @NonNull
  public final TextView itemQAAnswer34ValueTvA;

  private DialogByWeightRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dgFgWeightRecordBtnOk, @NonNull TextView dgFgWeightRecordDateTv,
      @NonNull TextView dgFgWeightRecordTitleTv, @NonNull LinearLayout itemQAAnswer34RulerLayoutA,
      @NonNull HorizontalRuleView itemQAAnswer34RulerViewA,
      @NonNull TextView itemQAAnswer34ValueTvA) {
    this.rootView = rootView;
    this.dgFgWeightRecordBtnOk = dgFgWeightRecordBtnOk;
    this.dgFgWeightRecordDateTv = dgFgWeightRecordDateTv;
    this.dgFgWeightRecordTitleTv = dgFgWeightRecordTitleTv;
    this.itemQAAnswer34RulerLayoutA = itemQAAnswer34RulerLayoutA;
    this.itemQAAnswer34RulerViewA = itemQAAnswer34RulerViewA;
    this.itemQAAnswer34ValueTvA = itemQAAnswer34ValueTvA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; attaching happens in the next step, and
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_by_weight_record, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByWeightRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in the order written and stop at the first null; if both the date
    // TextView and the ruler view are missing, id stays at dg_fg_weight_record_date_tv, because
    // the break comes before the ruler lookup.
    missingId: {
      id = R.id.dg_fg_weight_record_btn_ok;
      RoundTextView dgFgWeightRecordBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dgFgWeightRecordBtnOk == null) {
        break missingId;
      }

      id = R.id.dg_fg_weight_record_date_tv;
      TextView dgFgWeightRecordDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFgWeightRecordDateTv == null) {
        break missingId;
      }

      id = R.id.dg_fg_weight_record_title_tv;
      TextView dgFgWeightRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFgWeightRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.item_q_a_answer34_ruler_layout_a;
      // The result is assigned to LinearLayout, so a view with this ID but an incompatible type
      // throws ClassCastException rather than being reported as missing.
      LinearLayout itemQAAnswer34RulerLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (itemQAAnswer34RulerLayoutA == null) {
        break missingId;
      }

      id = R.id.item_q_a_answer34_ruler_view_a;
      HorizontalRuleView itemQAAnswer34RulerViewA = ViewBindings.findChildViewById(rootView, id);
      if (itemQAAnswer34RulerViewA == null) {
        break missingId;
      }

      id = R.id.item_q_a_answer34_value_tv_a;
      TextView itemQAAnswer34ValueTvA = ViewBindings.findChildViewById(rootView, id);
      if (itemQAAnswer34ValueTvA == null) {
        break missingId;
      }

      return new DialogByWeightRecordBinding((ConstraintLayout) rootView, dgFgWeightRecordBtnOk,
          dgFgWeightRecordDateTv, dgFgWeightRecordTitleTv, itemQAAnswer34RulerLayoutA,
          itemQAAnswer34RulerViewA, itemQAAnswer34ValueTvA);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with unset fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
