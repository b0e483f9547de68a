/*
 * Binds R.layout.dialog_by_pose_detail to typed fields. Its ConstraintLayout root holds a
 * ViewPager2 inside its own parent layout, a GIF preview, a vip flag image, a bottom layout with
 * an OK text view, and several plain View and Guideline children used for positioning. The inflate
 * overloads inflate the layout detached, add it to parent only when asked, and hand it to bind.
 * bind checks ten ids in the order the fields are declared and stops at the first absent one, so a
 * returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.elnelix.jfyd.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 动作详情dialog
 */
public final class DialogByPoseDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so the top element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 底部布局
   */
  @NonNull
  public final LinearLayout dgByPoseDetailBottomLayout;

  /**
   * 确认按钮
   */
  @NonNull
  public final TextView dgByPoseDetailBtnOk;

  /**
   * 动作图片
   */
  @NonNull
  public final GifImageView dgByPoseDetailPreviewIv;

  /**
   * vip标记
   */
  @NonNull
  public final ImageView dgByPoseDetailVipFlagIv;

  /**
   * 空白布局
   */
  @NonNull
  public final View dgPoseDetailEmptyTopLayout;

  /**
   * 顶部引导线
   */
  @NonNull
  public final Guideline dgPoseDetailGuideLineTop;

  /**
   * Found under R.id.dg_vp2_alpha_vv and typed only as View, so this field offers no
   * widget-specific methods.
   */
  @NonNull
  public final View dgVp2AlphaVv;

  /**
   * viewPager2的父布局
   */
  @NonNull
  public final ConstraintLayout dgVp2ParentLayout;

  /**
   * Found under R.id.dg_vp2_tmp_guide_vv_1 and also typed only as View.
   */
  @NonNull
  public final View dgVp2TmpGuideVv1;

  /**
   * 展示组件
   */
  @NonNull
  public final ViewPager2 dgVp2Vv;

  /**
   * Private. Only bind builds instances, and only after every lookup has succeeded.
   */
  private DialogByPoseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dgByPoseDetailBottomLayout, @NonNull TextView dgByPoseDetailBtnOk,
      @NonNull GifImageView dgByPoseDetailPreviewIv, @NonNull ImageView dgByPoseDetailVipFlagIv,
      @NonNull View dgPoseDetailEmptyTopLayout, @NonNull Guideline dgPoseDetailGuideLineTop,
      @NonNull View dgVp2AlphaVv, @NonNull ConstraintLayout dgVp2ParentLayout,
      @NonNull View dgVp2TmpGuideVv1, @NonNull ViewPager2 dgVp2Vv) {
    this.rootView = rootView;
    this.dgByPoseDetailBottomLayout = dgByPoseDetailBottomLayout;
    this.dgByPoseDetailBtnOk = dgByPoseDetailBtnOk;
    this.dgByPoseDetailPreviewIv = dgByPoseDetailPreviewIv;
    this.dgByPoseDetailVipFlagIv = dgByPoseDetailVipFlagIv;
    this.dgPoseDetailEmptyTopLayout = dgPoseDetailEmptyTopLayout;
    this.dgPoseDetailGuideLineTop = dgPoseDetailGuideLineTop;
    this.dgVp2AlphaVv = dgVp2AlphaVv;
    this.dgVp2ParentLayout = dgVp2ParentLayout;
    this.dgVp2TmpGuideVv1 = dgVp2TmpGuideVv1;
    this.dgVp2Vv = dgVp2Vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByPoseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_by_pose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPoseDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported
    int id;
    // Example: if the bottom layout, the OK button and the preview are found but
    // dg_by_pose_detail_vip_flag_iv is not, the break leaves id at that fourth id and the error
    // names it.
    missingId: {
      id = R.id.dg_by_pose_detail_bottom_layout;
      LinearLayout dgByPoseDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgByPoseDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.dg_by_pose_detail_btn_ok;
      TextView dgByPoseDetailBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dgByPoseDetailBtnOk == null) {
        break missingId;
      }

      id = R.id.dg_by_pose_detail_preview_iv;
      GifImageView dgByPoseDetailPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (dgByPoseDetailPreviewIv == null) {
        break missingId;
      }

      id = R.id.dg_by_pose_detail_vip_flag_iv;
      ImageView dgByPoseDetailVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (dgByPoseDetailVipFlagIv == null) {
        break missingId;
      }

      id = R.id.dg_pose_detail_empty_top_layout;
      // Looked up as a plain View, so any widget type with this id passes the check.
      View dgPoseDetailEmptyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPoseDetailEmptyTopLayout == null) {
        break missingId;
      }

      id = R.id.dg_pose_detail_guide_line_top;
      // Guideline is a View subclass in ConstraintLayout, so findChildViewById finds it like any
      // other child.
      Guideline dgPoseDetailGuideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dgPoseDetailGuideLineTop == null) {
        break missingId;
      }

      id = R.id.dg_vp2_alpha_vv;
      View dgVp2AlphaVv = ViewBindings.findChildViewById(rootView, id);
      if (dgVp2AlphaVv == null) {
        break missingId;
      }

      id = R.id.dg_vp2_parent_layout;
      // The lookup's generic result is assigned to a ConstraintLayout variable. A different widget
      // type with this id therefore fails with ClassCastException here, not with the missing-view
      // error.
      ConstraintLayout dgVp2ParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgVp2ParentLayout == null) {
        break missingId;
      }

      id = R.id.dg_vp2_tmp_guide_vv_1;
      View dgVp2TmpGuideVv1 = ViewBindings.findChildViewById(rootView, id);
      if (dgVp2TmpGuideVv1 == null) {
        break missingId;
      }

      id = R.id.dg_vp2_vv;
      // Last lookup. Only after this succeeds is the binding built.
      ViewPager2 dgVp2Vv = ViewBindings.findChildViewById(rootView, id);
      if (dgVp2Vv == null) {
        break missingId;
      }

      return new DialogByPoseDetailBinding((ConstraintLayout) rootView, dgByPoseDetailBottomLayout,
          dgByPoseDetailBtnOk, dgByPoseDetailPreviewIv, dgByPoseDetailVipFlagIv,
          dgPoseDetailEmptyTopLayout, dgPoseDetailGuideLineTop, dgVp2AlphaVv, dgVp2ParentLayout,
          dgVp2TmpGuideVv1, dgVp2Vv);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
