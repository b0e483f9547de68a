/*
 * Binds R.layout.dialog_by_loading, whose ConstraintLayout root must contain a LinearLayout with
 * id act_root_loading_layout. With only one child to check, bind looks it up directly, without a
 * labelled block. It throws a NullPointerException carrying the id's resource name when that child
 * is absent. The inflate overloads inflate the layout and then defer to bind.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class DialogByLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child the layout must contain; bind fails without it.
   */
  @NonNull
  public final LinearLayout actRootLoadingLayout;

  private DialogByLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actRootLoadingLayout) {
    this.rootView = rootView;
    this.actRootLoadingLayout = actRootLoadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_by_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByLoadingBinding bind(@NonNull View rootView) {
    // The search covers only rootView and its descendants, so a view with this id elsewhere in the
    // window is not found.
    LinearLayout actRootLoadingLayout =
        ViewBindings.findChildViewById(rootView, R.id.act_root_loading_layout);
    if (actRootLoadingLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.act_root_loading_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a ConstraintLayout.
    return new DialogByLoadingBinding((ConstraintLayout) rootView, actRootLoadingLayout);
  }
}
