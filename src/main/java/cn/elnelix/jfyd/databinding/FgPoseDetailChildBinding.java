/*
 * Binds the views of the fg_pose_detail_child layout: inflate builds the tree and passes its root
 * to bind, which finds a RecyclerView and two TextViews by ID and keeps them with the
 * ConstraintLayout root. Binding only locates the views; nothing here sets an adapter or text.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * Fields are final and set only by the private constructor, which runs after all three lookups
 * succeed.
 */
public final class FgPoseDetailChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located by bind; an adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView fgPoseDetailRv;

  @NonNull
  public final TextView fgPoseStatTv;

  @NonNull
  public final TextView fgPoseTitleTv;

  private FgPoseDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fgPoseDetailRv, @NonNull TextView fgPoseStatTv,
      @NonNull TextView fgPoseTitleTv) {
    this.rootView = rootView;
    this.fgPoseDetailRv = fgPoseDetailRv;
    this.fgPoseStatTv = fgPoseStatTv;
    this.fgPoseTitleTv = fgPoseTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPoseDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPoseDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_pose_detail_child, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPoseDetailChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out with id set to that view's ID; if the RecyclerView is absent,
    // neither TextView is looked up and fg_pose_detail_rv is reported.
    missingId: {
      id = R.id.fg_pose_detail_rv;
      RecyclerView fgPoseDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseDetailRv == null) {
        break missingId;
      }

      id = R.id.fg_pose_stat_tv;
      TextView fgPoseStatTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseStatTv == null) {
        break missingId;
      }

      id = R.id.fg_pose_title_tv;
      TextView fgPoseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new FgPoseDetailChildBinding((ConstraintLayout) rootView, fgPoseDetailRv,
          fgPoseStatTv, fgPoseTitleTv);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
