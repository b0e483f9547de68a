/*
 * Wraps the layout_header_for_course_detail layout in an object holding its root LinearLayout, one
 * ExpandableTextView and five TextViews. Both inflate overloads inflate the layout and pass the
 * root to bind. bind checks the six children in order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it builds the holder through the private constructor, and the
 * holder keeps only these references.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class LayoutHeaderForCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from a library view type, so the view under this id must be an instance of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView actCourseDetailDescTv;

  @NonNull
  public final TextView actCourseDetailPeopleTipsTv;

  @NonNull
  public final TextView actCourseDetailPlaceTipsTv;

  @NonNull
  public final TextView actCourseDetailPoseTipsTv;

  @NonNull
  public final TextView actCourseDetailTimeTipsTv;

  @NonNull
  public final TextView actCourseDetailTitleTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutHeaderForCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView actCourseDetailDescTv,
      @NonNull TextView actCourseDetailPeopleTipsTv, @NonNull TextView actCourseDetailPlaceTipsTv,
      @NonNull TextView actCourseDetailPoseTipsTv, @NonNull TextView actCourseDetailTimeTipsTv,
      @NonNull TextView actCourseDetailTitleTv) {
    this.rootView = rootView;
    this.actCourseDetailDescTv = actCourseDetailDescTv;
    this.actCourseDetailPeopleTipsTv = actCourseDetailPeopleTipsTv;
    this.actCourseDetailPlaceTipsTv = actCourseDetailPlaceTipsTv;
    this.actCourseDetailPoseTipsTv = actCourseDetailPoseTipsTv;
    this.actCourseDetailTimeTipsTv = actCourseDetailTimeTipsTv;
    this.actCourseDetailTitleTv = actCourseDetailTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderForCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the header is inflated without layout
    // params from a container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderForCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own LinearLayout,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_header_for_course_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderForCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. For example,
    // a missing place tips view stops the search at the third id.
    missingId: {
      id = R.id.act_course_detail_desc_tv;
      ExpandableTextView actCourseDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailDescTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_people_tips_tv;
      TextView actCourseDetailPeopleTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailPeopleTipsTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_place_tips_tv;
      TextView actCourseDetailPlaceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailPlaceTipsTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_pose_tips_tv;
      TextView actCourseDetailPoseTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailPoseTipsTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_time_tips_tv;
      TextView actCourseDetailTimeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailTimeTipsTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_title_tv;
      TextView actCourseDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailTitleTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHeaderForCourseDetailBinding((LinearLayout) rootView, actCourseDetailDescTv,
          actCourseDetailPeopleTipsTv, actCourseDetailPlaceTipsTv, actCourseDetailPoseTipsTv,
          actCourseDetailTimeTipsTv, actCourseDetailTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
