/*
 * Turns the act_q_and_a layout into a typed holder. Both inflate overloads create the view tree
 * and pass its root to bind, which looks up the single QaRecyclerView child and keeps it alongside
 * the root. bind also accepts a root inflated elsewhere. If the child is absent, it throws a
 * NullPointerException naming the id instead of returning a partial binding.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.QaRecyclerView;

public final class ActQAndABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QaRecyclerView actQARv;

  private ActQAndABinding(@NonNull ConstraintLayout rootView,
      @NonNull QaRecyclerView actQARv) {
    this.rootView = rootView;
    this.actQARv = actQARv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQAndABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQAndABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent's layout params apply to the root. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.act_q_and_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQAndABinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.act_q_a_rv;
      QaRecyclerView actQARv = ViewBindings.findChildViewById(rootView, id);
      if (actQARv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActQAndABinding((ConstraintLayout) rootView, actQARv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
