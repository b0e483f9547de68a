/*
 * Holds the four required child views of the fg_vip_option layout under a ConstraintLayout root.
 * The inflate methods create the tree and pass it to bind. bind looks up the four ids in order and
 * either builds the holder or throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class FgVipOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fgVipOptionDescTv;

  @NonNull
  public final ImageView fgVipOptionIv;

  @NonNull
  public final LinearLayout fgVipOptionMiddleLayout;

  @NonNull
  public final TextView fgVipOptionTitleTv;

  /**
   * The two TextView parameters share a type, so swapping desc and title in a call would compile
   * but bind the wrong views.
   */
  private FgVipOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fgVipOptionDescTv, @NonNull ImageView fgVipOptionIv,
      @NonNull LinearLayout fgVipOptionMiddleLayout, @NonNull TextView fgVipOptionTitleTv) {
    this.rootView = rootView;
    this.fgVipOptionDescTv = fgVipOptionDescTv;
    this.fgVipOptionIv = fgVipOptionIv;
    this.fgVipOptionMiddleLayout = fgVipOptionMiddleLayout;
    this.fgVipOptionTitleTv = fgVipOptionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgVipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgVipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fg_vip_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgVipOptionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error code with id still set to that lookup's id. Passing
    // all four checks reaches the return.
    missingId: {
      id = R.id.fg_vip_option_desc_tv;
      TextView fgVipOptionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOptionDescTv == null) {
        break missingId;
      }

      id = R.id.fg_vip_option_iv;
      ImageView fgVipOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOptionIv == null) {
        break missingId;
      }

      id = R.id.fg_vip_option_middle_layout;
      LinearLayout fgVipOptionMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOptionMiddleLayout == null) {
        break missingId;
      }

      id = R.id.fg_vip_option_title_tv;
      TextView fgVipOptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOptionTitleTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FgVipOptionBinding((ConstraintLayout) rootView, fgVipOptionDescTv, fgVipOptionIv,
          fgVipOptionMiddleLayout, fgVipOptionTitleTv);
    }
    // Runs only after a break, and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
