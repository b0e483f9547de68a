/*
 * Binds the dialog_by_pay layout, resolving twelve views under a ConstraintLayout root and storing
 * them in final public fields for callers to read. The views include radio controls, text views,
 * guidelines and nested layouts. Both inflate overloads build the tree and hand its root to bind.
 * Binding is all-or-nothing: the first view not found ends it with a NullPointerException naming
 * that id, so every field of a returned instance is non-null.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class DialogByPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup actPlanDisplayT7RadioGroup;

  /**
   * The two RadioButton fields are bound by their own ids, separately from the group, so callers
   * can reach each button directly.
   */
  @NonNull
  public final RadioButton actPlanDisplayT7RbWx;

  @NonNull
  public final RadioButton actPlanDisplayT7RbZfb;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9LeftLayout;

  @NonNull
  public final TextView actPlanDisplayT9OriginPriceTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9PayLayout;

  @NonNull
  public final TextView actPlanDisplayT9TargetPriceTv;

  /**
   * Guidelines are ConstraintLayout helper views. They are found by id like any other child, so a
   * layout without these ids fails to bind.
   */
  @NonNull
  public final Guideline dgByPayLineBottomA;

  @NonNull
  public final Guideline dgByPayLineBottomB;

  @NonNull
  public final Guideline dgByPayLineType;

  @NonNull
  public final ConstraintLayout dgPayBodyLayout;

  @NonNull
  public final TextView dgPayBtnCancelTv;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogByPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup actPlanDisplayT7RadioGroup, @NonNull RadioButton actPlanDisplayT7RbWx,
      @NonNull RadioButton actPlanDisplayT7RbZfb,
      @NonNull ConstraintLayout actPlanDisplayT9LeftLayout,
      @NonNull TextView actPlanDisplayT9OriginPriceTv,
      @NonNull ConstraintLayout actPlanDisplayT9PayLayout,
      @NonNull TextView actPlanDisplayT9TargetPriceTv, @NonNull Guideline dgByPayLineBottomA,
      @NonNull Guideline dgByPayLineBottomB, @NonNull Guideline dgByPayLineType,
      @NonNull ConstraintLayout dgPayBodyLayout, @NonNull TextView dgPayBtnCancelTv) {
    this.rootView = rootView;
    this.actPlanDisplayT7RadioGroup = actPlanDisplayT7RadioGroup;
    this.actPlanDisplayT7RbWx = actPlanDisplayT7RbWx;
    this.actPlanDisplayT7RbZfb = actPlanDisplayT7RbZfb;
    this.actPlanDisplayT9LeftLayout = actPlanDisplayT9LeftLayout;
    this.actPlanDisplayT9OriginPriceTv = actPlanDisplayT9OriginPriceTv;
    this.actPlanDisplayT9PayLayout = actPlanDisplayT9PayLayout;
    this.actPlanDisplayT9TargetPriceTv = actPlanDisplayT9TargetPriceTv;
    this.dgByPayLineBottomA = dgByPayLineBottomA;
    this.dgByPayLineBottomB = dgByPayLineBottomB;
    this.dgByPayLineType = dgByPayLineType;
    this.dgPayBodyLayout = dgPayBodyLayout;
    this.dgPayBtnCancelTv = dgPayBtnCancelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, leaving placement of
    // getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root here; attaching happens
    // separately below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_by_pay, parent, false);
    if (attachToParent) {
      // addView runs before bind, but this order does not change what bind finds, because lookups
      // only search below the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return to the throw, with id still holding the last id tried.
    // The label and the String variable of the same name do not clash, because Java keeps labels
    // in a separate namespace.
    missingId: {
      // Lookups stop at the first miss. For example, if act_plan_display_t7_radioGroup is found
      // but act_plan_display_t7_rb_wx is not, the message names act_plan_display_t7_rb_wx and the
      // ten remaining ids are never searched.
      id = R.id.act_plan_display_t7_radioGroup;
      // findChildViewById searches below the root, not the root itself. Its generic result takes
      // the declared type, so a view of another class under this id throws ClassCastException.
      RadioGroup actPlanDisplayT7RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RadioGroup == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_wx;
      RadioButton actPlanDisplayT7RbWx = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbWx == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_zfb;
      RadioButton actPlanDisplayT7RbZfb = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbZfb == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_left_layout;
      // This ConstraintLayout is a nested child found by id; it is distinct from the root, which
      // no lookup can match.
      ConstraintLayout actPlanDisplayT9LeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9LeftLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_originPrice_tv;
      TextView actPlanDisplayT9OriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_payLayout;
      ConstraintLayout actPlanDisplayT9PayLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9PayLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_targetPrice_tv;
      TextView actPlanDisplayT9TargetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TargetPriceTv == null) {
        break missingId;
      }

      id = R.id.dg_by_pay_line_bottomA;
      Guideline dgByPayLineBottomA = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineBottomA == null) {
        break missingId;
      }

      id = R.id.dg_by_pay_line_bottomB;
      Guideline dgByPayLineBottomB = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineBottomB == null) {
        break missingId;
      }

      id = R.id.dg_by_pay_line_type;
      Guideline dgByPayLineType = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineType == null) {
        break missingId;
      }

      id = R.id.dg_pay_body_layout;
      ConstraintLayout dgPayBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPayBodyLayout == null) {
        break missingId;
      }

      id = R.id.dg_pay_btn_cancel_tv;
      TextView dgPayBtnCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dgPayBtnCancelTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogByPayBinding((ConstraintLayout) rootView, actPlanDisplayT7RadioGroup,
          actPlanDisplayT7RbWx, actPlanDisplayT7RbZfb, actPlanDisplayT9LeftLayout,
          actPlanDisplayT9OriginPriceTv, actPlanDisplayT9PayLayout, actPlanDisplayT9TargetPriceTv,
          dgByPayLineBottomA, dgByPayLineBottomB, dgByPayLineType, dgPayBodyLayout,
          dgPayBtnCancelTv);
    }
    // getResourceName turns the recorded numeric id into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
