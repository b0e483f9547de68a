/*
 * Binds the views of the act_user_info layout to typed public fields, so callers reach them
 * without their own ID lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It finds all fifteen
 * required child views under the root and hands them, with the root, to the private constructor.
 * The result holds final references fixed at bind time and never queries the tree again. A missing
 * child stops binding with a NullPointerException that names that view's ID.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundTextView;

public final class ActUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; it is the same View object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindAccountLayout;

  @NonNull
  public final RelativeLayout bindQqLayout;

  @NonNull
  public final TextView bindQqStatusTv;

  @NonNull
  public final TextView bindQqTv;

  @NonNull
  public final RelativeLayout bindWxLayout;

  @NonNull
  public final TextView bindWxStatusTv;

  @NonNull
  public final TextView bindWxTv;

  @NonNull
  public final RoundTextView changeAccountTv;

  @NonNull
  public final TextView destroyAccountTv;

  @NonNull
  public final ImageView tmpArrow4;

  @NonNull
  public final ImageView tmpArrow5;

  @NonNull
  public final ImageView userIconBottomIv;

  @NonNull
  public final TextView userNickTv;

  @NonNull
  public final TextView userNumTv;

  @NonNull
  public final CircleImageView userPhotoIv;

  /**
   * Private so that bind is the only way to create an instance, which means every field comes from
   * one tree and none is null.
   */
  private ActUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindAccountLayout, @NonNull RelativeLayout bindQqLayout,
      @NonNull TextView bindQqStatusTv, @NonNull TextView bindQqTv,
      @NonNull RelativeLayout bindWxLayout, @NonNull TextView bindWxStatusTv,
      @NonNull TextView bindWxTv, @NonNull RoundTextView changeAccountTv,
      @NonNull TextView destroyAccountTv, @NonNull ImageView tmpArrow4,
      @NonNull ImageView tmpArrow5, @NonNull ImageView userIconBottomIv,
      @NonNull TextView userNickTv, @NonNull TextView userNumTv,
      @NonNull CircleImageView userPhotoIv) {
    this.rootView = rootView;
    this.bindAccountLayout = bindAccountLayout;
    this.bindQqLayout = bindQqLayout;
    this.bindQqStatusTv = bindQqStatusTv;
    this.bindQqTv = bindQqTv;
    this.bindWxLayout = bindWxLayout;
    this.bindWxStatusTv = bindWxStatusTv;
    this.bindWxTv = bindWxTv;
    this.changeAccountTv = changeAccountTv;
    this.destroyAccountTv = destroyAccountTv;
    this.tmpArrow4 = tmpArrow4;
    this.tmpArrow5 = tmpArrow5;
    this.userIconBottomIv = userIconBottomIv;
    this.userNickTv = userNickTv;
    this.userNumTv = userNumTv;
    this.userPhotoIv = userPhotoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams, so whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and this method adds the view itself. A non-null
    // parent still decides which LayoutParams the root gets. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null, so after the block
    // id names the first missing view. Views later in the order are not checked once one is
    // missing.
    missingId: {
      id = R.id.bind_account_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. The result type is inferred from the variable, so a view of another
      // class in the XML fails here with ClassCastException.
      LinearLayout bindAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountLayout == null) {
        break missingId;
      }

      id = R.id.bind_qq_layout;
      RelativeLayout bindQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindQqLayout == null) {
        break missingId;
      }

      id = R.id.bind_qq_status_tv;
      TextView bindQqStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindQqStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_qq_tv;
      TextView bindQqTv = ViewBindings.findChildViewById(rootView, id);
      if (bindQqTv == null) {
        break missingId;
      }

      id = R.id.bind_wx_layout;
      RelativeLayout bindWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }

      id = R.id.bind_wx_status_tv;
      TextView bindWxStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWxStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_wx_tv;
      TextView bindWxTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWxTv == null) {
        break missingId;
      }

      id = R.id.change_account_tv;
      RoundTextView changeAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountTv == null) {
        break missingId;
      }

      id = R.id.destroy_account_tv;
      TextView destroyAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccountTv == null) {
        break missingId;
      }

      id = R.id.tmp_arrow4;
      ImageView tmpArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow4 == null) {
        break missingId;
      }

      id = R.id.tmp_arrow5;
      ImageView tmpArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow5 == null) {
        break missingId;
      }

      id = R.id.user_icon_bottom_iv;
      ImageView userIconBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconBottomIv == null) {
        break missingId;
      }

      id = R.id.user_nick_tv;
      TextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      id = R.id.user_num_tv;
      TextView userNumTv = ViewBindings.findChildViewById(rootView, id);
      if (userNumTv == null) {
        break missingId;
      }

      id = R.id.user_photo_iv;
      CircleImageView userPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all
      // fifteen lookups succeeded.
      return new ActUserInfoBinding((LinearLayout) rootView, bindAccountLayout, bindQqLayout,
          bindQqStatusTv, bindQqTv, bindWxLayout, bindWxStatusTv, bindWxTv, changeAccountTv,
          destroyAccountTv, tmpArrow4, tmpArrow5, userIconBottomIv, userNickTv, userNumTv,
          userPhotoIv);
    }
    // Reached only through a break. For example, if the twelve lookups before user_nick_tv succeed
    // and it is absent, id holds R.id.user_nick_tv and the message ends with its full name of the
    // form package:id/user_nick_tv. The label and this String can share the name missingId because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
