/*
 * View binding for fg_tab_course. inflate inflates the layout and passes its root to bind, which
 * finds four views below the root. bind throws a NullPointerException naming the first missing id;
 * otherwise it stores the views in final fields through the private constructor. It exposes three
 * RecyclerViews and a plain View.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * Typed handles to every view with an id in R.layout.fg_tab_course.
 */
public final class FgTabCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because bind assigns it to View; only View methods are available without
   * a cast.
   */
  @NonNull
  public final View fgPubTopStatusBarView;

  @NonNull
  public final RecyclerView fgTabCourseRv3;

  @NonNull
  public final RecyclerView fgTabCourseTopRv1;

  @NonNull
  public final RecyclerView fgTabCourseTopRv2;

  private FgTabCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fgPubTopStatusBarView,
      @NonNull RecyclerView fgTabCourseRv3,
      @NonNull RecyclerView fgTabCourseTopRv1,
      @NonNull RecyclerView fgTabCourseTopRv2) {
    this.rootView = rootView;
    this.fgPubTopStatusBarView = fgPubTopStatusBarView;
    this.fgTabCourseRv3 = fgTabCourseRv3;
    this.fgTabCourseTopRv1 = fgTabCourseTopRv1;
    this.fgTabCourseTopRv2 = fgTabCourseTopRv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated layout; it is added below only
    // when asked, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fg_tab_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fg_pub_top_status_bar_view;
      View fgPubTopStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (fgPubTopStatusBarView == null) {
        break missingId;
      }

      // Lookup order is status view, rv_3, top_rv_1, top_rv_2; when several are missing, the one
      // earliest in this order is reported.
      id = R.id.fg_tab_course_rv_3;
      RecyclerView fgTabCourseRv3 = ViewBindings.findChildViewById(rootView, id);
      if (fgTabCourseRv3 == null) {
        break missingId;
      }

      id = R.id.fg_tab_course_top_rv_1;
      RecyclerView fgTabCourseTopRv1 = ViewBindings.findChildViewById(rootView, id);
      if (fgTabCourseTopRv1 == null) {
        break missingId;
      }

      id = R.id.fg_tab_course_top_rv_2;
      RecyclerView fgTabCourseTopRv2 = ViewBindings.findChildViewById(rootView, id);
      if (fgTabCourseTopRv2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FgTabCourseBinding((ConstraintLayout) rootView, fgPubTopStatusBarView,
          fgTabCourseRv3, fgTabCourseTopRv1, fgTabCourseTopRv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
