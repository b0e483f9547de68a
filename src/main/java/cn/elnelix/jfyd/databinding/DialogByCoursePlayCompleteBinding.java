/*
 * Binds the children of R.layout.dialog_by_course_play_complete to typed final fields, so a dialog
 * can fill them without looking each one up itself. A caller either uses an inflate overload,
 * which inflates the layout and passes the root to bind, or calls bind directly on a view already
 * inflated from that layout. bind checks ten ids in a fixed order and stops at the first one it
 * cannot find, so a returned binding has every field set. The object keeps the root and the
 * children it was built with, and getRoot returns that root.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

/**
 * 课程播放完成dialog
 */
public final class DialogByCoursePlayCompleteBinding implements ViewBinding {
  /**
   * Root the layout was inflated into. bind casts the passed view to ConstraintLayout, so the
   * layout's top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 内容body
   */
  @NonNull
  public final ConstraintLayout dgByCpcBodyLayout;

  /**
   * 确认按钮
   */
  @NonNull
  public final RoundTextView dgByCpcBtnOkTv;

  /**
   * 时长
   */
  @NonNull
  public final TextView dgByCpcDurationTv;

  /**
   * Text view found under R.id.dg_by_cpc_group_count_tv. Like every field here, it is set once in
   * the constructor and never reassigned.
   */
  @NonNull
  public final TextView dgByCpcGroupCountTv;

  /**
   * 引导线
   */
  @NonNull
  public final Guideline dgByCpcGuideLineA;

  /**
   * 标题
   */
  @NonNull
  public final TextView dgByCpcTitleTv;

  /**
   * 次数
   */
  @NonNull
  public final TextView dgByCpcUserCountTv;

  /**
   * 用户icon
   */
  @NonNull
  public final RoundImageView dgByCpcUserIconIv;

  /**
   * 用户昵称
   */
  @NonNull
  public final TextView dgByCpcUserNameTv;

  /**
   * Text view found under R.id.dg_by_cpc_user_time_tv, the last id bind checks before it builds
   * the object.
   */
  @NonNull
  public final TextView dgByCpcUserTimeTv;

  /**
   * Private, so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogByCoursePlayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dgByCpcBodyLayout, @NonNull RoundTextView dgByCpcBtnOkTv,
      @NonNull TextView dgByCpcDurationTv, @NonNull TextView dgByCpcGroupCountTv,
      @NonNull Guideline dgByCpcGuideLineA, @NonNull TextView dgByCpcTitleTv,
      @NonNull TextView dgByCpcUserCountTv, @NonNull RoundImageView dgByCpcUserIconIv,
      @NonNull TextView dgByCpcUserNameTv, @NonNull TextView dgByCpcUserTimeTv) {
    this.rootView = rootView;
    this.dgByCpcBodyLayout = dgByCpcBodyLayout;
    this.dgByCpcBtnOkTv = dgByCpcBtnOkTv;
    this.dgByCpcDurationTv = dgByCpcDurationTv;
    this.dgByCpcGroupCountTv = dgByCpcGroupCountTv;
    this.dgByCpcGuideLineA = dgByCpcGuideLineA;
    this.dgByCpcTitleTv = dgByCpcTitleTv;
    this.dgByCpcUserCountTv = dgByCpcUserCountTv;
    this.dgByCpcUserIconIv = dgByCpcUserIconIv;
    this.dgByCpcUserNameTv = dgByCpcUserNameTv;
    this.dgByCpcUserTimeTv = dgByCpcUserTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view to place in a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static DialogByCoursePlayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's XML layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByCoursePlayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards, so bind gets
    // the layout's own root rather than the parent. Passing parent still lets the root's layout
    // parameters be made for that parent type.
    View root = inflater.inflate(R.layout.dialog_by_course_play_complete, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByCoursePlayCompleteBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Getting to the end of the block means every lookup succeeded, and the method returns
    // from inside it.
    missingId: {
      id = R.id.dg_by_cpc_body_layout;
      ConstraintLayout dgByCpcBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcBodyLayout == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_btn_ok_tv;
      RoundTextView dgByCpcBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcBtnOkTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_duration_tv;
      TextView dgByCpcDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcDurationTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_group_count_tv;
      TextView dgByCpcGroupCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcGroupCountTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_guide_line_a;
      Guideline dgByCpcGuideLineA = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcGuideLineA == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_title_tv;
      TextView dgByCpcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcTitleTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_user_count_tv;
      TextView dgByCpcUserCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcUserCountTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_user_icon_iv;
      RoundImageView dgByCpcUserIconIv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcUserIconIv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_user_name_tv;
      TextView dgByCpcUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcUserNameTv == null) {
        break missingId;
      }

      id = R.id.dg_by_cpc_user_time_tv;
      TextView dgByCpcUserTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dgByCpcUserTimeTv == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null. The cast still requires the root itself
      // to be a ConstraintLayout.
      return new DialogByCoursePlayCompleteBinding((ConstraintLayout) rootView, dgByCpcBodyLayout,
          dgByCpcBtnOkTv, dgByCpcDurationTv, dgByCpcGroupCountTv, dgByCpcGuideLineA, dgByCpcTitleTv,
          dgByCpcUserCountTv, dgByCpcUserIconIv, dgByCpcUserNameTv, dgByCpcUserTimeTv);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the body
    // layout is found but dg_by_cpc_btn_ok_tv is not, id holds R.id.dg_by_cpc_btn_ok_tv and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised before any object is built, so a partly filled binding never reaches
    // a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
