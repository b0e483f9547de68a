/*
 * Wraps the layout_fg_root layout in an object holding typed references to its root
 * ConstraintLayout and ten child views found by id. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind looks up each child in a fixed order, stops at the first one
 * that is missing, and throws a NullPointerException naming that id. If all are found, it builds
 * the holder through the private constructor. bind can also be called directly on a tree already
 * inflated from this layout, and each call returns a new holder over the views it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundTextView;

public final class LayoutFgRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that bind has already
   * checked, so none of them is null after construction.
   */
  @NonNull
  public final LinearLayout fgRootBodyLayout;

  @NonNull
  public final LinearLayout fgRootLoadingLayout;

  @NonNull
  public final ImageView fgRootNoDataIv;

  @NonNull
  public final ConstraintLayout fgRootNoDataLayout;

  @NonNull
  public final TextView fgRootNoDataTv;

  @NonNull
  public final TextView fgRootProgressTv;

  @NonNull
  public final RoundTextView fgRootRetryBtn;

  @NonNull
  public final ImageView fgRootRetryIv;

  @NonNull
  public final ConstraintLayout fgRootRetryLayout;

  @NonNull
  public final TextView fgRootRetryTv;

  private LayoutFgRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fgRootBodyLayout, @NonNull LinearLayout fgRootLoadingLayout,
      @NonNull ImageView fgRootNoDataIv, @NonNull ConstraintLayout fgRootNoDataLayout,
      @NonNull TextView fgRootNoDataTv, @NonNull TextView fgRootProgressTv,
      @NonNull RoundTextView fgRootRetryBtn, @NonNull ImageView fgRootRetryIv,
      @NonNull ConstraintLayout fgRootRetryLayout, @NonNull TextView fgRootRetryTv) {
    this.rootView = rootView;
    this.fgRootBodyLayout = fgRootBodyLayout;
    this.fgRootLoadingLayout = fgRootLoadingLayout;
    this.fgRootNoDataIv = fgRootNoDataIv;
    this.fgRootNoDataLayout = fgRootNoDataLayout;
    this.fgRootNoDataTv = fgRootNoDataTv;
    this.fgRootProgressTv = fgRootProgressTv;
    this.fgRootRetryBtn = fgRootRetryBtn;
    this.fgRootRetryIv = fgRootRetryIv;
    this.fgRootRetryLayout = fgRootRetryLayout;
    this.fgRootRetryTv = fgRootRetryTv;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than ViewBinding declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root instead of the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_fg_root, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFgRootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all ten views were found.
    missingId: {
      id = R.id.fgRootBodyLayout;
      // The result is cast at this assignment, so a view of the wrong type under this id throws
      // ClassCastException instead of coming back as null.
      LinearLayout fgRootBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootBodyLayout == null) {
        break missingId;
      }

      id = R.id.fgRootLoadingLayout;
      LinearLayout fgRootLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fgRootNoDataIv;
      ImageView fgRootNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataIv == null) {
        break missingId;
      }

      id = R.id.fgRootNoDataLayout;
      ConstraintLayout fgRootNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataLayout == null) {
        break missingId;
      }

      id = R.id.fgRootNoDataTv;
      TextView fgRootNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataTv == null) {
        break missingId;
      }

      id = R.id.fgRootProgressTv;
      TextView fgRootProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootProgressTv == null) {
        break missingId;
      }

      id = R.id.fgRootRetryBtn;
      RoundTextView fgRootRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryBtn == null) {
        break missingId;
      }

      id = R.id.fgRootRetryIv;
      ImageView fgRootRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryIv == null) {
        break missingId;
      }

      id = R.id.fgRootRetryLayout;
      ConstraintLayout fgRootRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryLayout == null) {
        break missingId;
      }

      id = R.id.fgRootRetryTv;
      TextView fgRootRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or this cast throws ClassCastException.
      return new LayoutFgRootBinding((ConstraintLayout) rootView, fgRootBodyLayout,
          fgRootLoadingLayout, fgRootNoDataIv, fgRootNoDataLayout, fgRootNoDataTv,
          fgRootProgressTv, fgRootRetryBtn, fgRootRetryIv, fgRootRetryLayout, fgRootRetryTv);
    }
    // For example, if fgRootLoadingLayout is absent, id still holds R.id.fgRootLoadingLayout when
    // the break runs, and the later eight lookups are skipped. Only the first missing id is
    // reported, as its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
