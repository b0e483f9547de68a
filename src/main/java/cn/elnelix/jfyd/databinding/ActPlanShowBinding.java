/*
 * Holds typed references to the views of the act_plan_show layout, so callers can reach them
 * without their own findViewById calls. A caller either passes a LayoutInflater to inflate, which
 * builds the layout and hands its root to bind, or passes an already built root straight to bind.
 * bind looks up each required child id under the root in a fixed order. Once all are found, it
 * passes them to the private constructor, which stores each one in a public final field. If any
 * lookup fails, no binding is returned; instead a NullPointerException naming the first missing id
 * is thrown.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.StrokeTextView;
import cn.elnelix.jfyd.widget.dm.DanmuLayout;

import com.csdn.roundview.RoundLinearLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, so getRoot returns the view a caller attaches, for example with
 * setContentView, and every other field points at a view inside that root. The class only keeps
 * references and sets no text, listener, adapter or visibility, so all view setup happens in the
 * code that holds the binding.
 */
public final class ActPlanShowBinding implements ViewBinding {
  /**
   * The root of the inflated tree, cast to ConstraintLayout in bind; kept private and reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, assigned once in the constructor and never null afterwards,
   * because bind refuses to construct the binding until each lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayChildLayout;

  @NonNull
  public final View actPlanDisplayStatusBarView;

  /**
   * TextView fields such as this one accept any TextView subclass in the layout, since the cast in
   * bind checks only that the view is a TextView.
   */
  @NonNull
  public final TextView actPlanShowBmiCurNumTv;

  /**
   * StrokeTextView is a project widget from cn.elnelix.jfyd.widget; the view under this id must be
   * an instance of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StrokeTextView actPlanShowBmiCurTipsTv;

  @NonNull
  public final TextView actPlanShowBmiTarNumTv;

  @NonNull
  public final StrokeTextView actPlanShowBmiTarTipsTv;

  @NonNull
  public final ConstraintLayout actPlanShowBodyLayout;

  @NonNull
  public final ConstraintLayout actPlanShowBtnOkLayout;

  @NonNull
  public final TextView actPlanShowBtnOkTv;

  /**
   * Declared as ImageView, so the layout may use any ImageView subclass under this id; no click
   * handling is attached by this class.
   */
  @NonNull
  public final ImageView actPlanShowCloseIv;

  @NonNull
  public final ConstraintLayout actPlanShowHeaderLayout;

  @NonNull
  public final ConstraintLayout actPlanShowHotLayout;

  @NonNull
  public final TextView actPlanShowHotLeftDiffTv;

  @NonNull
  public final TextView actPlanShowHotRightDiffTv;

  /**
   * A GifImageView from the pl.droidsonroids.gif library rather than a plain ImageView, so the
   * layout must declare this id with that class or a subclass of it.
   */
  @NonNull
  public final GifImageView actPlanShowIpIv;

  @NonNull
  public final View actPlanShowLine1Vv;

  @NonNull
  public final View actPlanShowLine2Vv;

  /**
   * DanmuLayout is a project widget type; this binding only holds the reference and calls nothing
   * on it.
   */
  @NonNull
  public final DanmuLayout actPlanShowPartBDanMuLayoutA;

  @NonNull
  public final DanmuLayout actPlanShowPartBDanMuLayoutB;

  @NonNull
  public final ImageView actPlanShowPartBEffectIv;

  @NonNull
  public final LinearLayout actPlanShowPartBLayout;

  @NonNull
  public final ConstraintLayout actPlanShowPartCBgLayout;

  @NonNull
  public final View actPlanShowPartCBottomVv;

  @NonNull
  public final ConstraintLayout actPlanShowPartCLayout;

  @NonNull
  public final RoundLinearLayout actPlanShowPartCPlaceLayout;

  @NonNull
  public final TextView actPlanShowPartCTitle;

  @NonNull
  public final ConstraintLayout actPlanShowPartDC1Layout;

  @NonNull
  public final ImageView actPlanShowPartDCbIv1;

  @NonNull
  public final ImageView actPlanShowPartDCbIv2;

  @NonNull
  public final ImageView actPlanShowPartDCbIv3;

  @NonNull
  public final View actPlanShowPartDHotVv1;

  @NonNull
  public final View actPlanShowPartDHotVv2;

  @NonNull
  public final View actPlanShowPartDHotVv3;

  @NonNull
  public final ConstraintLayout actPlanShowPartDLayout;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView; the code using the
   * binding must set both before it can show items.
   */
  @NonNull
  public final RecyclerView actPlanShowPartDRv;

  @NonNull
  public final TextView actPlanShowPartDWeekTv1;

  @NonNull
  public final TextView actPlanShowPartDWeekTv2;

  @NonNull
  public final TextView actPlanShowPartDWeekTv3;

  /**
   * RoundLinearLayout comes from the com.csdn.roundview library; the layout must use that class
   * under this id for the cast in bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout actPlanShowRoundBorderLayout;

  /**
   * The lookups in bind also reach views nested inside this scroll view, so its contents are bound
   * as direct fields like everything else.
   */
  @NonNull
  public final NestedScrollView actPlanShowScrollView;

  @NonNull
  public final View actPlanShowShapeLeftBgVv;

  @NonNull
  public final View actPlanShowShapeRightBgVv;

  /**
   * Nothing here chooses which child the ViewFlipper shows or starts flipping; that is left to the
   * caller.
   */
  @NonNull
  public final ViewFlipper actPlanShowShapeViewFlipper;

  @NonNull
  public final LinearLayout actPlanShowStatusBarLayout;

  @NonNull
  public final ConstraintLayout actPlanShowTagLeftLayout;

  @NonNull
  public final ImageView actPlanShowTagLeftVv;

  @NonNull
  public final ImageView actPlanShowTagRightVv;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but they are real View subclasses with
   * ids, so bind must find them like any other view.
   */
  @NonNull
  public final Guideline actPlanShowTmpLineHor;

  @NonNull
  public final Guideline actPlanShowTmpLineVer;

  @NonNull
  public final ConstraintLayout actPlanShowTopIpLayout;

  @NonNull
  public final TextView actPlanShowWeightCurNumTv;

  @NonNull
  public final StrokeTextView actPlanShowWeightCurTipsTv;

  @NonNull
  public final TextView actPlanShowWeightTarNumTv;

  @NonNull
  public final StrokeTextView actPlanShowWeightTarTipsTv;

  /**
   * Private, so the only way to obtain a binding is through bind or the inflate overloads, which
   * ensure every argument has been found. The parameter order must match the argument order at the
   * return in bind; because many parameters share a type, a swapped pair would still compile and
   * wire fields to the wrong views.
   */
  private ActPlanShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayChildLayout,
      @NonNull View actPlanDisplayStatusBarView, @NonNull TextView actPlanShowBmiCurNumTv,
      @NonNull StrokeTextView actPlanShowBmiCurTipsTv,
      @NonNull TextView actPlanShowBmiTarNumTv, @NonNull StrokeTextView actPlanShowBmiTarTipsTv,
      @NonNull ConstraintLayout actPlanShowBodyLayout,
      @NonNull ConstraintLayout actPlanShowBtnOkLayout, @NonNull TextView actPlanShowBtnOkTv,
      @NonNull ImageView actPlanShowCloseIv, @NonNull ConstraintLayout actPlanShowHeaderLayout,
      @NonNull ConstraintLayout actPlanShowHotLayout, @NonNull TextView actPlanShowHotLeftDiffTv,
      @NonNull TextView actPlanShowHotRightDiffTv, @NonNull GifImageView actPlanShowIpIv,
      @NonNull View actPlanShowLine1Vv, @NonNull View actPlanShowLine2Vv,
      @NonNull DanmuLayout actPlanShowPartBDanMuLayoutA,
      @NonNull DanmuLayout actPlanShowPartBDanMuLayoutB,
      @NonNull ImageView actPlanShowPartBEffectIv, @NonNull LinearLayout actPlanShowPartBLayout,
      @NonNull ConstraintLayout actPlanShowPartCBgLayout,
      @NonNull View actPlanShowPartCBottomVv, @NonNull ConstraintLayout actPlanShowPartCLayout,
      @NonNull RoundLinearLayout actPlanShowPartCPlaceLayout,
      @NonNull TextView actPlanShowPartCTitle,
      @NonNull ConstraintLayout actPlanShowPartDC1Layout,
      @NonNull ImageView actPlanShowPartDCbIv1, @NonNull ImageView actPlanShowPartDCbIv2,
      @NonNull ImageView actPlanShowPartDCbIv3, @NonNull View actPlanShowPartDHotVv1,
      @NonNull View actPlanShowPartDHotVv2, @NonNull View actPlanShowPartDHotVv3,
      @NonNull ConstraintLayout actPlanShowPartDLayout, @NonNull RecyclerView actPlanShowPartDRv,
      @NonNull TextView actPlanShowPartDWeekTv1, @NonNull TextView actPlanShowPartDWeekTv2,
      @NonNull TextView actPlanShowPartDWeekTv3,
      @NonNull RoundLinearLayout actPlanShowRoundBorderLayout,
      @NonNull NestedScrollView actPlanShowScrollView, @NonNull View actPlanShowShapeLeftBgVv,
      @NonNull View actPlanShowShapeRightBgVv,
      @NonNull ViewFlipper actPlanShowShapeViewFlipper,
      @NonNull LinearLayout actPlanShowStatusBarLayout,
      @NonNull ConstraintLayout actPlanShowTagLeftLayout, @NonNull ImageView actPlanShowTagLeftVv,
      @NonNull ImageView actPlanShowTagRightVv, @NonNull Guideline actPlanShowTmpLineHor,
      @NonNull Guideline actPlanShowTmpLineVer,
      @NonNull ConstraintLayout actPlanShowTopIpLayout,
      @NonNull TextView actPlanShowWeightCurNumTv,
      @NonNull StrokeTextView actPlanShowWeightCurTipsTv,
      @NonNull TextView actPlanShowWeightTarNumTv,
      @NonNull StrokeTextView actPlanShowWeightTarTipsTv) {
    // Plain field assignments with no checks of their own; the non-null guarantee comes entirely
    // from bind.
    this.rootView = rootView;
    this.actPlanDisplayChildLayout = actPlanDisplayChildLayout;
    this.actPlanDisplayStatusBarView = actPlanDisplayStatusBarView;
    this.actPlanShowBmiCurNumTv = actPlanShowBmiCurNumTv;
    this.actPlanShowBmiCurTipsTv = actPlanShowBmiCurTipsTv;
    this.actPlanShowBmiTarNumTv = actPlanShowBmiTarNumTv;
    this.actPlanShowBmiTarTipsTv = actPlanShowBmiTarTipsTv;
    this.actPlanShowBodyLayout = actPlanShowBodyLayout;
    this.actPlanShowBtnOkLayout = actPlanShowBtnOkLayout;
    this.actPlanShowBtnOkTv = actPlanShowBtnOkTv;
    this.actPlanShowCloseIv = actPlanShowCloseIv;
    this.actPlanShowHeaderLayout = actPlanShowHeaderLayout;
    this.actPlanShowHotLayout = actPlanShowHotLayout;
    this.actPlanShowHotLeftDiffTv = actPlanShowHotLeftDiffTv;
    this.actPlanShowHotRightDiffTv = actPlanShowHotRightDiffTv;
    this.actPlanShowIpIv = actPlanShowIpIv;
    this.actPlanShowLine1Vv = actPlanShowLine1Vv;
    this.actPlanShowLine2Vv = actPlanShowLine2Vv;
    this.actPlanShowPartBDanMuLayoutA = actPlanShowPartBDanMuLayoutA;
    this.actPlanShowPartBDanMuLayoutB = actPlanShowPartBDanMuLayoutB;
    this.actPlanShowPartBEffectIv = actPlanShowPartBEffectIv;
    this.actPlanShowPartBLayout = actPlanShowPartBLayout;
    this.actPlanShowPartCBgLayout = actPlanShowPartCBgLayout;
    this.actPlanShowPartCBottomVv = actPlanShowPartCBottomVv;
    this.actPlanShowPartCLayout = actPlanShowPartCLayout;
    this.actPlanShowPartCPlaceLayout = actPlanShowPartCPlaceLayout;
    this.actPlanShowPartCTitle = actPlanShowPartCTitle;
    this.actPlanShowPartDC1Layout = actPlanShowPartDC1Layout;
    this.actPlanShowPartDCbIv1 = actPlanShowPartDCbIv1;
    this.actPlanShowPartDCbIv2 = actPlanShowPartDCbIv2;
    this.actPlanShowPartDCbIv3 = actPlanShowPartDCbIv3;
    this.actPlanShowPartDHotVv1 = actPlanShowPartDHotVv1;
    this.actPlanShowPartDHotVv2 = actPlanShowPartDHotVv2;
    this.actPlanShowPartDHotVv3 = actPlanShowPartDHotVv3;
    this.actPlanShowPartDLayout = actPlanShowPartDLayout;
    this.actPlanShowPartDRv = actPlanShowPartDRv;
    this.actPlanShowPartDWeekTv1 = actPlanShowPartDWeekTv1;
    this.actPlanShowPartDWeekTv2 = actPlanShowPartDWeekTv2;
    this.actPlanShowPartDWeekTv3 = actPlanShowPartDWeekTv3;
    this.actPlanShowRoundBorderLayout = actPlanShowRoundBorderLayout;
    this.actPlanShowScrollView = actPlanShowScrollView;
    this.actPlanShowShapeLeftBgVv = actPlanShowShapeLeftBgVv;
    this.actPlanShowShapeRightBgVv = actPlanShowShapeRightBgVv;
    this.actPlanShowShapeViewFlipper = actPlanShowShapeViewFlipper;
    this.actPlanShowStatusBarLayout = actPlanShowStatusBarLayout;
    this.actPlanShowTagLeftLayout = actPlanShowTagLeftLayout;
    this.actPlanShowTagLeftVv = actPlanShowTagLeftVv;
    this.actPlanShowTagRightVv = actPlanShowTagRightVv;
    this.actPlanShowTmpLineHor = actPlanShowTmpLineHor;
    this.actPlanShowTmpLineVer = actPlanShowTmpLineVer;
    this.actPlanShowTopIpLayout = actPlanShowTopIpLayout;
    this.actPlanShowWeightCurNumTv = actPlanShowWeightCurNumTv;
    this.actPlanShowWeightCurTipsTv = actPlanShowWeightCurTipsTv;
    this.actPlanShowWeightTarNumTv = actPlanShowWeightTarNumTv;
    this.actPlanShowWeightTarTipsTv = actPlanShowWeightTarTipsTv;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns ConstraintLayout, so callers get the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known; with no parent, the layout_ attributes on
   * the root have no parent to supply them, and the root is not attached anywhere.
   */
  @NonNull
  public static ActPlanShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent away from
    // the addView call in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout under an optional parent and returns its binding; passing attachToParent
   * true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActPlanShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // parameters for the root, and attaching is done by hand below so it happens exactly once.
    View root = inflater.inflate(R.layout.act_plan_show, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all id checks, so inflate fails in the same way bind does when the layout
    // lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the act_plan_show layout, including one inflated by other
   * code. The root itself must be a ConstraintLayout, or the cast at the return throws a
   * ClassCastException.
   */
  @NonNull
  public static ActPlanShowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single failure exit: any break skips the return and lands at the
    // exception below, with id still holding the id that failed. For example, if every lookup
    // before act_plan_show_close_iv succeeds and that one returns null, the break leaves id equal
    // to R.id.act_plan_show_close_iv and the later lookups never run.
    missingId: {
      // id is reassigned before each lookup; this ordering is what lets the exception report the
      // exact view that was missing.
      id = R.id.act_plan_display_child_layout;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of the wrong class under this id throws ClassCastException here rather
      // than yielding null.
      ConstraintLayout actPlanDisplayChildLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from the tree under rootView. That ends binding at
      // the first such id, and later ids are not checked, so only one missing view is reported per
      // attempt.
      if (actPlanDisplayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_status_bar_view;
      View actPlanDisplayStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayStatusBarView == null) {
        break missingId;
      }

      id = R.id.act_plan_show_bmi_cur_num_tv;
      TextView actPlanShowBmiCurNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBmiCurNumTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_bmi_cur_tips_tv;
      StrokeTextView actPlanShowBmiCurTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBmiCurTipsTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_bmi_tar_num_tv;
      TextView actPlanShowBmiTarNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBmiTarNumTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_bmi_tar_tips_tv;
      StrokeTextView actPlanShowBmiTarTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBmiTarTipsTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_body_layout;
      ConstraintLayout actPlanShowBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_btn_ok_layout;
      ConstraintLayout actPlanShowBtnOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBtnOkLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_btn_ok_tv;
      TextView actPlanShowBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowBtnOkTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_close_iv;
      ImageView actPlanShowCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowCloseIv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_header_layout;
      ConstraintLayout actPlanShowHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_hot_layout;
      ConstraintLayout actPlanShowHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowHotLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_hot_left_diff_tv;
      TextView actPlanShowHotLeftDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowHotLeftDiffTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_hot_right_diff_tv;
      TextView actPlanShowHotRightDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowHotRightDiffTv == null) {
        break missingId;
      }

      // The cast to GifImageView happens on this assignment, so a layout that declares this id as
      // a plain ImageView fails with ClassCastException rather than with the missing-view
      // exception.
      id = R.id.act_plan_show_ip_iv;
      GifImageView actPlanShowIpIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowIpIv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_line1_vv;
      View actPlanShowLine1Vv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowLine1Vv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_line2_vv;
      View actPlanShowLine2Vv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowLine2Vv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_b_danMuLayoutA;
      DanmuLayout actPlanShowPartBDanMuLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartBDanMuLayoutA == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_b_danMuLayoutB;
      DanmuLayout actPlanShowPartBDanMuLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartBDanMuLayoutB == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_b_effect_iv;
      ImageView actPlanShowPartBEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartBEffectIv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_b_layout;
      LinearLayout actPlanShowPartBLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartBLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_c_bg_layout;
      ConstraintLayout actPlanShowPartCBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartCBgLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_c_bottom_vv;
      View actPlanShowPartCBottomVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartCBottomVv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_c_layout;
      ConstraintLayout actPlanShowPartCLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartCLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_c_place_layout;
      RoundLinearLayout actPlanShowPartCPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartCPlaceLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_c_title;
      TextView actPlanShowPartCTitle = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartCTitle == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_c1_layout;
      ConstraintLayout actPlanShowPartDC1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDC1Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_cb_iv_1;
      ImageView actPlanShowPartDCbIv1 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDCbIv1 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_cb_iv_2;
      ImageView actPlanShowPartDCbIv2 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDCbIv2 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_cb_iv_3;
      ImageView actPlanShowPartDCbIv3 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDCbIv3 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_hot_vv_1;
      View actPlanShowPartDHotVv1 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDHotVv1 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_hot_vv_2;
      View actPlanShowPartDHotVv2 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDHotVv2 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_hot_vv_3;
      View actPlanShowPartDHotVv3 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDHotVv3 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_layout;
      ConstraintLayout actPlanShowPartDLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDLayout == null) {
        break missingId;
      }

      // Only existence and type are checked for the RecyclerView; no adapter or layout manager is
      // set.
      id = R.id.act_plan_show_part_d_rv;
      RecyclerView actPlanShowPartDRv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDRv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_week_tv_1;
      TextView actPlanShowPartDWeekTv1 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDWeekTv1 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_week_tv_2;
      TextView actPlanShowPartDWeekTv2 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDWeekTv2 == null) {
        break missingId;
      }

      id = R.id.act_plan_show_part_d_week_tv_3;
      TextView actPlanShowPartDWeekTv3 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowPartDWeekTv3 == null) {
        break missingId;
      }

      // The remaining checks follow the same pattern; each must pass for the binding to exist,
      // whether or not other code ever reads the matching field.
      id = R.id.act_plan_show_roundBorderLayout;
      RoundLinearLayout actPlanShowRoundBorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowRoundBorderLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_scrollView;
      NestedScrollView actPlanShowScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowScrollView == null) {
        break missingId;
      }

      id = R.id.act_plan_show_shape_left_bg_vv;
      View actPlanShowShapeLeftBgVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowShapeLeftBgVv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_shape_right_bg_vv;
      View actPlanShowShapeRightBgVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowShapeRightBgVv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_shape_viewFlipper;
      ViewFlipper actPlanShowShapeViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowShapeViewFlipper == null) {
        break missingId;
      }

      id = R.id.act_plan_show_status_bar_layout;
      LinearLayout actPlanShowStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_tag_left_layout;
      ConstraintLayout actPlanShowTagLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTagLeftLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_tag_left_vv;
      ImageView actPlanShowTagLeftVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTagLeftVv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_tag_right_vv;
      ImageView actPlanShowTagRightVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTagRightVv == null) {
        break missingId;
      }

      // Guidelines get the same check as visible views, so a layout that drops one breaks binding
      // just as removing a text view would.
      id = R.id.act_plan_show_tmp_line_hor;
      Guideline actPlanShowTmpLineHor = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTmpLineHor == null) {
        break missingId;
      }

      id = R.id.act_plan_show_tmp_line_ver;
      Guideline actPlanShowTmpLineVer = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTmpLineVer == null) {
        break missingId;
      }

      id = R.id.act_plan_show_top_ip_layout;
      ConstraintLayout actPlanShowTopIpLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowTopIpLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_show_weight_cur_num_tv;
      TextView actPlanShowWeightCurNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowWeightCurNumTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_weight_cur_tips_tv;
      StrokeTextView actPlanShowWeightCurTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowWeightCurTipsTv == null) {
        break missingId;
      }

      id = R.id.act_plan_show_weight_tar_num_tv;
      TextView actPlanShowWeightTarNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowWeightTarNumTv == null) {
        break missingId;
      }

      // The last check; reaching the return below means every local is non-null.
      id = R.id.act_plan_show_weight_tar_tips_tv;
      StrokeTextView actPlanShowWeightTarTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanShowWeightTarTipsTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class passes every lookup and then throws ClassCastException. The arguments follow the
      // constructor's parameter order exactly.
      return new ActPlanShowBinding((ConstraintLayout) rootView, actPlanDisplayChildLayout,
          actPlanDisplayStatusBarView, actPlanShowBmiCurNumTv, actPlanShowBmiCurTipsTv,
          actPlanShowBmiTarNumTv, actPlanShowBmiTarTipsTv, actPlanShowBodyLayout,
          actPlanShowBtnOkLayout, actPlanShowBtnOkTv, actPlanShowCloseIv, actPlanShowHeaderLayout,
          actPlanShowHotLayout, actPlanShowHotLeftDiffTv, actPlanShowHotRightDiffTv,
          actPlanShowIpIv, actPlanShowLine1Vv, actPlanShowLine2Vv, actPlanShowPartBDanMuLayoutA,
          actPlanShowPartBDanMuLayoutB, actPlanShowPartBEffectIv, actPlanShowPartBLayout,
          actPlanShowPartCBgLayout, actPlanShowPartCBottomVv, actPlanShowPartCLayout,
          actPlanShowPartCPlaceLayout, actPlanShowPartCTitle, actPlanShowPartDC1Layout,
          actPlanShowPartDCbIv1, actPlanShowPartDCbIv2, actPlanShowPartDCbIv3,
          actPlanShowPartDHotVv1, actPlanShowPartDHotVv2, actPlanShowPartDHotVv3,
          actPlanShowPartDLayout, actPlanShowPartDRv, actPlanShowPartDWeekTv1,
          actPlanShowPartDWeekTv2, actPlanShowPartDWeekTv3, actPlanShowRoundBorderLayout,
          actPlanShowScrollView, actPlanShowShapeLeftBgVv, actPlanShowShapeRightBgVv,
          actPlanShowShapeViewFlipper, actPlanShowStatusBarLayout, actPlanShowTagLeftLayout,
          actPlanShowTagLeftVv, actPlanShowTagRightVv, actPlanShowTmpLineHor, actPlanShowTmpLineVer,
          actPlanShowTopIpLayout, actPlanShowWeightCurNumTv, actPlanShowWeightCurTipsTv,
          actPlanShowWeightTarNumTv, actPlanShowWeightTarTipsTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/act_plan_show_close_iv, so the message points at the
    // layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    // Nothing catches the exception here, so during inflate it propagates to the caller of
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
