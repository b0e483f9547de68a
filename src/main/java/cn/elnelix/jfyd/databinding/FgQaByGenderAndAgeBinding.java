/*
 * Binds the views of the fg_qa_by_gender_and_age layout to typed fields: inflate builds the tree
 * and passes its root to bind, which finds twelve children by ID and keeps them with the
 * ConstraintLayout root. Among them are a ViewPager2, a HorizontalRuleView, two Guidelines, a
 * nested ConstraintLayout, several LinearLayouts, ImageViews and a TextView. Every one is
 * required, and the lookups run in a fixed order, so the first missing view aborts the bind with
 * an exception naming its ID.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;

/**
 * No field can be null on an instance, since only bind calls the private constructor, and only
 * after all twelve lookups return views.
 */
public final class FgQaByGenderAndAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dgVp2Vv;

  /**
   * HorizontalRuleView comes from this app's widget.ruler package, not from the framework.
   */
  @NonNull
  public final HorizontalRuleView qaByGeAgeRulerView;

  @NonNull
  public final TextView qaByGeAgeTv;

  /**
   * A nested ConstraintLayout below the root; its children are found by the same descendant
   * search, not through this field.
   */
  @NonNull
  public final ConstraintLayout qaByGeBodyLayout;

  @NonNull
  public final LinearLayout qaByGeDescLayout;

  /**
   * Guidelines are ConstraintLayout helpers with no drawn content, but they are still required
   * here, so the layout must give each one its ID.
   */
  @NonNull
  public final Guideline qaByGeGuideLineForRulerBottom;

  @NonNull
  public final Guideline qaByGeGuideLineForTitle;

  @NonNull
  public final LinearLayout qaByGeRulerLayout;

  /**
   * Typed ImageView despite the Tv suffix, so callers get image methods, not TextView ones.
   */
  @NonNull
  public final ImageView qaByGeTitleTv;

  @NonNull
  public final LinearLayout qaByGeVp2ParentLayout;

  @NonNull
  public final ImageView qaGeManCheckedTipsIv;

  @NonNull
  public final ImageView qaGeWomanCheckedTipsIv;

  /**
   * The constructor takes views in the same order as the lookups in bind, so adding a view means
   * changing the field list, this signature, the lookup chain and the call site together.
   */
  private FgQaByGenderAndAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dgVp2Vv, @NonNull HorizontalRuleView qaByGeAgeRulerView,
      @NonNull TextView qaByGeAgeTv, @NonNull ConstraintLayout qaByGeBodyLayout,
      @NonNull LinearLayout qaByGeDescLayout, @NonNull Guideline qaByGeGuideLineForRulerBottom,
      @NonNull Guideline qaByGeGuideLineForTitle, @NonNull LinearLayout qaByGeRulerLayout,
      @NonNull ImageView qaByGeTitleTv, @NonNull LinearLayout qaByGeVp2ParentLayout,
      @NonNull ImageView qaGeManCheckedTipsIv, @NonNull ImageView qaGeWomanCheckedTipsIv) {
    this.rootView = rootView;
    this.dgVp2Vv = dgVp2Vv;
    this.qaByGeAgeRulerView = qaByGeAgeRulerView;
    this.qaByGeAgeTv = qaByGeAgeTv;
    this.qaByGeBodyLayout = qaByGeBodyLayout;
    this.qaByGeDescLayout = qaByGeDescLayout;
    this.qaByGeGuideLineForRulerBottom = qaByGeGuideLineForRulerBottom;
    this.qaByGeGuideLineForTitle = qaByGeGuideLineForTitle;
    this.qaByGeRulerLayout = qaByGeRulerLayout;
    this.qaByGeTitleTv = qaByGeTitleTv;
    this.qaByGeVp2ParentLayout = qaByGeVp2ParentLayout;
    this.qaGeManCheckedTipsIv = qaGeManCheckedTipsIv;
    this.qaGeWomanCheckedTipsIv = qaGeWomanCheckedTipsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgQaByGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaByGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the next step.
    View root = inflater.inflate(R.layout.fg_qa_by_gender_and_age, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgQaByGenderAndAgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failing lookup breaks here with id holding its ID; if the ViewPager2 is found but the
    // age ruler is not, the message names qa_by_ge_age_ruler_view and the ten later views are
    // never searched.
    missingId: {
      id = R.id.dg_vp2_vv;
      ViewPager2 dgVp2Vv = ViewBindings.findChildViewById(rootView, id);
      if (dgVp2Vv == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_age_ruler_view;
      HorizontalRuleView qaByGeAgeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeAgeRulerView == null) {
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

      id = R.id.qa_by_ge_guide_line_for_ruler_bottom;
      // The result is assigned to Guideline, so a view carrying this ID with another type throws
      // ClassCastException instead of being reported as missing.
      Guideline qaByGeGuideLineForRulerBottom = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeGuideLineForRulerBottom == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_guide_line_for_title;
      Guideline qaByGeGuideLineForTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeGuideLineForTitle == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_ruler_layout;
      LinearLayout qaByGeRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeRulerLayout == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_title_tv;
      // This ID must belong to an ImageView, or the assignment throws ClassCastException.
      ImageView qaByGeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeTitleTv == null) {
        break missingId;
      }

      id = R.id.qa_by_ge_vp2_parent_layout;
      LinearLayout qaByGeVp2ParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaByGeVp2ParentLayout == null) {
        break missingId;
      }

      id = R.id.qa_ge_man_checked_tips_iv;
      ImageView qaGeManCheckedTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (qaGeManCheckedTipsIv == null) {
        break missingId;
      }

      id = R.id.qa_ge_woman_checked_tips_iv;
      ImageView qaGeWomanCheckedTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (qaGeWomanCheckedTipsIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all twelve lookups have passed.
      return new FgQaByGenderAndAgeBinding((ConstraintLayout) rootView, dgVp2Vv,
          qaByGeAgeRulerView, qaByGeAgeTv, qaByGeBodyLayout, qaByGeDescLayout,
          qaByGeGuideLineForRulerBottom, qaByGeGuideLineForTitle, qaByGeRulerLayout, qaByGeTitleTv,
          qaByGeVp2ParentLayout, qaGeManCheckedTipsIv, qaGeWomanCheckedTipsIv);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding with unset fields is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
