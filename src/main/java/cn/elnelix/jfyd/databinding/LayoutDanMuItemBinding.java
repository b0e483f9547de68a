/*
 * Binds the layout_dan_mu_item layout, a LinearLayout root holding a CircleImageView and a
 * RoundTextView from com.csdn.roundview, to two public fields. Both inflate overloads hand the new
 * root to bind. bind resolves the image and then the text view, and it either returns a full
 * binding or throws for the first missing one.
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

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundTextView;

public final class LayoutDanMuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView danMuItemIv;

  @NonNull
  public final RoundTextView danMuItemTv;

  private LayoutDanMuItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView danMuItemIv, @NonNull RoundTextView danMuItemTv) {
    this.rootView = rootView;
    this.danMuItemIv = danMuItemIv;
    this.danMuItemTv = danMuItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanMuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The no-parent overload lands here with parent null and attachToParent false, so it never
   * reaches addView.
   */
  @NonNull
  public static LayoutDanMuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dan_mu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanMuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The image is checked before the text, so when both are absent the message names
    // dan_mu_item_iv; the root cast in the return fails with ClassCastException for a
    // non-LinearLayout root.
    missingId: {
      id = R.id.dan_mu_item_iv;
      CircleImageView danMuItemIv = ViewBindings.findChildViewById(rootView, id);
      if (danMuItemIv == null) {
        break missingId;
      }

      id = R.id.dan_mu_item_tv;
      RoundTextView danMuItemTv = ViewBindings.findChildViewById(rootView, id);
      if (danMuItemTv == null) {
        break missingId;
      }

      return new LayoutDanMuItemBinding((LinearLayout) rootView, danMuItemIv, danMuItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
