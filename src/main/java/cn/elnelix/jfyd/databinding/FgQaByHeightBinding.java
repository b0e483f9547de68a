/*
 * Binds the fg_qa_by_height layout to typed fields: inflate builds the tree, and bind resolves 14
 * child views by ID and hands them with the root to the private constructor. The last four IDs
 * (qa_by_ge_body_layout, qa_by_ge_desc_layout, qa_by_ge_guide_line_for_title, qa_by_ge_title_tv)
 * are the same ones FgQaByHabitBinding resolves, so both layouts must define them. If any lookup
 * finds nothing, bind stops there and throws a NullPointerException naming that ID, so no object
 * is ever built with a missing view.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerViewV2;
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundView;

public final class FgQaByHeightBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is bound like the rest, and its absence
   * aborts bind as well.
   */
  @NonNull
  public final Guideline actJetpackCursorGuideLine;

  @NonNull
  public final ImageView actJetpackCursorIv;

  @NonNull
  public final ConstraintLayout actJetpackCursorLayout;

  /**
   * RoundView and RoundRelativeLayout come from the roundview library and are exposed with those
   * types, so callers can use their own methods without casting.
   */
  @NonNull
  public final RoundView actJetpackCursorLine;

  @NonNull
  public final LinearLayout actJetpackCursorTopLayout;

  @NonNull
  public final TextView actJetpackCursorTv;

  /**
   * The layout must declare these two project widget classes, or subclasses of them, at these IDs;
   * a plain view there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final MyHeightRulerViewV2 actJetpackRuleView;

  @NonNull
  public final MyHeightScrollView actJetpackScrollView;

  @NonNull
  public final RelativeLayout actSetHeightBodyLayout;

  @NonNull
  public final RoundRelativeLayout actSetHeightBodyParentLayout;

  @NonNull
  public final ConstraintLayout qaByGeBodyLayout;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  @NonNull
  public final Guideline qaByGeGuideLineForTitle;

  @NonNull
  public final ImageView qaByGeTitleTv;

  /**
   * Private so that objects come only from bind, which passes every argument non-null.
   */
  private FgQaByHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actJetpackCursorGuideLine, @NonNull ImageView actJetpackCursorIv,
      @NonNull ConstraintLayout actJetpackCursorLayout, @NonNull RoundView actJetpackCursorLine,
      @NonNull LinearLayout actJetpackCursorTopLayout, @NonNull TextView actJetpackCursorTv,
      @NonNull MyHeightRulerViewV2 actJetpackRuleView, @NonNull MyHeightScrollView actJetpackScrollView,
      @NonNull RelativeLayout actSetHeightBodyLayout,
      @NonNull RoundRelativeLayout actSetHeightBodyParentLayout,
      @NonNull ConstraintLayout qaByGeBodyLayout, @NonNull LinearLayout qaByGeDescLayout,
      @NonNull Guideline qaByGeGuideLineForTitle, @NonNull ImageView qaByGeTitleTv) {
    this.rootView = rootView;
    this.actJetpackCursorGuideLine = actJetpackCursorGuideLine;
    this.actJetpackCursorIv = actJetpackCursorIv;
    this.actJetpackCursorLayout = actJetpackCursorLayout;
    this.actJetpackCursorLine = actJetpackCursorLine;
    this.actJetpackCursorTopLayout = actJetpackCursorTopLayout;
    this.actJetpackCursorTv = actJetpackCursorTv;
    this.actJetpackRuleView = actJetpackRuleView;
    this.actJetpackScrollView = actJetpackScrollView;
    this.actSetHeightBodyLayout = actSetHeightBodyLayout;
    this.actSetHeightBodyParentLayout = actSetHeightBodyParentLayout;
    this.qaByGeBodyLayout = qaByGeBodyLayout;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeGuideLineForTitle = qaByGeGuideLineForTitle;
    this.qaByGeTitleTv = qaByGeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgQaByHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaByHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back; the parent, if
    // any, still gives layout params.
    View root = inflater.inflate(R.layout.fg_qa_by_height, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgQaByHeightBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID is still known after a break.
    int id;
    // Views are looked up one by one in this order; the first null breaks out, leaving id set to
    // the ID that failed.
    missingId: {
      id = R.id.act_jetpack_cursor_guide_line;
      Guideline actJetpackCursorGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorGuideLine == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_iv;
      ImageView actJetpackCursorIv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorIv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_layout;
      ConstraintLayout actJetpackCursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLayout == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_line;
      RoundView actJetpackCursorLine = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLine == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_top_layout;
      LinearLayout actJetpackCursorTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorTopLayout == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_tv;
      TextView actJetpackCursorTv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorTv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view;
      MyHeightRulerViewV2 actJetpackRuleView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleView == null) {
        break missingId;
      }

      // Example: if the first seven views exist but act_jetpack_scroll_view does not, the break
      // leaves id as R.id.act_jetpack_scroll_view, and that resource name ends the exception
      // message.
      id = R.id.act_jetpack_scroll_view;
      MyHeightScrollView actJetpackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackScrollView == null) {
        break missingId;
      }

      id = R.id.act_set_height_body_layout;
      RelativeLayout actSetHeightBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetHeightBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_set_height_body_parent_layout;
      RoundRelativeLayout actSetHeightBodyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetHeightBodyParentLayout == null) {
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

      // Reached only after all 14 lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FgQaByHeightBinding((ConstraintLayout) rootView, actJetpackCursorGuideLine,
          actJetpackCursorIv, actJetpackCursorLayout, actJetpackCursorLine,
          actJetpackCursorTopLayout, actJetpackCursorTv, actJetpackRuleView, actJetpackScrollView,
          actSetHeightBodyLayout, actSetHeightBodyParentLayout, qaByGeBodyLayout, qaByGeDescLayout,
          qaByGeGuideLineForTitle, qaByGeTitleTv);
    }
    // Converts the stored int ID to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
