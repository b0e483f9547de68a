/*
 * Binds the views of the act_vip_open layout, whose root is a ConstraintLayout, to twenty-seven
 * typed public fields. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also take a tree inflated elsewhere. bind looks up every child by ID in a fixed order,
 * stopping at the first absent one. When all are found, it passes them with the root to the
 * private constructor, which only stores them. The object keeps these references for its lifetime
 * and does not look anything up again. Every field is required, including guidelines, plain View
 * placeholders and the two fg_mine_vip views, so a layout variant that omits any of them cannot be
 * bound.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.MyNestedScrollView;
import cn.elnelix.jfyd.widget.ViewPager2Indicator;

import com.csdn.roundview.RoundLinearLayout;

public final class ActVipOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the exact View given to bind, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actVipOpenChildLayout;

  @NonNull
  public final ImageView actVipOpenCloseIv;

  /**
   * Typed as the app's own MyNestedScrollView, so the layout must declare that class for this ID,
   * not a plain scroll view.
   */
  @NonNull
  public final MyNestedScrollView actVipOpenScrollView;

  @NonNull
  public final LinearLayout actVipOpenStatusBarLayout;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup and no narrower
   * type is checked.
   */
  @NonNull
  public final View actVipOpenStatusBarView;

  /**
   * A Guideline is a constraint helper view, but the binding still requires it to exist under this
   * ID like any visible child.
   */
  @NonNull
  public final Guideline actVipOpenT7BGuideLine;

  @NonNull
  public final ConstraintLayout actVipOpenT7BLayout;

  @NonNull
  public final RecyclerView actVipOpenT7BRv;

  @NonNull
  public final ViewPager2 actVipOpenT7BVp2;

  /**
   * Typed as the app's ViewPager2Indicator. The binding only locates it and does not connect it to
   * actVipOpenT7BVp2.
   */
  @NonNull
  public final ViewPager2Indicator actVipOpenT7IndicatorVv;

  @NonNull
  public final ImageView actVipOpenT7LaBaIv;

  @NonNull
  public final RelativeLayout actVipOpenT7LaBaLayout;

  @NonNull
  public final ConstraintLayout actVipOpenT7Layout;

  @NonNull
  public final RadioGroup actVipOpenT7RadioGroup;

  /**
   * Both radio buttons are located by their own IDs. Nothing here links them to
   * actVipOpenT7RadioGroup or decides which one is checked.
   */
  @NonNull
  public final RadioButton actVipOpenT7RbWx;

  @NonNull
  public final RadioButton actVipOpenT7RbZfb;

  @NonNull
  public final RecyclerView actVipOpenT7Rv;

  @NonNull
  public final ConstraintLayout actVipOpenT8Layout;

  /**
   * Also a plain View despite the Tv suffix, so callers that need TextView methods must cast it
   * themselves and accept the risk of that cast.
   */
  @NonNull
  public final View actVipOpenT8Value1Tv;

  @NonNull
  public final TextView actVipOpenT9CurPriceTv;

  @NonNull
  public final ConstraintLayout actVipOpenT9Layout;

  @NonNull
  public final TextView actVipOpenT9OriginPriceTv;

  @NonNull
  public final RoundLinearLayout actVipOpenT9PayChildLayout;

  @NonNull
  public final ConstraintLayout actVipOpenTopBgLayout;

  @NonNull
  public final ViewFlipper actVipOpenViewFlipper;

  @NonNull
  public final Guideline fgMineVipGuideLineTips;

  @NonNull
  public final TextView fgMineVipTipsTv;

  /**
   * Private so that bind is the sole creator, which ensures all twenty-seven fields are non-null
   * and come from the same tree.
   */
  private ActVipOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actVipOpenChildLayout, @NonNull ImageView actVipOpenCloseIv,
      @NonNull MyNestedScrollView actVipOpenScrollView,
      @NonNull LinearLayout actVipOpenStatusBarLayout, @NonNull View actVipOpenStatusBarView,
      @NonNull Guideline actVipOpenT7BGuideLine, @NonNull ConstraintLayout actVipOpenT7BLayout,
      @NonNull RecyclerView actVipOpenT7BRv, @NonNull ViewPager2 actVipOpenT7BVp2,
      @NonNull ViewPager2Indicator actVipOpenT7IndicatorVv, @NonNull ImageView actVipOpenT7LaBaIv,
      @NonNull RelativeLayout actVipOpenT7LaBaLayout, @NonNull ConstraintLayout actVipOpenT7Layout,
      @NonNull RadioGroup actVipOpenT7RadioGroup, @NonNull RadioButton actVipOpenT7RbWx,
      @NonNull RadioButton actVipOpenT7RbZfb, @NonNull RecyclerView actVipOpenT7Rv,
      @NonNull ConstraintLayout actVipOpenT8Layout, @NonNull View actVipOpenT8Value1Tv,
      @NonNull TextView actVipOpenT9CurPriceTv, @NonNull ConstraintLayout actVipOpenT9Layout,
      @NonNull TextView actVipOpenT9OriginPriceTv,
      @NonNull RoundLinearLayout actVipOpenT9PayChildLayout,
      @NonNull ConstraintLayout actVipOpenTopBgLayout, @NonNull ViewFlipper actVipOpenViewFlipper,
      @NonNull Guideline fgMineVipGuideLineTips, @NonNull TextView fgMineVipTipsTv) {
    this.rootView = rootView;
    this.actVipOpenChildLayout = actVipOpenChildLayout;
    this.actVipOpenCloseIv = actVipOpenCloseIv;
    this.actVipOpenScrollView = actVipOpenScrollView;
    this.actVipOpenStatusBarLayout = actVipOpenStatusBarLayout;
    this.actVipOpenStatusBarView = actVipOpenStatusBarView;
    this.actVipOpenT7BGuideLine = actVipOpenT7BGuideLine;
    this.actVipOpenT7BLayout = actVipOpenT7BLayout;
    this.actVipOpenT7BRv = actVipOpenT7BRv;
    this.actVipOpenT7BVp2 = actVipOpenT7BVp2;
    this.actVipOpenT7IndicatorVv = actVipOpenT7IndicatorVv;
    this.actVipOpenT7LaBaIv = actVipOpenT7LaBaIv;
    this.actVipOpenT7LaBaLayout = actVipOpenT7LaBaLayout;
    this.actVipOpenT7Layout = actVipOpenT7Layout;
    this.actVipOpenT7RadioGroup = actVipOpenT7RadioGroup;
    this.actVipOpenT7RbWx = actVipOpenT7RbWx;
    this.actVipOpenT7RbZfb = actVipOpenT7RbZfb;
    this.actVipOpenT7Rv = actVipOpenT7Rv;
    this.actVipOpenT8Layout = actVipOpenT8Layout;
    this.actVipOpenT8Value1Tv = actVipOpenT8Value1Tv;
    this.actVipOpenT9CurPriceTv = actVipOpenT9CurPriceTv;
    this.actVipOpenT9Layout = actVipOpenT9Layout;
    this.actVipOpenT9OriginPriceTv = actVipOpenT9OriginPriceTv;
    this.actVipOpenT9PayChildLayout = actVipOpenT9PayChildLayout;
    this.actVipOpenTopBgLayout = actVipOpenTopBgLayout;
    this.actVipOpenViewFlipper = actVipOpenViewFlipper;
    this.fgMineVipGuideLineTips = fgMineVipGuideLineTips;
    this.fgMineVipTipsTv = fgMineVipTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams; the
    // caller supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attaching is under this method's control. When
    // attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.act_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error code with id
    // still set to the ID that failed. Each assignment to id must come before its lookup, or the
    // message would name the wrong view.
    missingId: {
      id = R.id.act_vip_open_child_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // ID is absent. Its generic result is checked against the variable type on assignment, so a
      // different view class under this ID throws ClassCastException.
      ConstraintLayout actVipOpenChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenChildLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_close_iv;
      ImageView actVipOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_scroll_view;
      MyNestedScrollView actVipOpenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenScrollView == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_bar_layout;
      LinearLayout actVipOpenStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_bar_view;
      // Because the variable is plain View, this lookup can only fail by absence, never by class
      // mismatch.
      View actVipOpenStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusBarView == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_b_guide_line;
      Guideline actVipOpenT7BGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7BGuideLine == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_b_layout;
      ConstraintLayout actVipOpenT7BLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7BLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_b_rv;
      RecyclerView actVipOpenT7BRv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7BRv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_b_vp_2;
      ViewPager2 actVipOpenT7BVp2 = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7BVp2 == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_indicator_vv;
      ViewPager2Indicator actVipOpenT7IndicatorVv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7IndicatorVv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_la_ba_iv;
      ImageView actVipOpenT7LaBaIv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7LaBaIv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_la_ba_layout;
      RelativeLayout actVipOpenT7LaBaLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7LaBaLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_layout;
      ConstraintLayout actVipOpenT7Layout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7Layout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_radio_group;
      RadioGroup actVipOpenT7RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7RadioGroup == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_rb_wx;
      RadioButton actVipOpenT7RbWx = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7RbWx == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_rb_zfb;
      RadioButton actVipOpenT7RbZfb = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7RbZfb == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_7_rv;
      RecyclerView actVipOpenT7Rv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7Rv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_8_layout;
      ConstraintLayout actVipOpenT8Layout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT8Layout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_8_value_1_tv;
      View actVipOpenT8Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT8Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_9_cur_price_tv;
      TextView actVipOpenT9CurPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT9CurPriceTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_9_layout;
      ConstraintLayout actVipOpenT9Layout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT9Layout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_9_origin_price_tv;
      TextView actVipOpenT9OriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT9OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t_9_pay_child_layout;
      RoundLinearLayout actVipOpenT9PayChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT9PayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_top_bg_layout;
      ConstraintLayout actVipOpenTopBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTopBgLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_view_flipper;
      ViewFlipper actVipOpenViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenViewFlipper == null) {
        break missingId;
      }

      // These two IDs are required here too, so removing them from this layout breaks binding even
      // though their names differ from the act_vip_open prefix.
      id = R.id.fg_mine_vip_guide_line_tips;
      Guideline fgMineVipGuideLineTips = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipGuideLineTips == null) {
        break missingId;
      }

      id = R.id.fg_mine_vip_tips_tv;
      TextView fgMineVipTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipTipsTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all twenty-seven lookups passed.
      return new ActVipOpenBinding((ConstraintLayout) rootView, actVipOpenChildLayout,
          actVipOpenCloseIv, actVipOpenScrollView, actVipOpenStatusBarLayout,
          actVipOpenStatusBarView, actVipOpenT7BGuideLine, actVipOpenT7BLayout, actVipOpenT7BRv,
          actVipOpenT7BVp2, actVipOpenT7IndicatorVv, actVipOpenT7LaBaIv, actVipOpenT7LaBaLayout,
          actVipOpenT7Layout, actVipOpenT7RadioGroup, actVipOpenT7RbWx, actVipOpenT7RbZfb,
          actVipOpenT7Rv, actVipOpenT8Layout, actVipOpenT8Value1Tv, actVipOpenT9CurPriceTv,
          actVipOpenT9Layout, actVipOpenT9OriginPriceTv, actVipOpenT9PayChildLayout,
          actVipOpenTopBgLayout, actVipOpenViewFlipper, fgMineVipGuideLineTips, fgMineVipTipsTv);
    }
    // Reached only via break. For example, if act_vip_open_t_9_layout is missing and the twenty
    // lookups before it succeed, id holds its ID and the message ends with a name of the form
    // package:id/act_vip_open_t_9_layout. The label and this String share the name missingId
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
