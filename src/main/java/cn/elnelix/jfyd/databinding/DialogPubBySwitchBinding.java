/*
 * Binds the views of the dialog_pub_by_switch layout: inflate builds the tree and passes its root
 * to bind, which finds two RoundTextViews and two TextViews by ID and keeps them with the
 * LinearLayout root. The IDs dialog_pub_btn_ok_tv and dialog_pub_msg_tv are also used by
 * DialogPubByConfirmBinding, but each binding searches only under its own root.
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

import com.csdn.roundview.RoundTextView;

/**
 * Unlike DialogPubByConfirmBinding, the ok view here is typed RoundTextView, so code shared
 * between the two dialogs cannot treat that field as one type.
 */
public final class DialogPubBySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView dialogPubBtnCancelTv;

  @NonNull
  public final RoundTextView dialogPubBtnOkTv;

  @NonNull
  public final TextView dialogPubMsgTv;

  @NonNull
  public final TextView dialogPubTitleTv;

  private DialogPubBySwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView dialogPubBtnCancelTv, @NonNull RoundTextView dialogPubBtnOkTv,
      @NonNull TextView dialogPubMsgTv, @NonNull TextView dialogPubTitleTv) {
    this.rootView = rootView;
    this.dialogPubBtnCancelTv = dialogPubBtnCancelTv;
    this.dialogPubBtnOkTv = dialogPubBtnOkTv;
    this.dialogPubMsgTv = dialogPubMsgTv;
    this.dialogPubTitleTv = dialogPubTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubBySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubBySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so adding is done in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_pub_by_switch, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubBySwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go cancel, ok, message, title; the first null breaks out with id naming that view,
    // so with cancel and title both absent only dialog_pub_btn_cancel_tv is reported.
    missingId: {
      id = R.id.dialog_pub_btn_cancel_tv;
      RoundTextView dialogPubBtnCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubBtnCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_btn_ok_tv;
      RoundTextView dialogPubBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubBtnOkTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_msg_tv;
      TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubMsgTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_title_tv;
      TextView dialogPubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new DialogPubBySwitchBinding((LinearLayout) rootView, dialogPubBtnCancelTv,
          dialogPubBtnOkTv, dialogPubMsgTv, dialogPubTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
