/*
 * Wraps the item_main layout, a RelativeLayout root holding one TextView. inflate builds the tree
 * and passes its root to bind. bind finds the TextView by id and stores both in final fields, or
 * throws a NullPointerException naming item_main_title_tv if it is absent.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMainTitleTv;

  private ItemMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemMainTitleTv) {
    this.rootView = rootView;
    this.itemMainTitleTv = itemMainTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params to the
    // root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and reaches the throw with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.item_main_title_tv;
      TextView itemMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTitleTv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMainBinding((RelativeLayout) rootView, itemMainTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
