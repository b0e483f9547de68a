/*
 * Binds the views of the act_plan_display layout to typed fields so callers reach them without
 * repeated id lookups. Control enters through either inflate method, which builds the tree and
 * hands its root to bind, or straight through bind for a tree that already exists. bind looks up
 * every id under the root and then either builds the binding through the private constructor or
 * throws NullPointerException naming the first id it could not find. A binding shares no state
 * with other instances and, once built, only hands out the references it was given, with getRoot
 * returning the top ConstraintLayout.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;

/**
 * Every public field is final and set once by the private constructor, so a binding's references
 * never change; to work with a new view tree, call inflate or bind again and use the new instance.
 */
public final class ActPlanDisplayBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a root of any other class fails with ClassCastException, and
   * only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below it, never null once the constructor has run: bind builds a binding only
   * after each lookup has found its view, and otherwise throws before construction.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayChildLayout;

  /**
   * Found by id anywhere below the root, not only among its direct children, because
   * findChildViewById searches each child's subtree.
   */
  @NonNull
  public final NestedScrollView actPlanDisplayScrollView;

  /**
   * The status bar pair is a LinearLayout and a plain View; because the second field is typed
   * View, callers can use only View methods on it without a cast.
   */
  @NonNull
  public final LinearLayout actPlanDisplayStatusBarLayout;

  @NonNull
  public final View actPlanDisplayStatusBarView;

  /**
   * Views with the t0 id prefix are three ImageViews and their ConstraintLayout; each group from
   * t1 to t9 has a ConstraintLayout of its own among the fields.
   */
  @NonNull
  public final ImageView actPlanDisplayT0CloseIv;

  @NonNull
  public final ImageView actPlanDisplayT0FgIv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT0Layout;

  /**
   * Declared as ImageView even though its name ends in Tv; bind assigns the lookup result to this
   * type, so the layout must hold an ImageView or subclass under this id or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView actPlanDisplayT0ReStartTv;

  /**
   * The t1 group holds this layout, four Guideline fields and seven value fields; the first four
   * values are RoundTextView and the last three plain TextView, so code that handles them together
   * must respect both types.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT1Layout;

  /**
   * Guideline is the ConstraintLayout helper that other views are positioned against; holding a
   * reference lets code move it at runtime, for example through its percent or begin offset.
   */
  @NonNull
  public final Guideline actPlanDisplayT1LeftLineA;

  @NonNull
  public final Guideline actPlanDisplayT1LeftLineBegin;

  @NonNull
  public final Guideline actPlanDisplayT1LeftLineD;

  @NonNull
  public final Guideline actPlanDisplayT1LeftLineEnd;

  /**
   * RoundTextView comes from the com.csdn.roundview library; the binding only stores the reference
   * and sets no properties on it.
   */
  @NonNull
  public final RoundTextView actPlanDisplayT1Value1Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT1Value2Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT1Value3Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT1Value4Tv;

  /**
   * Plain TextView, unlike the four RoundTextView values before it.
   */
  @NonNull
  public final TextView actPlanDisplayT1Value5Tv;

  @NonNull
  public final TextView actPlanDisplayT1Value6Tv;

  @NonNull
  public final TextView actPlanDisplayT1Value7Tv;

  /**
   * The t2 group is this layout, a left and a right Guideline, and two RoundTextView values.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT2Layout;

  @NonNull
  public final Guideline actPlanDisplayT2LeftLine;

  @NonNull
  public final Guideline actPlanDisplayT2RightLine;

  @NonNull
  public final RoundTextView actPlanDisplayT2Value1Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT2Value2Tv;

  /**
   * The t3 group pairs a ConstraintLayout with a RecyclerView three times, numbered 1 to 3; a
   * matching top Guideline for each pair is stored further down as planGuideLineT3Child1Top to
   * planGuideLineT3Child3Top.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT3Child1Layout;

  /**
   * No adapter or layout manager is attached here; whatever code uses the binding must set both
   * before this RecyclerView shows items.
   */
  @NonNull
  public final RecyclerView actPlanDisplayT3Child1Rv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3Child2Layout;

  @NonNull
  public final RecyclerView actPlanDisplayT3Child2Rv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3Child3Layout;

  @NonNull
  public final RecyclerView actPlanDisplayT3Child3Rv;

  /**
   * Looked up after its three child pairs; the lookup order follows the field order, not the tree,
   * and matters only for which id the error names when more than one is missing.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT3Layout;

  /**
   * The only t4 view held here is its layout.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT4Layout;

  /**
   * The t5 group is this layout, start and end Guidelines, two RecyclerViews, three TextViews and
   * two RoundViews.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT5Layout;

  @NonNull
  public final Guideline actPlanDisplayT5LineEnd;

  @NonNull
  public final Guideline actPlanDisplayT5LineStart;

  @NonNull
  public final RecyclerView actPlanDisplayT5SportRv;

  @NonNull
  public final TextView actPlanDisplayT5Value1Tv;

  /**
   * A RoundView despite the Tv suffix, so it has no setText; treat it by its declared type.
   */
  @NonNull
  public final RoundView actPlanDisplayT5Value2Tv;

  @NonNull
  public final RoundView actPlanDisplayT5Value3Tv;

  @NonNull
  public final TextView actPlanDisplayT5Value4Tv;

  @NonNull
  public final TextView actPlanDisplayT5Value5Tv;

  @NonNull
  public final RecyclerView actPlanDisplayT5WeekRv;

  /**
   * The t6 group is this layout, one RecyclerView and one ImageView, with left, right and top
   * Guidelines kept among the planGuideLine fields.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT6Layout;

  @NonNull
  public final RecyclerView actPlanDisplayT6Rv;

  @NonNull
  public final ImageView actPlanDisplayT6Value1Iv;

  /**
   * The t7 group is this layout, a RadioGroup with two RadioButtons, and a RecyclerView.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT7Layout;

  @NonNull
  public final RadioGroup actPlanDisplayT7RadioGroup;

  /**
   * Both buttons are stored apart from their group; the id returned by the group's
   * getCheckedRadioButtonId can be compared with each button's id to tell which one is selected.
   */
  @NonNull
  public final RadioButton actPlanDisplayT7RbWx;

  @NonNull
  public final RadioButton actPlanDisplayT7RbZfb;

  @NonNull
  public final RecyclerView actPlanDisplayT7Rv;

  /**
   * The t8 and t9 groups each hold only their layout and one other view.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT8Layout;

  /**
   * Typed as plain View although named Tv, so any text call needs a cast to the real class.
   */
  @NonNull
  public final View actPlanDisplayT8Value1Tv;

  @NonNull
  public final TextView actPlanDisplayT9BtnOkTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9Layout;

  /**
   * Guidelines with the plan_guide_line id prefix are looked up last in bind, after every
   * act_plan_display view.
   */
  @NonNull
  public final Guideline planGuideLineT3Child1Top;

  @NonNull
  public final Guideline planGuideLineT3Child2Top;

  @NonNull
  public final Guideline planGuideLineT3Child3Top;

  @NonNull
  public final Guideline planGuideLineT5Sport;

  @NonNull
  public final Guideline planGuideLineT5Week;

  @NonNull
  public final Guideline planGuideLineT6Left;

  @NonNull
  public final Guideline planGuideLineT6Right;

  @NonNull
  public final Guideline planGuideLineT6Top;

  @NonNull
  public final Guideline planGuideLineT7Start;

  @NonNull
  public final Guideline planGuideLineT7Top;

  /**
   * Private, so instances come only from bind; it copies each argument into the field of the same
   * name with no checks, because bind has already turned away every null.
   */
  private ActPlanDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayChildLayout,
      @NonNull NestedScrollView actPlanDisplayScrollView,
      @NonNull LinearLayout actPlanDisplayStatusBarLayout,
      @NonNull View actPlanDisplayStatusBarView, @NonNull ImageView actPlanDisplayT0CloseIv,
      @NonNull ImageView actPlanDisplayT0FgIv, @NonNull ConstraintLayout actPlanDisplayT0Layout,
      @NonNull ImageView actPlanDisplayT0ReStartTv,
      @NonNull ConstraintLayout actPlanDisplayT1Layout,
      @NonNull Guideline actPlanDisplayT1LeftLineA,
      @NonNull Guideline actPlanDisplayT1LeftLineBegin,
      @NonNull Guideline actPlanDisplayT1LeftLineD, @NonNull Guideline actPlanDisplayT1LeftLineEnd,
      @NonNull RoundTextView actPlanDisplayT1Value1Tv,
      @NonNull RoundTextView actPlanDisplayT1Value2Tv,
      @NonNull RoundTextView actPlanDisplayT1Value3Tv,
      @NonNull RoundTextView actPlanDisplayT1Value4Tv, @NonNull TextView actPlanDisplayT1Value5Tv,
      @NonNull TextView actPlanDisplayT1Value6Tv, @NonNull TextView actPlanDisplayT1Value7Tv,
      @NonNull ConstraintLayout actPlanDisplayT2Layout,
      @NonNull Guideline actPlanDisplayT2LeftLine,
      @NonNull Guideline actPlanDisplayT2RightLine,
      @NonNull RoundTextView actPlanDisplayT2Value1Tv,
      @NonNull RoundTextView actPlanDisplayT2Value2Tv,
      @NonNull ConstraintLayout actPlanDisplayT3Child1Layout,
      @NonNull RecyclerView actPlanDisplayT3Child1Rv,
      @NonNull ConstraintLayout actPlanDisplayT3Child2Layout,
      @NonNull RecyclerView actPlanDisplayT3Child2Rv,
      @NonNull ConstraintLayout actPlanDisplayT3Child3Layout,
      @NonNull RecyclerView actPlanDisplayT3Child3Rv, @NonNull ConstraintLayout actPlanDisplayT3Layout,
      @NonNull ConstraintLayout actPlanDisplayT4Layout,
      @NonNull ConstraintLayout actPlanDisplayT5Layout,
      @NonNull Guideline actPlanDisplayT5LineEnd, @NonNull Guideline actPlanDisplayT5LineStart,
      @NonNull RecyclerView actPlanDisplayT5SportRv, @NonNull TextView actPlanDisplayT5Value1Tv,
      @NonNull RoundView actPlanDisplayT5Value2Tv, @NonNull RoundView actPlanDisplayT5Value3Tv,
      @NonNull TextView actPlanDisplayT5Value4Tv, @NonNull TextView actPlanDisplayT5Value5Tv,
      @NonNull RecyclerView actPlanDisplayT5WeekRv,
      @NonNull ConstraintLayout actPlanDisplayT6Layout, @NonNull RecyclerView actPlanDisplayT6Rv,
      @NonNull ImageView actPlanDisplayT6Value1Iv,
      @NonNull ConstraintLayout actPlanDisplayT7Layout,
      @NonNull RadioGroup actPlanDisplayT7RadioGroup, @NonNull RadioButton actPlanDisplayT7RbWx,
      @NonNull RadioButton actPlanDisplayT7RbZfb, @NonNull RecyclerView actPlanDisplayT7Rv,
      @NonNull ConstraintLayout actPlanDisplayT8Layout, @NonNull View actPlanDisplayT8Value1Tv,
      @NonNull TextView actPlanDisplayT9BtnOkTv,
      @NonNull ConstraintLayout actPlanDisplayT9Layout,
      @NonNull Guideline planGuideLineT3Child1Top,
      @NonNull Guideline planGuideLineT3Child2Top,
      @NonNull Guideline planGuideLineT3Child3Top,
      @NonNull Guideline planGuideLineT5Sport, @NonNull Guideline planGuideLineT5Week,
      @NonNull Guideline planGuideLineT6Left, @NonNull Guideline planGuideLineT6Right,
      @NonNull Guideline planGuideLineT6Top, @NonNull Guideline planGuideLineT7Start,
      @NonNull Guideline planGuideLineT7Top) {
    // The assignments are independent of each other, so their order has no effect.
    this.rootView = rootView;
    this.actPlanDisplayChildLayout = actPlanDisplayChildLayout;
    this.actPlanDisplayScrollView = actPlanDisplayScrollView;
    this.actPlanDisplayStatusBarLayout = actPlanDisplayStatusBarLayout;
    this.actPlanDisplayStatusBarView = actPlanDisplayStatusBarView;
    this.actPlanDisplayT0CloseIv = actPlanDisplayT0CloseIv;
    this.actPlanDisplayT0FgIv = actPlanDisplayT0FgIv;
    this.actPlanDisplayT0Layout = actPlanDisplayT0Layout;
    this.actPlanDisplayT0ReStartTv = actPlanDisplayT0ReStartTv;
    this.actPlanDisplayT1Layout = actPlanDisplayT1Layout;
    this.actPlanDisplayT1LeftLineA = actPlanDisplayT1LeftLineA;
    this.actPlanDisplayT1LeftLineBegin = actPlanDisplayT1LeftLineBegin;
    this.actPlanDisplayT1LeftLineD = actPlanDisplayT1LeftLineD;
    this.actPlanDisplayT1LeftLineEnd = actPlanDisplayT1LeftLineEnd;
    this.actPlanDisplayT1Value1Tv = actPlanDisplayT1Value1Tv;
    this.actPlanDisplayT1Value2Tv = actPlanDisplayT1Value2Tv;
    this.actPlanDisplayT1Value3Tv = actPlanDisplayT1Value3Tv;
    this.actPlanDisplayT1Value4Tv = actPlanDisplayT1Value4Tv;
    this.actPlanDisplayT1Value5Tv = actPlanDisplayT1Value5Tv;
    this.actPlanDisplayT1Value6Tv = actPlanDisplayT1Value6Tv;
    this.actPlanDisplayT1Value7Tv = actPlanDisplayT1Value7Tv;
    this.actPlanDisplayT2Layout = actPlanDisplayT2Layout;
    this.actPlanDisplayT2LeftLine = actPlanDisplayT2LeftLine;
    this.actPlanDisplayT2RightLine = actPlanDisplayT2RightLine;
    this.actPlanDisplayT2Value1Tv = actPlanDisplayT2Value1Tv;
    this.actPlanDisplayT2Value2Tv = actPlanDisplayT2Value2Tv;
    this.actPlanDisplayT3Child1Layout = actPlanDisplayT3Child1Layout;
    this.actPlanDisplayT3Child1Rv = actPlanDisplayT3Child1Rv;
    this.actPlanDisplayT3Child2Layout = actPlanDisplayT3Child2Layout;
    this.actPlanDisplayT3Child2Rv = actPlanDisplayT3Child2Rv;
    this.actPlanDisplayT3Child3Layout = actPlanDisplayT3Child3Layout;
    this.actPlanDisplayT3Child3Rv = actPlanDisplayT3Child3Rv;
    this.actPlanDisplayT3Layout = actPlanDisplayT3Layout;
    this.actPlanDisplayT4Layout = actPlanDisplayT4Layout;
    this.actPlanDisplayT5Layout = actPlanDisplayT5Layout;
    this.actPlanDisplayT5LineEnd = actPlanDisplayT5LineEnd;
    this.actPlanDisplayT5LineStart = actPlanDisplayT5LineStart;
    this.actPlanDisplayT5SportRv = actPlanDisplayT5SportRv;
    this.actPlanDisplayT5Value1Tv = actPlanDisplayT5Value1Tv;
    this.actPlanDisplayT5Value2Tv = actPlanDisplayT5Value2Tv;
    this.actPlanDisplayT5Value3Tv = actPlanDisplayT5Value3Tv;
    this.actPlanDisplayT5Value4Tv = actPlanDisplayT5Value4Tv;
    this.actPlanDisplayT5Value5Tv = actPlanDisplayT5Value5Tv;
    this.actPlanDisplayT5WeekRv = actPlanDisplayT5WeekRv;
    this.actPlanDisplayT6Layout = actPlanDisplayT6Layout;
    this.actPlanDisplayT6Rv = actPlanDisplayT6Rv;
    this.actPlanDisplayT6Value1Iv = actPlanDisplayT6Value1Iv;
    this.actPlanDisplayT7Layout = actPlanDisplayT7Layout;
    this.actPlanDisplayT7RadioGroup = actPlanDisplayT7RadioGroup;
    this.actPlanDisplayT7RbWx = actPlanDisplayT7RbWx;
    this.actPlanDisplayT7RbZfb = actPlanDisplayT7RbZfb;
    this.actPlanDisplayT7Rv = actPlanDisplayT7Rv;
    this.actPlanDisplayT8Layout = actPlanDisplayT8Layout;
    this.actPlanDisplayT8Value1Tv = actPlanDisplayT8Value1Tv;
    this.actPlanDisplayT9BtnOkTv = actPlanDisplayT9BtnOkTv;
    this.actPlanDisplayT9Layout = actPlanDisplayT9Layout;
    this.planGuideLineT3Child1Top = planGuideLineT3Child1Top;
    this.planGuideLineT3Child2Top = planGuideLineT3Child2Top;
    this.planGuideLineT3Child3Top = planGuideLineT3Child3Top;
    this.planGuideLineT5Sport = planGuideLineT5Sport;
    this.planGuideLineT5Week = planGuideLineT5Week;
    this.planGuideLineT6Left = planGuideLineT6Left;
    this.planGuideLineT6Right = planGuideLineT6Right;
    this.planGuideLineT6Top = planGuideLineT6Top;
    this.planGuideLineT7Start = planGuideLineT7Start;
    this.planGuideLineT7Top = planGuideLineT7Top;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed more narrowly than the View
   * required by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
   * nowhere; the caller must place it, for instance as an activity's content view.
   */
  @NonNull
  public static ActPlanDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static ActPlanDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflate would
    // otherwise return the parent rather than the layout's top view, which bind needs; a non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.act_plan_display, parent, false);
    // Attaching after inflation gives the same tree as attaching during it, but keeps root
    // pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if an id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Binds an existing tree, such as one built by inflate or already on screen. If every view is
   * present except act_plan_display_t5_sport_rv, the 36 lookups before it succeed, id holds that
   * id when the break fires, the exception names it, and the views after it are never searched.
   */
  @NonNull
  public static ActPlanDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw; the block's only normal exit is the return, so the code after it runs only when a
    // view is missing.
    missingId: {
      // id is written before each lookup so that, on a break, it still holds the id that failed;
      // moving this assignment below the lookup would make the error name the previous view.
      id = R.id.act_plan_display_child_layout;
      // findChildViewById searches the children of rootView and their subtrees, does not match
      // rootView itself, and returns null when rootView is not a ViewGroup or no view below it has
      // the id.
      ConstraintLayout actPlanDisplayChildLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here is the only way out of the block other than the return, and every later check
      // follows the same pattern.
      if (actPlanDisplayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_scroll_view;
      NestedScrollView actPlanDisplayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayScrollView == null) {
        break missingId;
      }

      id = R.id.act_plan_display_status_bar_layout;
      LinearLayout actPlanDisplayStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_status_bar_view;
      View actPlanDisplayStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayStatusBarView == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared type through an unchecked generic cast, so a
      // view of another class under this id throws ClassCastException here instead of leading to
      // the missing-view exception.
      id = R.id.act_plan_display_t0_close_iv;
      ImageView actPlanDisplayT0CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0CloseIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_fg_iv;
      ImageView actPlanDisplayT0FgIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0FgIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_layout;
      ConstraintLayout actPlanDisplayT0Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_re_start_tv;
      ImageView actPlanDisplayT0ReStartTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0ReStartTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_layout;
      ConstraintLayout actPlanDisplayT1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_left_line_a;
      Guideline actPlanDisplayT1LeftLineA = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1LeftLineA == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_left_line_begin;
      Guideline actPlanDisplayT1LeftLineBegin = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1LeftLineBegin == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_left_line_d;
      Guideline actPlanDisplayT1LeftLineD = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1LeftLineD == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_left_line_end;
      Guideline actPlanDisplayT1LeftLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1LeftLineEnd == null) {
        break missingId;
      }

      // The RoundTextView lookups follow the same rule: the id must name a RoundTextView or a
      // subclass of it.
      id = R.id.act_plan_display_t1_value_1_tv;
      RoundTextView actPlanDisplayT1Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_2_tv;
      RoundTextView actPlanDisplayT1Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_3_tv;
      RoundTextView actPlanDisplayT1Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_4_tv;
      RoundTextView actPlanDisplayT1Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value4Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_5_tv;
      TextView actPlanDisplayT1Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value5Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_6_tv;
      TextView actPlanDisplayT1Value6Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value6Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_7_tv;
      TextView actPlanDisplayT1Value7Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value7Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_layout;
      ConstraintLayout actPlanDisplayT2Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_left_line;
      Guideline actPlanDisplayT2LeftLine = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2LeftLine == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_right_line;
      Guideline actPlanDisplayT2RightLine = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2RightLine == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_1_tv;
      RoundTextView actPlanDisplayT2Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_2_tv;
      RoundTextView actPlanDisplayT2Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_1_layout;
      ConstraintLayout actPlanDisplayT3Child1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child1Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_1_rv;
      RecyclerView actPlanDisplayT3Child1Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child1Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_2_layout;
      ConstraintLayout actPlanDisplayT3Child2Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child2Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_2_rv;
      RecyclerView actPlanDisplayT3Child2Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child2Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_3_layout;
      ConstraintLayout actPlanDisplayT3Child3Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child3Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_child_3_rv;
      RecyclerView actPlanDisplayT3Child3Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Child3Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_layout;
      ConstraintLayout actPlanDisplayT3Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t4_layout;
      ConstraintLayout actPlanDisplayT4Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT4Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_layout;
      ConstraintLayout actPlanDisplayT5Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_line_end;
      Guideline actPlanDisplayT5LineEnd = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5LineEnd == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_line_start;
      Guideline actPlanDisplayT5LineStart = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5LineStart == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_sport_rv;
      RecyclerView actPlanDisplayT5SportRv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5SportRv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_1_tv;
      TextView actPlanDisplayT5Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value1Tv == null) {
        break missingId;
      }

      // Declared as RoundView; a view of another class under this id fails here with
      // ClassCastException, not with the missing-view exception at the end.
      id = R.id.act_plan_display_t5_value_2_tv;
      RoundView actPlanDisplayT5Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_3_tv;
      RoundView actPlanDisplayT5Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_4_tv;
      TextView actPlanDisplayT5Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value4Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_5_tv;
      TextView actPlanDisplayT5Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value5Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_week_rv;
      RecyclerView actPlanDisplayT5WeekRv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5WeekRv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_layout;
      ConstraintLayout actPlanDisplayT6Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_rv;
      RecyclerView actPlanDisplayT6Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_value_1_iv;
      ImageView actPlanDisplayT6Value1Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Value1Iv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_layout;
      ConstraintLayout actPlanDisplayT7Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Layout == null) {
        break missingId;
      }

      // The group and its buttons are found separately by id; nothing here checks that the buttons
      // really sit inside this group.
      id = R.id.act_plan_display_t7_radio_group;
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

      id = R.id.act_plan_display_t7_rv;
      RecyclerView actPlanDisplayT7Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_layout;
      ConstraintLayout actPlanDisplayT8Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_value_1_tv;
      View actPlanDisplayT8Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_btn_ok_tv;
      TextView actPlanDisplayT9BtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9BtnOkTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_layout;
      ConstraintLayout actPlanDisplayT9Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9Layout == null) {
        break missingId;
      }

      // From here on the ids carry the plan_guide_line prefix; the lookups work the same way.
      id = R.id.plan_guide_line_t3_child_1_top;
      Guideline planGuideLineT3Child1Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT3Child1Top == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t3_child_2_top;
      Guideline planGuideLineT3Child2Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT3Child2Top == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t3_child_3_top;
      Guideline planGuideLineT3Child3Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT3Child3Top == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_sport;
      Guideline planGuideLineT5Sport = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5Sport == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_week;
      Guideline planGuideLineT5Week = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5Week == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_left;
      Guideline planGuideLineT6Left = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Left == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_right;
      Guideline planGuideLineT6Right = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Right == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_top;
      Guideline planGuideLineT6Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Top == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t7_start;
      Guideline planGuideLineT7Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Start == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 65 views were found and the block goes on to
      // construction.
      id = R.id.plan_guide_line_t7_top;
      Guideline planGuideLineT7Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Top == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup; since many neighbouring
      // parameters share a type, arguments swapped by mistake would still compile, so this order
      // must match the constructor's exactly.
      return new ActPlanDisplayBinding((ConstraintLayout) rootView, actPlanDisplayChildLayout,
          actPlanDisplayScrollView, actPlanDisplayStatusBarLayout, actPlanDisplayStatusBarView,
          actPlanDisplayT0CloseIv, actPlanDisplayT0FgIv, actPlanDisplayT0Layout,
          actPlanDisplayT0ReStartTv, actPlanDisplayT1Layout, actPlanDisplayT1LeftLineA,
          actPlanDisplayT1LeftLineBegin, actPlanDisplayT1LeftLineD, actPlanDisplayT1LeftLineEnd,
          actPlanDisplayT1Value1Tv, actPlanDisplayT1Value2Tv, actPlanDisplayT1Value3Tv,
          actPlanDisplayT1Value4Tv, actPlanDisplayT1Value5Tv, actPlanDisplayT1Value6Tv,
          actPlanDisplayT1Value7Tv, actPlanDisplayT2Layout, actPlanDisplayT2LeftLine,
          actPlanDisplayT2RightLine, actPlanDisplayT2Value1Tv, actPlanDisplayT2Value2Tv,
          actPlanDisplayT3Child1Layout, actPlanDisplayT3Child1Rv, actPlanDisplayT3Child2Layout,
          actPlanDisplayT3Child2Rv, actPlanDisplayT3Child3Layout, actPlanDisplayT3Child3Rv,
          actPlanDisplayT3Layout, actPlanDisplayT4Layout, actPlanDisplayT5Layout,
          actPlanDisplayT5LineEnd, actPlanDisplayT5LineStart, actPlanDisplayT5SportRv,
          actPlanDisplayT5Value1Tv, actPlanDisplayT5Value2Tv, actPlanDisplayT5Value3Tv,
          actPlanDisplayT5Value4Tv, actPlanDisplayT5Value5Tv, actPlanDisplayT5WeekRv,
          actPlanDisplayT6Layout, actPlanDisplayT6Rv, actPlanDisplayT6Value1Iv,
          actPlanDisplayT7Layout, actPlanDisplayT7RadioGroup, actPlanDisplayT7RbWx,
          actPlanDisplayT7RbZfb, actPlanDisplayT7Rv, actPlanDisplayT8Layout, actPlanDisplayT8Value1Tv,
          actPlanDisplayT9BtnOkTv, actPlanDisplayT9Layout, planGuideLineT3Child1Top,
          planGuideLineT3Child2Top, planGuideLineT3Child3Top, planGuideLineT5Sport,
          planGuideLineT5Week, planGuideLineT6Left, planGuideLineT6Right, planGuideLineT6Top,
          planGuideLineT7Start, planGuideLineT7Top);
    }
    // Reached only through a break. getResourceName gives the full name of the first missing id,
    // in the form "cn.elnelix.jfyd:id/act_plan_display_t0_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to the resource name; callers get this
    // exception in place of a binding and never a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
