/*
 * Binds the layout_action_bar_default layout, whose LinearLayout root holds a back ImageView, a
 * right ImageView, a right TextView, a plain View under the status bar id, and a title TextView.
 * bind checks those five children in order and throws a NullPointerException naming the first one
 * that is absent. The root is exposed twice, through getRoot and through rootContentView, and both
 * refer to the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class LayoutActionBarDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  /**
   * Declared only as View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns, and changes made through either affect both.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull TextView layoutActionBarRightTv, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; with false, parent only shapes the
   * root's layout params.
   */
  @NonNull
  public static LayoutActionBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_bar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the five child ids are checked. The root is cast to LinearLayout twice, once for
   * rootContentView and once for rootView, and a root of another class throws ClassCastException
   * at the first cast.
   */
  @NonNull
  public static LayoutActionBarDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      // The status bar view is required like the others, so a layout without it cannot be bound
      // even though only a plain View is expected.
      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarDefaultBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv, layoutActionBarRightTv, layoutActionBarStatusBarView,
          layoutActionBarTitleTv, rootContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
