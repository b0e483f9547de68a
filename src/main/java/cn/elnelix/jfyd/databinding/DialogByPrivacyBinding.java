/*
 * Binds R.layout.dialog_by_privacy, whose ConstraintLayout root holds a player view, a message
 * text view, agree and refuse round buttons, and a round bottom layout with a separator view.
 * inflate inflates the layout detached, optionally adds it to parent, and calls bind. bind checks
 * six ids in order and throws a NullPointerException naming the first one that is missing.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class DialogByPrivacyBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so the top element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 播放器
   */
  @NonNull
  public final StyledPlayerView actCoursePlayVideoPlayerView;

  /**
   * 底部区域
   */
  @NonNull
  public final RoundLinearLayout dgByPrivacyBottomLayout;

  /**
   * 分割线
   */
  @NonNull
  public final View dgByPrivacySepLineVv;

  /**
   * 同意按钮
   */
  @NonNull
  public final RoundTextView dialogPubBtnAgreeTv;

  /**
   * 拒绝按钮
   */
  @NonNull
  public final RoundTextView dialogPubBtnRefuseTv;

  /**
   * 描述
   */
  @NonNull
  public final TextView dialogPubMsgTv;

  /**
   * Private, so only bind builds instances, passing in the six children it has already found
   * non-null.
   */
  private DialogByPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView actCoursePlayVideoPlayerView,
      @NonNull RoundLinearLayout dgByPrivacyBottomLayout, @NonNull View dgByPrivacySepLineVv,
      @NonNull RoundTextView dialogPubBtnAgreeTv, @NonNull RoundTextView dialogPubBtnRefuseTv,
      @NonNull TextView dialogPubMsgTv) {
    this.rootView = rootView;
    this.actCoursePlayVideoPlayerView = actCoursePlayVideoPlayerView;
    this.dgByPrivacyBottomLayout = dgByPrivacyBottomLayout;
    this.dgByPrivacySepLineVv = dgByPrivacySepLineVv;
    this.dialogPubBtnAgreeTv = dialogPubBtnAgreeTv;
    this.dialogPubBtnRefuseTv = dialogPubBtnRefuseTv;
    this.dialogPubMsgTv = dialogPubMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's XML layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so bind receives the root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_by_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported
    int id;
    missingId: {
      // The player view's id uses the act_course_play prefix rather than this dialog's own prefix.
      // bind requires exactly that id in this layout.
      id = R.id.act_course_play_video_player_view;
      StyledPlayerView actCoursePlayVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (actCoursePlayVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.dg_by_privacy_bottom_layout;
      RoundLinearLayout dgByPrivacyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgByPrivacyBottomLayout == null) {
        break missingId;
      }

      id = R.id.dg_by_privacy_sep_line_vv;
      View dgByPrivacySepLineVv = ViewBindings.findChildViewById(rootView, id);
      if (dgByPrivacySepLineVv == null) {
        break missingId;
      }

      // The agree and refuse buttons are checked separately, and each must be present for a
      // binding to exist.
      id = R.id.dialog_pub_btn_agree_tv;
      RoundTextView dialogPubBtnAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubBtnAgreeTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_btn_refuse_tv;
      RoundTextView dialogPubBtnRefuseTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubBtnRefuseTv == null) {
        break missingId;
      }

      id = R.id.dialog_pub_msg_tv;
      TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPubMsgTv == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new DialogByPrivacyBinding((ConstraintLayout) rootView, actCoursePlayVideoPlayerView,
          dgByPrivacyBottomLayout, dgByPrivacySepLineVv, dialogPubBtnAgreeTv, dialogPubBtnRefuseTv,
          dialogPubMsgTv);
    }
    // For example, if dialog_pub_msg_tv is missing, the first five lookups succeed and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
