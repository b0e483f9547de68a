/*
 * Binds the views of the dialog_pub_by_confirm layout: inflate builds the tree and passes its root
 * to bind, which finds a RoundButton and a TextView by ID and keeps them with the LinearLayout
 * root, or throws on the first missing one.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundButton;

/**
 * Both child fields are filled only through bind, so they are non-null on any instance.
 */
public final class DialogPubByConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton dialogPubBtnOkTv;

  @NonNull
  public final TextView dialogPubMsgTv;

  private DialogPubByConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton dialogPubBtnOkTv, @NonNull TextView dialogPubMsgTv) {
    this.rootView = rootView;
    this.dialogPubBtnOkTv = dialogPubBtnOkTv;
    this.dialogPubMsgTv = dialogPubMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubByConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubByConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pub_by_confirm, parent, false);
    // A true flag with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubByConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If the button is found but the message TextView is not, id is left at dialog_pub_msg_tv for
    // the message below.
    missingId: {
      id = R.id.dialog_pub_btn_ok_tv;
      RoundButton dialogPubBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubBtnOkTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_msg_tv;
      TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubMsgTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException at this cast.
      return new DialogPubByConfirmBinding((LinearLayout) rootView, dialogPubBtnOkTv,
          dialogPubMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
