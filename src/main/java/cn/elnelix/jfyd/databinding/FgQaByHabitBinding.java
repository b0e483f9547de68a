/*
 * Binds the fg_qa_by_habit layout to typed fields. Either inflate method builds the view tree and
 * hands its root to bind, which resolves each of the 18 child views by ID and passes them, with
 * the root, to the private constructor. After that the object holds only final references, so
 * callers read the public fields and getRoot without searching the hierarchy again. Lookup stops
 * at the first ID that finds nothing and reports that ID in a NullPointerException, so a layout
 * lacking any one of these views cannot be bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import pl.droidsonroids.gif.GifImageView;

public final class FgQaByHabitBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actQaByHabitDescTitleTvA;

  @NonNull
  public final TextView actQaByHabitDescTitleTvB;

  /**
   * GifImageView is the android-gif-drawable widget, an ImageView subclass that can also show GIF
   * drawables.
   */
  @NonNull
  public final GifImageView actQaByHabitIv1;

  @NonNull
  public final GifImageView actQaByHabitIv2;

  /**
   * Six buttons in two sets of three; bind finds each one by its own ID anywhere under the root,
   * so nothing here checks that RbA1 to RbA3 sit in actQaByHabitRgA or RbB1 to RbB3 in
   * actQaByHabitRgB.
   */
  @NonNull
  public final RadioButton actQaByHabitRbA1;

  @NonNull
  public final RadioButton actQaByHabitRbA2;

  @NonNull
  public final RadioButton actQaByHabitRbA3;

  @NonNull
  public final RadioButton actQaByHabitRbB1;

  @NonNull
  public final RadioButton actQaByHabitRbB2;

  @NonNull
  public final RadioButton actQaByHabitRbB3;

  @NonNull
  public final RadioGroup actQaByHabitRgA;

  @NonNull
  public final RadioGroup actQaByHabitRgB;

  @NonNull
  public final ConstraintLayout qaByGeBodyLayout;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  @NonNull
  public final Guideline qaByGeGuideLineForTitle;

  /**
   * Typed as ImageView, so the layout element with this ID must be an ImageView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView qaByGeTitleTv;

  @NonNull
  public final TextView qaByHabitTitleTv1;

  @NonNull
  public final TextView qaByHabitTitleTv2;

  private FgQaByHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actQaByHabitDescTitleTvA, @NonNull TextView actQaByHabitDescTitleTvB,
      @NonNull GifImageView actQaByHabitIv1, @NonNull GifImageView actQaByHabitIv2,
      @NonNull RadioButton actQaByHabitRbA1, @NonNull RadioButton actQaByHabitRbA2,
      @NonNull RadioButton actQaByHabitRbA3, @NonNull RadioButton actQaByHabitRbB1,
      @NonNull RadioButton actQaByHabitRbB2, @NonNull RadioButton actQaByHabitRbB3,
      @NonNull RadioGroup actQaByHabitRgA, @NonNull RadioGroup actQaByHabitRgB,
      @NonNull ConstraintLayout qaByGeBodyLayout, @NonNull LinearLayout qaByGeDescLayout,
      @NonNull Guideline qaByGeGuideLineForTitle, @NonNull ImageView qaByGeTitleTv,
      @NonNull TextView qaByHabitTitleTv1, @NonNull TextView qaByHabitTitleTv2) {
    this.rootView = rootView;
    this.actQaByHabitDescTitleTvA = actQaByHabitDescTitleTvA;
    this.actQaByHabitDescTitleTvB = actQaByHabitDescTitleTvB;
    this.actQaByHabitIv1 = actQaByHabitIv1;
    this.actQaByHabitIv2 = actQaByHabitIv2;
    this.actQaByHabitRbA1 = actQaByHabitRbA1;
    this.actQaByHabitRbA2 = actQaByHabitRbA2;
    this.actQaByHabitRbA3 = actQaByHabitRbA3;
    this.actQaByHabitRbB1 = actQaByHabitRbB1;
    this.actQaByHabitRbB2 = actQaByHabitRbB2;
    this.actQaByHabitRbB3 = actQaByHabitRbB3;
    this.actQaByHabitRgA = actQaByHabitRgA;
    this.actQaByHabitRgB = actQaByHabitRgB;
    this.qaByGeBodyLayout = qaByGeBodyLayout;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeGuideLineForTitle = qaByGeGuideLineForTitle;
    this.qaByGeTitleTv = qaByGeTitleTv;
    this.qaByHabitTitleTv1 = qaByHabitTitleTv1;
    this.qaByHabitTitleTv2 = qaByHabitTitleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgQaByHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaByHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fg_qa_by_habit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgQaByHabitBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step stores the ID, looks the view up under rootView and breaks out on null; the order
    // below decides which ID is reported when several are absent.
    missingId: {
      id = R.id.act_qa_by_habit_desc_title_tv_a;
      TextView actQaByHabitDescTitleTvA = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitDescTitleTvA == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_desc_title_tv_b;
      TextView actQaByHabitDescTitleTvB = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitDescTitleTvB == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_iv_1;
      GifImageView actQaByHabitIv1 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitIv1 == null) {
        break missingId;
      }

      // Example: if the four lookups above succeed but act_qa_by_habit_iv_2 is missing, id still
      // holds R.id.act_qa_by_habit_iv_2 at the break, and the exception message ends with that
      // ID's resource name.
      id = R.id.act_qa_by_habit_iv_2;
      GifImageView actQaByHabitIv2 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitIv2 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_a_1;
      RadioButton actQaByHabitRbA1 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbA1 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_a_2;
      RadioButton actQaByHabitRbA2 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbA2 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_a_3;
      RadioButton actQaByHabitRbA3 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbA3 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_b_1;
      RadioButton actQaByHabitRbB1 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbB1 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_b_2;
      RadioButton actQaByHabitRbB2 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbB2 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rb_b_3;
      RadioButton actQaByHabitRbB3 = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRbB3 == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rg_a;
      RadioGroup actQaByHabitRgA = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRgA == null) {
        break missingId;
      }

      id = R.id.act_qa_by_habit_rg_b;
      RadioGroup actQaByHabitRgB = ViewBindings.findChildViewById(rootView, id);
      if (actQaByHabitRgB == null) {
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

      id = R.id.qa_by_habit_title_tv_1;
      TextView qaByHabitTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (qaByHabitTitleTv1 == null) {
        break missingId;
      }

      id = R.id.qa_by_habit_title_tv_2;
      TextView qaByHabitTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (qaByHabitTitleTv2 == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FgQaByHabitBinding((ConstraintLayout) rootView, actQaByHabitDescTitleTvA,
          actQaByHabitDescTitleTvB, actQaByHabitIv1, actQaByHabitIv2, actQaByHabitRbA1,
          actQaByHabitRbA2, actQaByHabitRbA3, actQaByHabitRbB1, actQaByHabitRbB2,
          actQaByHabitRbB3, actQaByHabitRgA, actQaByHabitRgB, qaByGeBodyLayout, qaByGeDescLayout,
          qaByGeGuideLineForTitle, qaByGeTitleTv, qaByHabitTitleTv1, qaByHabitTitleTv2);
    }
    // getResourceName turns the int into the package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
