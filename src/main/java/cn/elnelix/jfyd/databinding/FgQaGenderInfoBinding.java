/*
 * Binds the single image view of the fg_qa_gender_info layout, using the same inflate-then-bind
 * path and missing-ID exception as the larger bindings.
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

public final class FgQaGenderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fgQaGenderInfoIv;

  private FgQaGenderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fgQaGenderInfoIv) {
    this.rootView = rootView;
    this.fgQaGenderInfoIv = fgQaGenderInfoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgQaGenderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQaGenderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to the addView below, so the
    // result is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fg_qa_gender_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgQaGenderInfoBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the constructor and reaches the exception with id set
    // to fg_qa_gender_info_iv. If rootView is not a ViewGroup, the lookup also returns null.
    missingId: {
      id = R.id.fg_qa_gender_info_iv;
      ImageView fgQaGenderInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (fgQaGenderInfoIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other ViewGroup root fails
      // here with ClassCastException.
      return new FgQaGenderInfoBinding((ConstraintLayout) rootView, fgQaGenderInfoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
