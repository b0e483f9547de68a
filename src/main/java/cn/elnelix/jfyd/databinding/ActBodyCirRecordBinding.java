/*
 * Turns the act_body_cir_record layout into a typed holder for its root and five children: two
 * ConstraintLayouts, a RoundTextView, a QaRecyclerView and an ImageView. inflate produces the
 * tree, and bind checks the five ids in order. It returns a holder only when every id resolves;
 * otherwise it throws a NullPointerException carrying the name of the first id not found.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.QaRecyclerView;

import com.csdn.roundview.RoundTextView;

public final class ActBodyCirRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actBodyCirRecordBottomLayout;

  @NonNull
  public final RoundTextView actBodyCirRecordBtnOk;

  @NonNull
  public final ConstraintLayout actBodyCirRecordBtnOkLayout;

  @NonNull
  public final QaRecyclerView actBodyCirRecordRv;

  @NonNull
  public final ImageView actBodyCirRecordVipFlagIv;

  /**
   * Called from bind only, once each of the five views has been found, so none of the fields is
   * null.
   */
  private ActBodyCirRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actBodyCirRecordBottomLayout,
      @NonNull RoundTextView actBodyCirRecordBtnOk,
      @NonNull ConstraintLayout actBodyCirRecordBtnOkLayout,
      @NonNull QaRecyclerView actBodyCirRecordRv, @NonNull ImageView actBodyCirRecordVipFlagIv) {
    this.rootView = rootView;
    this.actBodyCirRecordBottomLayout = actBodyCirRecordBottomLayout;
    this.actBodyCirRecordBtnOk = actBodyCirRecordBtnOk;
    this.actBodyCirRecordBtnOkLayout = actBodyCirRecordBtnOkLayout;
    this.actBodyCirRecordRv = actBodyCirRecordRv;
    this.actBodyCirRecordVipFlagIv = actBodyCirRecordVipFlagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyCirRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyCirRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation time, so the returned view is the layout root. The parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.act_body_cir_record, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyCirRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order. The first miss jumps past the return to the throw and leaves the
    // remaining ids unchecked.
    missingId: {
      id = R.id.act_body_cir_record_bottom_layout;
      ConstraintLayout actBodyCirRecordBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBodyCirRecordBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_body_cir_record_btn_ok;
      RoundTextView actBodyCirRecordBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actBodyCirRecordBtnOk == null) {
        break missingId;
      }

      id = R.id.act_body_cir_record_btn_ok_layout;
      ConstraintLayout actBodyCirRecordBtnOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBodyCirRecordBtnOkLayout == null) {
        break missingId;
      }

      id = R.id.act_body_cir_record_rv;
      // The declared type is QaRecyclerView, so a view of another class under this id fails the
      // cast at this assignment with ClassCastException.
      QaRecyclerView actBodyCirRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (actBodyCirRecordRv == null) {
        break missingId;
      }

      id = R.id.act_body_cir_record_vip_flag_iv;
      ImageView actBodyCirRecordVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (actBodyCirRecordVipFlagIv == null) {
        break missingId;
      }

      // Only reached with all five views present. The root itself has to be a ConstraintLayout for
      // the cast to succeed.
      return new ActBodyCirRecordBinding((ConstraintLayout) rootView,
          actBodyCirRecordBottomLayout, actBodyCirRecordBtnOk, actBodyCirRecordBtnOkLayout,
          actBodyCirRecordRv, actBodyCirRecordVipFlagIv);
    }
    // Example: if act_body_cir_record_rv is missing, three lookups pass and id holds that
    // resource. The message then ends in its full package:id/act_body_cir_record_rv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
