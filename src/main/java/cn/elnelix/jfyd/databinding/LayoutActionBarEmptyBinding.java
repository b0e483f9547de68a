/*
 * Binds the layout_action_bar_empty layout, a LinearLayout root with one required child View under
 * the status bar id. bind looks up that child, then exposes the root both through getRoot and as
 * rootContentView, which is the same object. If the child is missing, it throws a
 * NullPointerException naming its id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class LayoutActionBarEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutActionBarStatusBarView, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_bar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // No lookup here: the root itself stands as rootContentView, so the only failure at this
      // step is a ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarEmptyBinding((LinearLayout) rootView,
          layoutActionBarStatusBarView, rootContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
