/*
 * Ties the twenty views of the fg_qa_by_weight_cur layout to typed, non-null fields, so callers
 * reach them without repeating ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated tree straight to
 * bind. bind resolves the IDs in a fixed order and builds the object only when every one is found.
 * The first ID that cannot be found aborts the binding with an exception naming it. All fields are
 * final, so each keeps the view found at bind time.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;

import com.csdn.roundview.RoundLinearLayout;

public final class FgQaByWeightCurBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled once by bind with a descendant of the root. None can be
   * null, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout actQaWeightCurBmiCardLayout;

  @NonNull
  public final TextView actQaWeightCurBmiTipsTv;

  @NonNull
  public final TextView actQaWeightCurBmiTitleTv;

  @NonNull
  public final TextView actQaWeightCurBmiValueTv;

  @NonNull
  public final RoundLinearLayout actQaWeightCurColorBlockLayout;

  @NonNull
  public final Guideline actQaWeightCurGuideLinePb;

  @NonNull
  public final ImageView actQaWeightCurPbBarIv;

  @NonNull
  public final ConstraintLayout actQaWeightCurRulerLayout;

  @NonNull
  public final LinearLayout actQaWeightCurRulerNumLayout;

  @NonNull
  public final ImageView actQaWeightCurTzIv;

  /**
   * Typed CheckBox, so the view under this ID must be a CheckBox or a subclass. If it is not, bind
   * fails with a ClassCastException when it assigns the lookup result, rather than getting a null.
   */
  @NonNull
  public final CheckBox actQaWeightCurUnitCb;

  @NonNull
  public final TextView actQaWeightCurUnitTv;

  @NonNull
  public final TextView qaByGeAgeTv;

  @NonNull
  public final ConstraintLayout qaByGeBodyLayout;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  @NonNull
  public final Guideline qaByGeGuideLineForTitle;

  /**
   * Declared as ImageView, so the layout must place an ImageView, or a subclass, under this ID for
   * bind to succeed.
   */
  @NonNull
  public final ImageView qaByGeTitleTv;

  @NonNull
  public final Guideline qaByWaGuideLineForRulerTop;

  @NonNull
  public final ImageView qaByWaWeightCurIpIv;

  @NonNull
  public final HorizontalRuleView qaByWaWeightRulerView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores references.
   */
  private FgQaByWeightCurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actQaWeightCurBmiCardLayout,
      @NonNull TextView actQaWeightCurBmiTipsTv, @NonNull TextView actQaWeightCurBmiTitleTv,
      @NonNull TextView actQaWeightCurBmiValueTv,
      @NonNull RoundLinearLayout actQaWeightCurColorBlockLayout,
      @NonNull Guideline actQaWeightCurGuideLinePb, @NonNull ImageView actQaWeightCurPbBarIv,
      @NonNull ConstraintLayout actQaWeightCurRulerLayout,
      @NonNull LinearLayout actQaWeightCurRulerNumLayout, @NonNull ImageView actQaWeightCurTzIv,
      @NonNull CheckBox actQaWeightCurUnitCb, @NonNull TextView actQaWeightCurUnitTv,
      @NonNull TextView qaByGeAgeTv, @NonNull ConstraintLayout qaByGeBodyLayout,
      @NonNull LinearLayout qaByGeDescLayout, @NonNull Guideline qaByGeGuideLineForTitle,
      @NonNull ImageView qaByGeTitleTv, @NonNull Guideline qaByWaGuideLineForRulerTop,
      @NonNull ImageView qaByWaWeightCurIpIv, @NonNull HorizontalRuleView qaByWaWeightRulerView) {
    this.rootView = rootView;
    this.actQaWeightCurBmiCardLayout = actQaWeightCurBmiCardLayout;
    this.actQaWeightCurBmiTipsTv = actQaWeightCurBmiTipsTv;
    this.actQaWeightCurBmiTitleTv = actQaWeightCurBmiTitleTv;
    this.actQaWeightCurBmiValueTv = actQaWeightCurBmiValueTv;
    this.actQaWeightCurColorBlockLayout = actQaWeightCurColorBlockLayout;
    this.actQaWeightCurGuideLinePb = actQaWeightCurGuideLinePb;
    this.actQaWeightCurPbBarIv = actQaWeightCurPbBarIv;
    this.actQaWeightCurRulerLayout = actQaWeightCurRulerLayout;
    this.actQaWeightCurRulerNumLayout = actQaWeightCurRulerNumLayout;
    this.actQaWeightCurTzIv = actQaWeightCurTzIv;
    this.actQaWeightCurUnitCb = actQaWeightCurUnitCb;
    this.actQaWeightCurUnitTv = actQaWeightCurUnitTv;
    this.qaByGeAgeTv = qaByGeAgeTv;
    this.qaByGeBodyLayout = qaByGeBodyLayout;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeGuideLineForTitle = qaByGeGuideLineForTitle;
    this.qaByGeTitleTv = qaByGeTitleTv;
    this.qaByWaGuideLineForRulerTop = qaByWaGuideLineForRulerTop;
    this.qaByWaWeightCurIpIv = qaByWaWeightCurIpIv;
    this.qaByWaWeightRulerView = qaByWaWeightRulerView;
  }

  /**
   * Returns the stored root on each call, typed as ConstraintLayout to match the cast done in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so layout_
   * attributes on the root tag are ignored and the returned root is detached.
   */
  @NonNull
  public static FgQaByWeightCurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaByWeightCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are generated from it. attachToRoot
    // false stops the inflater from adding the view and makes it return the inflated root rather
    // than the parent, so getRoot gives the layout's own top view.
    View root = inflater.inflate(R.layout.fg_qa_by_weight_cur, parent, false);
    // With attachToParent true, a null parent reaches addView and throws NullPointerException, so
    // a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a freshly inflated layout passes the same checks as
    // a tree bound later by a caller.
    return bind(root);
  }

  /**
   * Looks up each ID among rootView's descendants in field order, then builds the binding in one
   * constructor call. Example: if act_qa_weight_cur_unit_cb were absent, ten lookups succeed, the
   * eleventh returns null, and the exception names that ID. The nine lookups after it are never
   * tried.
   */
  @NonNull
  public static FgQaByWeightCurBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labelled block serves as a jump target. Any break skips the constructor call and lands
    // on the error path with id still holding the ID that failed. Control never falls out of the
    // block's end, because the block ends in a return.
    missingId: {
      id = R.id.act_qa_weight_cur_bmi_card_layout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. A rootView that is not a ViewGroup
      // therefore fails at this first lookup.
      ConstraintLayout actQaWeightCurBmiCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurBmiCardLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_bmi_tips_tv;
      TextView actQaWeightCurBmiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurBmiTipsTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_bmi_title_tv;
      TextView actQaWeightCurBmiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurBmiTitleTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_bmi_value_tv;
      TextView actQaWeightCurBmiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurBmiValueTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_color_block_layout;
      RoundLinearLayout actQaWeightCurColorBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurColorBlockLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_guide_line_pb;
      Guideline actQaWeightCurGuideLinePb = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurGuideLinePb == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_pb_bar_iv;
      ImageView actQaWeightCurPbBarIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurPbBarIv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_ruler_layout;
      ConstraintLayout actQaWeightCurRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurRulerLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_ruler_num_layout;
      LinearLayout actQaWeightCurRulerNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurRulerNumLayout == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_tz_iv;
      ImageView actQaWeightCurTzIv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurTzIv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_unit_cb;
      CheckBox actQaWeightCurUnitCb = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurUnitCb == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_cur_unit_tv;
      TextView actQaWeightCurUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurUnitTv == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_age_tv;
      TextView qaByGeAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeAgeTv == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_body_layout;
      ConstraintLayout qaByGeBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeBodyLayout == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_desc_layout;
      LinearLayout qaByGeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeDescLayout == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_guide_line_for_title;
      Guideline qaByGeGuideLineForTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeGuideLineForTitle == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_title_tv;
      ImageView qaByGeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeTitleTv == null) {
        break missingId;
      }

      id = R.id.qa_by_wa_guide_line_for_ruler_top;
      Guideline qaByWaGuideLineForRulerTop = ViewBindings.findChildViewById(rootView, id);
      if (qaByWaGuideLineForRulerTop == null) {
        break missingId;
      }

      id = R.id.qa_by_wa_weight_cur_ip_iv;
      ImageView qaByWaWeightCurIpIv = ViewBindings.findChildViewById(rootView, id);
      if (qaByWaWeightCurIpIv == null) {
        break missingId;
      }

      id = R.id.qa_by_wa_weight_ruler_view;
      HorizontalRuleView qaByWaWeightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (qaByWaWeightRulerView == null) {
        break missingId;
      }

      // The cast is unchecked until here. A root that is a ViewGroup but not a ConstraintLayout
      // passes every lookup and then fails on this line with ClassCastException.
      return new FgQaByWeightCurBinding((ConstraintLayout) rootView, actQaWeightCurBmiCardLayout,
          actQaWeightCurBmiTipsTv, actQaWeightCurBmiTitleTv, actQaWeightCurBmiValueTv,
          actQaWeightCurColorBlockLayout, actQaWeightCurGuideLinePb, actQaWeightCurPbBarIv,
          actQaWeightCurRulerLayout, actQaWeightCurRulerNumLayout, actQaWeightCurTzIv,
          actQaWeightCurUnitCb, actQaWeightCurUnitTv, qaByGeAgeTv, qaByGeBodyLayout,
          qaByGeDescLayout, qaByGeGuideLineForTitle, qaByGeTitleTv, qaByWaGuideLineForRulerTop,
          qaByWaWeightCurIpIv, qaByWaWeightRulerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message points at the exact layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a caller never receives a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
