/*
 * Wraps the layout_video_play_ready layout, a ConstraintLayout root with a single TextView child,
 * in an object holding both references. Both inflate overloads inflate the layout and then call
 * bind. bind either returns the holder or throws a NullPointerException naming the missing
 * TextView id.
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

public final class LayoutVideoPlayReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutVideoPlayReadyTv;

  private LayoutVideoPlayReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutVideoPlayReadyTv) {
    this.rootView = rootView;
    this.layoutVideoPlayReadyTv = layoutVideoPlayReadyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's own root. Attaching is done only by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_play_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayReadyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup runs, so the break can only fire for layout_video_play_ready_tv.
    missingId: {
      id = R.id.layout_video_play_ready_tv;
      TextView layoutVideoPlayReadyTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlayReadyTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutVideoPlayReadyBinding((ConstraintLayout) rootView, layoutVideoPlayReadyTv);
    }
    // Reports the missing view by its full resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
