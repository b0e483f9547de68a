/*
 * Turns the act_about_us layout into a typed holder for its root and ten child views: two
 * RoundTextViews, a RoundImageView, two LinearLayouts, two RelativeLayouts and three TextViews.
 * inflate builds the tree and hands its root to bind, which looks each child up by id in a fixed
 * order and builds the holder only after all ten are found. The first id that is not found stops
 * the lookups and becomes the subject of a NullPointerException, so no partly filled binding is
 * returned. The fields are final and are set once in the private constructor.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public final class ActAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actContactUsCopyQqQunTv;

  @NonNull
  public final RoundTextView actContactUsCopyQqTv;

  @NonNull
  public final RoundImageView actContactUsIconIv;

  @NonNull
  public final LinearLayout actContactUsLayoutByPrivacy;

  @NonNull
  public final RelativeLayout actContactUsLayoutByQq;

  @NonNull
  public final RelativeLayout actContactUsLayoutByQqQun;

  @NonNull
  public final LinearLayout actContactUsLayoutByUserProtocol;

  @NonNull
  public final TextView actContactUsQqNumTv;

  @NonNull
  public final TextView actContactUsQqQunNumTv;

  @NonNull
  public final TextView actContactUsVersionTv;

  private ActAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actContactUsCopyQqQunTv,
      @NonNull RoundTextView actContactUsCopyQqTv, @NonNull RoundImageView actContactUsIconIv,
      @NonNull LinearLayout actContactUsLayoutByPrivacy,
      @NonNull RelativeLayout actContactUsLayoutByQq,
      @NonNull RelativeLayout actContactUsLayoutByQqQun,
      @NonNull LinearLayout actContactUsLayoutByUserProtocol,
      @NonNull TextView actContactUsQqNumTv, @NonNull TextView actContactUsQqQunNumTv,
      @NonNull TextView actContactUsVersionTv) {
    this.rootView = rootView;
    this.actContactUsCopyQqQunTv = actContactUsCopyQqQunTv;
    this.actContactUsCopyQqTv = actContactUsCopyQqTv;
    this.actContactUsIconIv = actContactUsIconIv;
    this.actContactUsLayoutByPrivacy = actContactUsLayoutByPrivacy;
    this.actContactUsLayoutByQq = actContactUsLayoutByQq;
    this.actContactUsLayoutByQqQun = actContactUsLayoutByQqQun;
    this.actContactUsLayoutByUserProtocol = actContactUsLayoutByUserProtocol;
    this.actContactUsQqNumTv = actContactUsQqNumTv;
    this.actContactUsQqQunNumTv = actContactUsQqQunNumTv;
    this.actContactUsVersionTv = actContactUsVersionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself. Attaching below,
    // when asked, keeps bind working on that root and not on the parent.
    View root = inflater.inflate(R.layout.act_about_us, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutUsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block. That skips the remaining lookups and the
    // return, and lands on the throw below with id still set to the view that was missing.
    missingId: {
      id = R.id.act_contact_us_copy_qq_qun_tv;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // of another class therefore throws ClassCastException rather than yielding null.
      RoundTextView actContactUsCopyQqQunTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsCopyQqQunTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_copy_qq_tv;
      RoundTextView actContactUsCopyQqTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsCopyQqTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_icon_iv;
      RoundImageView actContactUsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsIconIv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_privacy;
      LinearLayout actContactUsLayoutByPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByPrivacy == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_qq;
      RelativeLayout actContactUsLayoutByQq = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByQq == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_qq_qun;
      RelativeLayout actContactUsLayoutByQqQun = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByQqQun == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_user_protocol;
      LinearLayout actContactUsLayoutByUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByUserProtocol == null) {
        break missingId;
      }

      id = R.id.act_contact_us_qq_num_tv;
      TextView actContactUsQqNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsQqNumTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_qq_qun_num_tv;
      TextView actContactUsQqQunNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsQqQunNumTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_version_tv;
      TextView actContactUsVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsVersionTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root must itself be a ConstraintLayout, or
      // the cast fails.
      return new ActAboutUsBinding((ConstraintLayout) rootView, actContactUsCopyQqQunTv,
          actContactUsCopyQqTv, actContactUsIconIv, actContactUsLayoutByPrivacy,
          actContactUsLayoutByQq, actContactUsLayoutByQqQun, actContactUsLayoutByUserProtocol,
          actContactUsQqNumTv, actContactUsQqQunNumTv, actContactUsVersionTv);
    }
    // Example: if act_contact_us_layout_by_qq is absent, four lookups succeed and the fifth breaks
    // out with id set to that resource. getResourceName then turns it into the
    // package:id/act_contact_us_layout_by_qq form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
