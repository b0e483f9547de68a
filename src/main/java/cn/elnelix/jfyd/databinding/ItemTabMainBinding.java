/*
 * Binds the item_tab_main layout, whose ConstraintLayout root holds a GifImageView, a
 * LinearLayout, an ImageView and a TextView. Creation runs through bind, which resolves the four
 * children in turn. It either returns a binding with all of them or throws on the first absent
 * one.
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

import cn.nb.base.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GifImageView, so the layout's gif_tab element must be that class or a subclass, else
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView gifTab;

  @NonNull
  public final LinearLayout itemTabBodyLayout;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private ItemTabMainBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifTab,
      @NonNull LinearLayout itemTabBodyLayout, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.gifTab = gifTab;
    this.itemTabBodyLayout = itemTabBodyLayout;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's own R class, while the imported R from cn.nb.base is
    // used only for item_tab_body_layout below.
    View root = inflater.inflate(cn.elnelix.jfyd.R.layout.item_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = cn.elnelix.jfyd.R.id.gif_tab;
      GifImageView gifTab = ViewBindings.findChildViewById(rootView, id);
      if (gifTab == null) {
        break missingId;
      }

      // This id comes from the imported cn.nb.base R class rather than the app's; the search still
      // runs under this root, so a view there must carry that id.
      id = R.id.item_tab_body_layout;
      LinearLayout itemTabBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTabBodyLayout == null) {
        break missingId;
      }

      id = cn.elnelix.jfyd.R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = cn.elnelix.jfyd.R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemTabMainBinding((ConstraintLayout) rootView, gifTab, itemTabBodyLayout, ivTab,
          tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
