/*
 * Holds typed references to the 41 views of the fg_tab_record layout, all under a ConstraintLayout
 * root, so callers reach each view through a field instead of repeated lookups. The two inflate
 * methods turn the layout resource into a view tree and pass it to bind. bind looks up every
 * required id in a fixed order, then either builds the holder through the private constructor or
 * throws on the first id it cannot find. All fields are final and set once, so a holder either has
 * every view or is never created.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundConstraintLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance is tied to one view tree, and its fields keep pointing at those views for its
 * whole life.
 */
public final class FgTabRecordBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose top view is anything else fails there with
   * ClassCastException rather than with a missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actPlanDisplayChildLayout;

  @NonNull
  public final NestedScrollView actPlanDisplayScrollView;

  @NonNull
  public final LinearLayout fgPubTopStatusBarLayout;

  @NonNull
  public final View fgPubTopStatusBarView;

  /**
   * Declared as plain View, not TextView, so only View methods are available through it. The same
   * holds for the other HotTv fields and for fgTabRecordTmpBottomVv; code that needs text methods
   * on them would have to cast.
   */
  @NonNull
  public final View fgTabRecordBiWeiHotTv;

  @NonNull
  public final TextView fgTabRecordBiWeiNumTv;

  @NonNull
  public final TextView fgTabRecordBiWeiTipsTv;

  @NonNull
  public final RoundConstraintLayout fgTabRecordChartLayout;

  /**
   * Chart view from the MPAndroidChart library. This class only finds it and sets no data or
   * styling on it.
   */
  @NonNull
  public final LineChart fgTabRecordChartVv;

  @NonNull
  public final View fgTabRecordDaTuiHotTv;

  @NonNull
  public final TextView fgTabRecordDaTuiNumTv;

  @NonNull
  public final TextView fgTabRecordDaTuiTipsTv;

  @NonNull
  public final View fgTabRecordFuBuHotTv;

  @NonNull
  public final TextView fgTabRecordFuBuNumTv;

  @NonNull
  public final TextView fgTabRecordFuBuTipsTv;

  @NonNull
  public final ImageView fgTabRecordGenderIv;

  /**
   * The three Guideline fields are bound like any other view, although they are ConstraintLayout
   * positioning helpers and draw nothing themselves.
   */
  @NonNull
  public final Guideline fgTabRecordGuideLineEnd;

  @NonNull
  public final Guideline fgTabRecordGuideLineMiddle;

  @NonNull
  public final Guideline fgTabRecordGuideLineStart;

  @NonNull
  public final TextView fgTabRecordHeightTv;

  @NonNull
  public final ImageView fgTabRecordNoDataTipsIv;

  @NonNull
  public final TextView fgTabRecordScoreTv;

  @NonNull
  public final ImageView fgTabRecordTiWeiChildIv;

  @NonNull
  public final ConstraintLayout fgTabRecordTiWeiLayout;

  @NonNull
  public final View fgTabRecordTmpBottomVv;

  @NonNull
  public final ConstraintLayout fgTabRecordTopLayout;

  @NonNull
  public final View fgTabRecordTunWeiHotTv;

  @NonNull
  public final TextView fgTabRecordTunWeiNumTv;

  @NonNull
  public final TextView fgTabRecordTunWeiTipsTv;

  @NonNull
  public final LinearLayout fgTabRecordWeightCurrentLayout;

  @NonNull
  public final TextView fgTabRecordWeightCurrentTv;

  @NonNull
  public final LinearLayout fgTabRecordWeightInitLayout;

  @NonNull
  public final TextView fgTabRecordWeightInitTv;

  @NonNull
  public final LinearLayout fgTabRecordWeightTargetLayout;

  @NonNull
  public final TextView fgTabRecordWeightTargetTv;

  @NonNull
  public final View fgTabRecordXiaoTuiWeiHotTv;

  @NonNull
  public final TextView fgTabRecordXiaoTuiWeiNumTv;

  @NonNull
  public final TextView fgTabRecordXiaoTuiWeiTipsTv;

  @NonNull
  public final View fgTabRecordXiongWeiHotTv;

  @NonNull
  public final TextView fgTabRecordXiongWeiNumTv;

  @NonNull
  public final TextView fgTabRecordXiongWeiTipsTv;

  /**
   * Only stores its arguments and does no null checks of its own; it relies on bind to pass only
   * views already checked for null. Argument order must match bind's return statement, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FgTabRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayChildLayout,
      @NonNull NestedScrollView actPlanDisplayScrollView,
      @NonNull LinearLayout fgPubTopStatusBarLayout, @NonNull View fgPubTopStatusBarView,
      @NonNull View fgTabRecordBiWeiHotTv, @NonNull TextView fgTabRecordBiWeiNumTv,
      @NonNull TextView fgTabRecordBiWeiTipsTv,
      @NonNull RoundConstraintLayout fgTabRecordChartLayout, @NonNull LineChart fgTabRecordChartVv,
      @NonNull View fgTabRecordDaTuiHotTv, @NonNull TextView fgTabRecordDaTuiNumTv,
      @NonNull TextView fgTabRecordDaTuiTipsTv, @NonNull View fgTabRecordFuBuHotTv,
      @NonNull TextView fgTabRecordFuBuNumTv, @NonNull TextView fgTabRecordFuBuTipsTv,
      @NonNull ImageView fgTabRecordGenderIv, @NonNull Guideline fgTabRecordGuideLineEnd,
      @NonNull Guideline fgTabRecordGuideLineMiddle, @NonNull Guideline fgTabRecordGuideLineStart,
      @NonNull TextView fgTabRecordHeightTv, @NonNull ImageView fgTabRecordNoDataTipsIv,
      @NonNull TextView fgTabRecordScoreTv, @NonNull ImageView fgTabRecordTiWeiChildIv,
      @NonNull ConstraintLayout fgTabRecordTiWeiLayout, @NonNull View fgTabRecordTmpBottomVv,
      @NonNull ConstraintLayout fgTabRecordTopLayout, @NonNull View fgTabRecordTunWeiHotTv,
      @NonNull TextView fgTabRecordTunWeiNumTv, @NonNull TextView fgTabRecordTunWeiTipsTv,
      @NonNull LinearLayout fgTabRecordWeightCurrentLayout,
      @NonNull TextView fgTabRecordWeightCurrentTv,
      @NonNull LinearLayout fgTabRecordWeightInitLayout, @NonNull TextView fgTabRecordWeightInitTv,
      @NonNull LinearLayout fgTabRecordWeightTargetLayout,
      @NonNull TextView fgTabRecordWeightTargetTv, @NonNull View fgTabRecordXiaoTuiWeiHotTv,
      @NonNull TextView fgTabRecordXiaoTuiWeiNumTv, @NonNull TextView fgTabRecordXiaoTuiWeiTipsTv,
      @NonNull View fgTabRecordXiongWeiHotTv, @NonNull TextView fgTabRecordXiongWeiNumTv,
      @NonNull TextView fgTabRecordXiongWeiTipsTv) {
    this.rootView = rootView;
    this.actPlanDisplayChildLayout = actPlanDisplayChildLayout;
    this.actPlanDisplayScrollView = actPlanDisplayScrollView;
    this.fgPubTopStatusBarLayout = fgPubTopStatusBarLayout;
    this.fgPubTopStatusBarView = fgPubTopStatusBarView;
    this.fgTabRecordBiWeiHotTv = fgTabRecordBiWeiHotTv;
    this.fgTabRecordBiWeiNumTv = fgTabRecordBiWeiNumTv;
    this.fgTabRecordBiWeiTipsTv = fgTabRecordBiWeiTipsTv;
    this.fgTabRecordChartLayout = fgTabRecordChartLayout;
    this.fgTabRecordChartVv = fgTabRecordChartVv;
    this.fgTabRecordDaTuiHotTv = fgTabRecordDaTuiHotTv;
    this.fgTabRecordDaTuiNumTv = fgTabRecordDaTuiNumTv;
    this.fgTabRecordDaTuiTipsTv = fgTabRecordDaTuiTipsTv;
    this.fgTabRecordFuBuHotTv = fgTabRecordFuBuHotTv;
    this.fgTabRecordFuBuNumTv = fgTabRecordFuBuNumTv;
    this.fgTabRecordFuBuTipsTv = fgTabRecordFuBuTipsTv;
    this.fgTabRecordGenderIv = fgTabRecordGenderIv;
    this.fgTabRecordGuideLineEnd = fgTabRecordGuideLineEnd;
    this.fgTabRecordGuideLineMiddle = fgTabRecordGuideLineMiddle;
    this.fgTabRecordGuideLineStart = fgTabRecordGuideLineStart;
    this.fgTabRecordHeightTv = fgTabRecordHeightTv;
    this.fgTabRecordNoDataTipsIv = fgTabRecordNoDataTipsIv;
    this.fgTabRecordScoreTv = fgTabRecordScoreTv;
    this.fgTabRecordTiWeiChildIv = fgTabRecordTiWeiChildIv;
    this.fgTabRecordTiWeiLayout = fgTabRecordTiWeiLayout;
    this.fgTabRecordTmpBottomVv = fgTabRecordTmpBottomVv;
    this.fgTabRecordTopLayout = fgTabRecordTopLayout;
    this.fgTabRecordTunWeiHotTv = fgTabRecordTunWeiHotTv;
    this.fgTabRecordTunWeiNumTv = fgTabRecordTunWeiNumTv;
    this.fgTabRecordTunWeiTipsTv = fgTabRecordTunWeiTipsTv;
    this.fgTabRecordWeightCurrentLayout = fgTabRecordWeightCurrentLayout;
    this.fgTabRecordWeightCurrentTv = fgTabRecordWeightCurrentTv;
    this.fgTabRecordWeightInitLayout = fgTabRecordWeightInitLayout;
    this.fgTabRecordWeightInitTv = fgTabRecordWeightInitTv;
    this.fgTabRecordWeightTargetLayout = fgTabRecordWeightTargetLayout;
    this.fgTabRecordWeightTargetTv = fgTabRecordWeightTargetTv;
    this.fgTabRecordXiaoTuiWeiHotTv = fgTabRecordXiaoTuiWeiHotTv;
    this.fgTabRecordXiaoTuiWeiNumTv = fgTabRecordXiaoTuiWeiNumTv;
    this.fgTabRecordXiaoTuiWeiTipsTv = fgTabRecordXiaoTuiWeiTipsTv;
    this.fgTabRecordXiongWeiHotTv = fgTabRecordXiongWeiHotTv;
    this.fgTabRecordXiongWeiNumTv = fgTabRecordXiongWeiNumTv;
    this.fgTabRecordXiongWeiTipsTv = fgTabRecordXiongWeiTipsTv;
  }

  /**
   * Returns the same ConstraintLayout every time, namely the tree passed to bind, typed narrower
   * than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FgTabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. The inflater then only uses parent to
    // build layout params for the root, and it returns the inflated root itself rather than the
    // parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fg_tab_record, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if an id is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only a freshly inflated one, and
   * checks the ids one by one in field order. For example, if fg_tab_record_chart_vv were absent,
   * the first eight lookups would succeed. The ninth would set id to that entry and find null, the
   * break would skip the constructor call, and the thrown message would name that id. Later ids
   * are not checked, so only the first missing one is reported.
   */
  @NonNull
  public static FgTabRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path reads below.
    int id;
    // Labeled block used as a single exit for failures: any break jumps past the return to the
    // error code, while getting through all checks returns the holder.
    missingId: {
      id = R.id.act_plan_display_child_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // the root's own id is never matched. It returns null when rootView is not a ViewGroup or no
      // descendant has the id. The generic result is cast to the declared type, so a view with the
      // right id but the wrong class fails with ClassCastException.
      ConstraintLayout actPlanDisplayChildLayout = ViewBindings.findChildViewById(rootView, id);
      // Every lookup is followed by this same null test, because all 41 views are required and
      // none of the holder's fields may be null.
      if (actPlanDisplayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_scroll_view;
      NestedScrollView actPlanDisplayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayScrollView == null) {
        break missingId;
      }

      id = R.id.fg_pub_top_status_bar_layout;
      LinearLayout fgPubTopStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgPubTopStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.fg_pub_top_status_bar_view;
      View fgPubTopStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (fgPubTopStatusBarView == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_bi_wei_hot_tv;
      View fgTabRecordBiWeiHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordBiWeiHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_bi_wei_num_tv;
      TextView fgTabRecordBiWeiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordBiWeiNumTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_bi_wei_tips_tv;
      TextView fgTabRecordBiWeiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordBiWeiTipsTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_chart_layout;
      RoundConstraintLayout fgTabRecordChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordChartLayout == null) {
        break missingId;
      }

      // Typed LineChart, so the layout must place that class, or a subclass of it, under this id.
      id = R.id.fg_tab_record_chart_vv;
      LineChart fgTabRecordChartVv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordChartVv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_da_tui_hot_tv;
      View fgTabRecordDaTuiHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordDaTuiHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_da_tui_num_tv;
      TextView fgTabRecordDaTuiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordDaTuiNumTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_da_tui_tips_tv;
      TextView fgTabRecordDaTuiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordDaTuiTipsTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_fu_bu_hot_tv;
      View fgTabRecordFuBuHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordFuBuHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_fu_bu_num_tv;
      TextView fgTabRecordFuBuNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordFuBuNumTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_fu_bu_tips_tv;
      TextView fgTabRecordFuBuTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordFuBuTipsTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_gender_iv;
      ImageView fgTabRecordGenderIv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordGenderIv == null) {
        break missingId;
      }

      // Guidelines are found by id like any other child, so the layout must give each of the three
      // an id even though they take no part in drawing.
      id = R.id.fg_tab_record_guide_line_end;
      Guideline fgTabRecordGuideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordGuideLineEnd == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_guide_line_middle;
      Guideline fgTabRecordGuideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordGuideLineMiddle == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_guide_line_start;
      Guideline fgTabRecordGuideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordGuideLineStart == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_height_tv;
      TextView fgTabRecordHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordHeightTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_no_data_tips_iv;
      ImageView fgTabRecordNoDataTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordNoDataTipsIv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_score_tv;
      TextView fgTabRecordScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordScoreTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_ti_wei_child_iv;
      ImageView fgTabRecordTiWeiChildIv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTiWeiChildIv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_ti_wei_layout;
      ConstraintLayout fgTabRecordTiWeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTiWeiLayout == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_tmp_bottom_vv;
      View fgTabRecordTmpBottomVv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTmpBottomVv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_top_layout;
      ConstraintLayout fgTabRecordTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTopLayout == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_tun_wei_hot_tv;
      View fgTabRecordTunWeiHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTunWeiHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_tun_wei_num_tv;
      TextView fgTabRecordTunWeiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTunWeiNumTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_tun_wei_tips_tv;
      TextView fgTabRecordTunWeiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordTunWeiTipsTv == null) {
        break missingId;
      }

      // Each weight row has both a LinearLayout id and a TextView id, and both are required.
      // Removing the container from the layout while keeping the text would still make bind throw.
      id = R.id.fg_tab_record_weight_current_layout;
      LinearLayout fgTabRecordWeightCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightCurrentLayout == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_weight_current_tv;
      TextView fgTabRecordWeightCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightCurrentTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_weight_init_layout;
      LinearLayout fgTabRecordWeightInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightInitLayout == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_weight_init_tv;
      TextView fgTabRecordWeightInitTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightInitTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_weight_target_layout;
      LinearLayout fgTabRecordWeightTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightTargetLayout == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_weight_target_tv;
      TextView fgTabRecordWeightTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordWeightTargetTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_xiao_tui_wei_hot_tv;
      View fgTabRecordXiaoTuiWeiHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiaoTuiWeiHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_xiao_tui_wei_num_tv;
      TextView fgTabRecordXiaoTuiWeiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiaoTuiWeiNumTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_xiao_tui_wei_tips_tv;
      TextView fgTabRecordXiaoTuiWeiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiaoTuiWeiTipsTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_xiong_wei_hot_tv;
      View fgTabRecordXiongWeiHotTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiongWeiHotTv == null) {
        break missingId;
      }

      id = R.id.fg_tab_record_xiong_wei_num_tv;
      TextView fgTabRecordXiongWeiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiongWeiNumTv == null) {
        break missingId;
      }

      // Last of the 41 checks; the holder is built only when this one passes.
      id = R.id.fg_tab_record_xiong_wei_tips_tv;
      TextView fgTabRecordXiongWeiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgTabRecordXiongWeiTipsTv == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout. None of the lookups above test the
      // root's own type, so a mismatch surfaces only here.
      return new FgTabRecordBinding((ConstraintLayout) rootView, actPlanDisplayChildLayout,
          actPlanDisplayScrollView, fgPubTopStatusBarLayout, fgPubTopStatusBarView,
          fgTabRecordBiWeiHotTv, fgTabRecordBiWeiNumTv, fgTabRecordBiWeiTipsTv,
          fgTabRecordChartLayout, fgTabRecordChartVv, fgTabRecordDaTuiHotTv,
          fgTabRecordDaTuiNumTv, fgTabRecordDaTuiTipsTv, fgTabRecordFuBuHotTv,
          fgTabRecordFuBuNumTv, fgTabRecordFuBuTipsTv, fgTabRecordGenderIv,
          fgTabRecordGuideLineEnd, fgTabRecordGuideLineMiddle, fgTabRecordGuideLineStart,
          fgTabRecordHeightTv, fgTabRecordNoDataTipsIv, fgTabRecordScoreTv,
          fgTabRecordTiWeiChildIv, fgTabRecordTiWeiLayout, fgTabRecordTmpBottomVv,
          fgTabRecordTopLayout, fgTabRecordTunWeiHotTv, fgTabRecordTunWeiNumTv,
          fgTabRecordTunWeiTipsTv, fgTabRecordWeightCurrentLayout, fgTabRecordWeightCurrentTv,
          fgTabRecordWeightInitLayout, fgTabRecordWeightInitTv, fgTabRecordWeightTargetLayout,
          fgTabRecordWeightTargetTv, fgTabRecordXiaoTuiWeiHotTv, fgTabRecordXiaoTuiWeiNumTv,
          fgTabRecordXiaoTuiWeiTipsTv, fgTabRecordXiongWeiHotTv, fgTabRecordXiongWeiNumTv,
          fgTabRecordXiongWeiTipsTv);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, to make the
    // message readable. This line runs only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands out a partly filled holder, and the
    // message names the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
