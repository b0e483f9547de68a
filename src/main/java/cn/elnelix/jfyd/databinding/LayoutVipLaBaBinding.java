/*
 * Wraps the layout_vip_la_ba layout, a RelativeLayout root with two TextViews, in an object
 * holding all three references. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the time view first and then the title view, and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it returns a new holder
 * built by the private constructor.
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

public final class LayoutVipLaBaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actVipOpenT7LaBaTimeTv;

  @NonNull
  public final TextView actVipOpenT7LaBaTitleTv;

  /**
   * Private, so the only way to get an instance is through bind, after both TextViews have been
   * found.
   */
  private LayoutVipLaBaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actVipOpenT7LaBaTimeTv, @NonNull TextView actVipOpenT7LaBaTitleTv) {
    this.rootView = rootView;
    this.actVipOpenT7LaBaTimeTv = actVipOpenT7LaBaTimeTv;
    this.actVipOpenT7LaBaTitleTv = actVipOpenT7LaBaTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipLaBaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned bare, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipLaBaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's RelativeLayout. A given parent only
    // shapes the layout params, and attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.layout_vip_la_ba, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipLaBaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are missing, only the time view's id is reported, because its lookup runs
    // first and breaks out before the title lookup.
    missingId: {
      id = R.id.act_vip_open_t7_la_ba_time_tv;
      TextView actVipOpenT7LaBaTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7LaBaTimeTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_t7_la_ba_title_tv;
      TextView actVipOpenT7LaBaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenT7LaBaTitleTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutVipLaBaBinding((RelativeLayout) rootView, actVipOpenT7LaBaTimeTv,
          actVipOpenT7LaBaTitleTv);
    }
    // getResourceName converts the saved id into its full resource name, so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
