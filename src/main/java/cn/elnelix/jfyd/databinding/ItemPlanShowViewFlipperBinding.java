/*
 * Binds the item_plan_show_view_flipper layout, a ConstraintLayout holding a left and a right
 * ImageView, to final fields. Callers get an instance either by inflating the layout or by handing
 * an already inflated root to bind. Both paths run the same lookups, so a missing image ends in a
 * NullPointerException naming its resource.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class ItemPlanShowViewFlipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemVfLeftIv;

  @NonNull
  public final ImageView itemVfRightIv;

  private ItemPlanShowViewFlipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemVfLeftIv, @NonNull ImageView itemVfRightIv) {
    this.rootView = rootView;
    this.itemVfLeftIv = itemVfLeftIv;
    this.itemVfRightIv = itemVfRightIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanShowViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root itself
   * when attachToParent is true; a null parent with true fails at addView.
   */
  @NonNull
  public static ItemPlanShowViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_show_view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanShowViewFlipperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked left, then right, and id keeps the last one tried, so the message after the
    // block names the first view not found.
    missingId: {
      id = R.id.item_vf_left_iv;
      ImageView itemVfLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVfLeftIv == null) {
        break missingId;
      }

      id = R.id.item_vf_right_iv;
      ImageView itemVfRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVfRightIv == null) {
        break missingId;
      }

      return new ItemPlanShowViewFlipperBinding((ConstraintLayout) rootView, itemVfLeftIv,
          itemVfRightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
