/*
 * Binds the layout_act_root layout, a ConstraintLayout root with seventeen required child views,
 * to public final fields. These are ImageViews, LinearLayouts, two nested ConstraintLayouts,
 * TextViews, a RoundTextView and a ProgressBar. The constructor only stores references; all lookup
 * and checking happen in bind, which both inflate overloads reach. A binding either holds every
 * one of the seventeen views or is not created at all, because bind throws on the first id it
 * cannot find.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundTextView;

public final class LayoutActRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actRootBgIv;

  @NonNull
  public final ImageView actRootBgMcIv;

  @NonNull
  public final ImageView actRootBgTopIv;

  @NonNull
  public final LinearLayout actRootBodyLayout;

  @NonNull
  public final LinearLayout actRootHeaderLayout;

  @NonNull
  public final LinearLayout actRootLoadingLayout;

  @NonNull
  public final ImageView actRootNoDataIv;

  /**
   * Held as a ConstraintLayout; the assignment in bind fails with ClassCastException if the layout
   * gives this element another class.
   */
  @NonNull
  public final ConstraintLayout actRootNoDataLayout;

  @NonNull
  public final TextView actRootNoDataTv;

  @NonNull
  public final TextView actRootProgressTv;

  /**
   * A RoundTextView from com.csdn.roundview; the field type ties the layout's act_root_retry_btn
   * element to that class or a subclass.
   */
  @NonNull
  public final RoundTextView actRootRetryBtn;

  @NonNull
  public final ImageView actRootRetryIv;

  @NonNull
  public final ConstraintLayout actRootRetryLayout;

  @NonNull
  public final TextView actRootRetryTv;

  @NonNull
  public final TextView actRootTmpTv1;

  @NonNull
  public final TextView actRootTmpTv2;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * parameter order must match the call at the end of bind.
   */
  private LayoutActRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actRootBgIv,
      @NonNull ImageView actRootBgMcIv, @NonNull ImageView actRootBgTopIv,
      @NonNull LinearLayout actRootBodyLayout, @NonNull LinearLayout actRootHeaderLayout,
      @NonNull LinearLayout actRootLoadingLayout, @NonNull ImageView actRootNoDataIv,
      @NonNull ConstraintLayout actRootNoDataLayout, @NonNull TextView actRootNoDataTv,
      @NonNull TextView actRootProgressTv, @NonNull RoundTextView actRootRetryBtn,
      @NonNull ImageView actRootRetryIv, @NonNull ConstraintLayout actRootRetryLayout,
      @NonNull TextView actRootRetryTv, @NonNull TextView actRootTmpTv1,
      @NonNull TextView actRootTmpTv2, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actRootBgIv = actRootBgIv;
    this.actRootBgMcIv = actRootBgMcIv;
    this.actRootBgTopIv = actRootBgTopIv;
    this.actRootBodyLayout = actRootBodyLayout;
    this.actRootHeaderLayout = actRootHeaderLayout;
    this.actRootLoadingLayout = actRootLoadingLayout;
    this.actRootNoDataIv = actRootNoDataIv;
    this.actRootNoDataLayout = actRootNoDataLayout;
    this.actRootNoDataTv = actRootNoDataTv;
    this.actRootProgressTv = actRootProgressTv;
    this.actRootRetryBtn = actRootRetryBtn;
    this.actRootRetryIv = actRootRetryIv;
    this.actRootRetryLayout = actRootRetryLayout;
    this.actRootRetryTv = actRootRetryTv;
    this.actRootTmpTv1 = actRootTmpTv1;
    this.actRootTmpTv2 = actRootTmpTv2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater resolve the root's layout params
   * against it without adding it. The manual addView then attaches it once, and it requires parent
   * to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_act_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the seventeen lookups writes its id into id before the search, so when a break leaves
   * the labeled block, id still names the view that was missing. The order is fixed: if
   * act_root_bg_iv and progress_bar were both absent, only act_root_bg_iv would be reported, and
   * fixing it would then surface progress_bar on the next run.
   */
  @NonNull
  public static LayoutActRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.act_root_bg_iv;
      ImageView actRootBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgIv == null) {
        break missingId;
      }

      id = R.id.act_root_bg_mc_iv;
      ImageView actRootBgMcIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgMcIv == null) {
        break missingId;
      }

      id = R.id.act_root_bg_top_iv;
      ImageView actRootBgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgTopIv == null) {
        break missingId;
      }

      id = R.id.act_root_body_layout;
      LinearLayout actRootBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_root_header_layout;
      LinearLayout actRootHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_root_loading_layout;
      LinearLayout actRootLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootLoadingLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_iv;
      ImageView actRootNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataIv == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_layout;
      ConstraintLayout actRootNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_tv;
      TextView actRootNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataTv == null) {
        break missingId;
      }

      id = R.id.act_root_progress_tv;
      TextView actRootProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootProgressTv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_btn;
      RoundTextView actRootRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryBtn == null) {
        break missingId;
      }

      id = R.id.act_root_retry_iv;
      ImageView actRootRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryIv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_layout;
      ConstraintLayout actRootRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryLayout == null) {
        break missingId;
      }

      id = R.id.act_root_retry_tv;
      TextView actRootRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryTv == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_1;
      TextView actRootTmpTv1 = ViewBindings.findChildViewById(rootView, id);
      if (actRootTmpTv1 == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_2;
      TextView actRootTmpTv2 = ViewBindings.findChildViewById(rootView, id);
      if (actRootTmpTv2 == null) {
        break missingId;
      }

      // progress_bar has no act_root prefix and is looked up last, so it is reported only when
      // every other view was found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast throws
      // ClassCastException if the given view is not a ConstraintLayout.
      return new LayoutActRootBinding((ConstraintLayout) rootView, actRootBgIv, actRootBgMcIv,
          actRootBgTopIv, actRootBodyLayout, actRootHeaderLayout, actRootLoadingLayout,
          actRootNoDataIv, actRootNoDataLayout, actRootNoDataTv, actRootProgressTv, actRootRetryBtn,
          actRootRetryIv, actRootRetryLayout, actRootRetryTv, actRootTmpTv1, actRootTmpTv2,
          progressBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
