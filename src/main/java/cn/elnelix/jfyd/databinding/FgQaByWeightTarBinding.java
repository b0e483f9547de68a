/*
 * Binds twenty-one views of the fg_qa_by_weight_tar layout to final, non-null fields, resolved
 * once so callers never repeat ID lookups. Many of its ID names match those in
 * FgQaByWeightCurBinding, because R.id values are shared across the app. Its bind checks a
 * different list, though: it has no unit checkbox and no weight-cur-ip image, and it adds the
 * old-left, old-right and recommend-tips text views. Both inflate methods inflate the layout and
 * hand the tree to bind. bind checks each ID in a fixed order and throws on the first one it
 * cannot find.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FgQaByWeightTarBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's root tag must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once from bind's lookups and is never null afterwards. bind
   * throws instead of constructing when any view is absent.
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

  @NonNull
  public final TextView actQaWeightCurUnitTv;

  /**
   * This field and the next two belong to this layout's bind list but not to the weight-cur one.
   * They sit between the unit text and the age text in lookup order, which decides which ID is
   * reported when several are missing.
   */
  @NonNull
  public final TextView actQaWeightOldLeftTv;

  @NonNull
  public final TextView actQaWeightOldRightTv;

  @NonNull
  public final TextView actQaWeightRecommendTipsTv;

  @NonNull
  public final TextView qaByGeAgeTv;

  @NonNull
  public final ConstraintLayout qaByGeBodyLayout;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  @NonNull
  public final Guideline qaByGeGuideLineForTitle;

  /**
   * Declared as ImageView, so the view under this ID must be an ImageView or a subclass. Anything
   * else makes bind fail with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageView qaByGeTitleTv;

  @NonNull
  public final Guideline qaByWaGuideLineForRulerTop;

  @NonNull
  public final HorizontalRuleView qaByWaWeightRulerView;

  /**
   * Private constructor, only reached from bind after all twenty-one lookups have returned views.
   * It stores the references and does nothing else.
   */
  private FgQaByWeightTarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actQaWeightCurBmiCardLayout,
      @NonNull TextView actQaWeightCurBmiTipsTv, @NonNull TextView actQaWeightCurBmiTitleTv,
      @NonNull TextView actQaWeightCurBmiValueTv,
      @NonNull RoundLinearLayout actQaWeightCurColorBlockLayout,
      @NonNull Guideline actQaWeightCurGuideLinePb, @NonNull ImageView actQaWeightCurPbBarIv,
      @NonNull ConstraintLayout actQaWeightCurRulerLayout,
      @NonNull LinearLayout actQaWeightCurRulerNumLayout, @NonNull ImageView actQaWeightCurTzIv,
      @NonNull TextView actQaWeightCurUnitTv, @NonNull TextView actQaWeightOldLeftTv,
      @NonNull TextView actQaWeightOldRightTv, @NonNull TextView actQaWeightRecommendTipsTv,
      @NonNull TextView qaByGeAgeTv, @NonNull ConstraintLayout qaByGeBodyLayout,
      @NonNull LinearLayout qaByGeDescLayout, @NonNull Guideline qaByGeGuideLineForTitle,
      @NonNull ImageView qaByGeTitleTv, @NonNull Guideline qaByWaGuideLineForRulerTop,
      @NonNull HorizontalRuleView qaByWaWeightRulerView) {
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
    this.actQaWeightCurUnitTv = actQaWeightCurUnitTv;
    this.actQaWeightOldLeftTv = actQaWeightOldLeftTv;
    this.actQaWeightOldRightTv = actQaWeightOldRightTv;
    this.actQaWeightRecommendTipsTv = actQaWeightRecommendTipsTv;
    this.qaByGeAgeTv = qaByGeAgeTv;
    this.qaByGeBodyLayout = qaByGeBodyLayout;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeGuideLineForTitle = qaByGeGuideLineForTitle;
    this.qaByGeTitleTv = qaByGeTitleTv;
    this.qaByWaGuideLineForRulerTop = qaByWaGuideLineForRulerTop;
    this.qaByWaWeightRulerView = qaByWaWeightRulerView;
  }

  /**
   * Hands back the root stored at construction, the same instance each time, typed to match bind's
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater cannot build layout parameters and ignores the root
   * tag's layout_ attributes. The root comes back detached.
   */
  @NonNull
  public static FgQaByWeightTarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaByWeightTarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater generate the root's layout parameters. Keeping
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.fg_qa_by_weight_tar, parent, false);
    // Attaching happens here rather than inside the inflater. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new tree, so any layout error surfaces at inflation time instead of at
    // first field use.
    return bind(root);
  }

  /**
   * Walks the twenty-one IDs in field order, stopping at the first that is absent. Example: if
   * act_qa_weight_recommend_tips_tv were missing, thirteen lookups succeed, the fourteenth returns
   * null, and the thrown message names that ID. The seven later IDs are not checked.
   */
  @NonNull
  public static FgQaByWeightTarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break anywhere inside this block jumps past the return to the error path, with id left at
    // the failed lookup. Normal completion always exits through the return at the block's end.
    missingId: {
      id = R.id.act_qa_weight_cur_bmi_card_layout;
      // findChildViewById looks only at rootView's children and their subtrees, not rootView
      // itself, and returns null when no view matches. If rootView is not a ViewGroup, this first
      // lookup already fails.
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

      id = R.id.act_qa_weight_cur_unit_tv;
      TextView actQaWeightCurUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightCurUnitTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_old_left_tv;
      TextView actQaWeightOldLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightOldLeftTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_old_right_tv;
      TextView actQaWeightOldRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightOldRightTv == null) {
        break missingId;
      }

      id = R.id.act_qa_weight_recommend_tips_tv;
      TextView actQaWeightRecommendTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actQaWeightRecommendTipsTv == null) {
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

      id = R.id.qa_by_wa_weight_ruler_view;
      HorizontalRuleView qaByWaWeightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (qaByWaWeightRulerView == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a ConstraintLayout survives every lookup and fails only
      // at this cast, with ClassCastException.
      return new FgQaByWeightTarBinding((ConstraintLayout) rootView, actQaWeightCurBmiCardLayout,
          actQaWeightCurBmiTipsTv, actQaWeightCurBmiTitleTv, actQaWeightCurBmiValueTv,
          actQaWeightCurColorBlockLayout, actQaWeightCurGuideLinePb, actQaWeightCurPbBarIv,
          actQaWeightCurRulerLayout, actQaWeightCurRulerNumLayout, actQaWeightCurTzIv,
          actQaWeightCurUnitTv, actQaWeightOldLeftTv, actQaWeightOldRightTv,
          actQaWeightRecommendTipsTv, qaByGeAgeTv, qaByGeBodyLayout, qaByGeDescLayout,
          qaByGeGuideLineForTitle, qaByGeTitleTv, qaByWaGuideLineForRulerTop,
          qaByWaWeightRulerView);
    }
    // Only reached by a break. getResourceName converts the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before any instance exists, so a failed bind leaves nothing partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
