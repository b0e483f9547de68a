/*
 * Binds the item_fg_mine_info layout to typed fields: an icon ImageView and a title TextView under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id and
 * throws on the first one that is absent, so a constructed binding holds only non-null views.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class ItemFgMineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFgMineInfoIconIv;

  @NonNull
  public final TextView itemFgMineInfoTitleTv;

  private ItemFgMineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFgMineInfoIconIv, @NonNull TextView itemFgMineInfoTitleTv) {
    this.rootView = rootView;
    this.itemFgMineInfoIconIv = itemFgMineInfoIconIv;
    this.itemFgMineInfoTitleTv = itemFgMineInfoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFgMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; attaching,
   * when asked, is done here by addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemFgMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fg_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the icon first, then the title, so if both are missing the icon's id is the one
   * reported. The root cast throws ClassCastException if the given view is not a ConstraintLayout.
   */
  @NonNull
  public static ItemFgMineInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_fg_mine_info_icon_iv;
      ImageView itemFgMineInfoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFgMineInfoIconIv == null) {
        break missingId;
      }

      id = R.id.item_fg_mine_info_title_tv;
      TextView itemFgMineInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFgMineInfoTitleTv == null) {
        break missingId;
      }

      return new ItemFgMineInfoBinding((ConstraintLayout) rootView, itemFgMineInfoIconIv,
          itemFgMineInfoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
