/*
 * Turns the act_course_detail layout into a typed holder for its root and six children: two
 * ImageViews, a LinearLayout, a RoundTextView, a RecyclerView and one view kept as a plain View.
 * inflate creates the tree, and bind resolves the six ids in order. bind builds the holder only
 * when all six are found; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundTextView;

public final class ActCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actCourseDetailBgTopIv;

  @NonNull
  public final LinearLayout actCourseDetailBottomLayout;

  @NonNull
  public final RoundTextView actCourseDetailBtnOk;

  @NonNull
  public final RecyclerView actCourseDetailRv;

  @NonNull
  public final View actCourseDetailTopLineVv;

  @NonNull
  public final ImageView actCourseDetailVipFlagIv;

  /**
   * Used only by bind after each lookup has succeeded, so every field is non-null for the life of
   * the binding.
   */
  private ActCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actCourseDetailBgTopIv,
      @NonNull LinearLayout actCourseDetailBottomLayout, @NonNull RoundTextView actCourseDetailBtnOk,
      @NonNull RecyclerView actCourseDetailRv, @NonNull View actCourseDetailTopLineVv,
      @NonNull ImageView actCourseDetailVipFlagIv) {
    this.rootView = rootView;
    this.actCourseDetailBgTopIv = actCourseDetailBgTopIv;
    this.actCourseDetailBottomLayout = actCourseDetailBottomLayout;
    this.actCourseDetailBtnOk = actCourseDetailBtnOk;
    this.actCourseDetailRv = actCourseDetailRv;
    this.actCourseDetailTopLineVv = actCourseDetailTopLineVv;
    this.actCourseDetailVipFlagIv = actCourseDetailVipFlagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is the view that
    // bind searches and casts. Attaching is handled just below.
    View root = inflater.inflate(R.layout.act_course_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The labelled block lets any miss skip straight to the throw. At most one missing id is
    // reported per call, and it is the earliest in lookup order.
    missingId: {
      id = R.id.act_course_detail_bg_top_iv;
      ImageView actCourseDetailBgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailBgTopIv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_bottom_layout;
      LinearLayout actCourseDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_course_detail_btn_ok;
      RoundTextView actCourseDetailBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailBtnOk == null) {
        break missingId;
      }

      id = R.id.act_course_detail_rv;
      RecyclerView actCourseDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailRv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_top_line_vv;
      // This view is declared as a plain View, so any view class under this id is accepted. The
      // other lookups fail with ClassCastException if their view has a different class.
      View actCourseDetailTopLineVv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailTopLineVv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_vip_flag_iv;
      ImageView actCourseDetailVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailVipFlagIv == null) {
        break missingId;
      }

      // Only reached with all six views present. A root that is not a ConstraintLayout fails this
      // cast.
      return new ActCourseDetailBinding((ConstraintLayout) rootView, actCourseDetailBgTopIv,
          actCourseDetailBottomLayout, actCourseDetailBtnOk, actCourseDetailRv,
          actCourseDetailTopLineVv, actCourseDetailVipFlagIv);
    }
    // Example: with both the bottom layout and the button absent, only
    // act_course_detail_bottom_layout is named. The second lookup breaks out before the button is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
