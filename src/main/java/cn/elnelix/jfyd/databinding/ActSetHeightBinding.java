/*
 * Gives typed access to the eight named views of the act_set_height layout under its LinearLayout
 * root. Either inflate overload builds the tree and delegates to bind. bind looks the views up one
 * at a time in a fixed order and passes them to the private constructor only when every one is
 * found. The fields are final and set once, so the holder always refers to the views found at bind
 * time. The first missing id aborts binding with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView;
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView;
import cn.elnelix.jfyd.widget.ruler.VerticalRulerView;

public final class ActSetHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actJetpackCursorIv;

  @NonNull
  public final LinearLayout actJetpackCursorLayout;

  @NonNull
  public final View actJetpackCursorLine;

  @NonNull
  public final TextView actJetpackCursorTv;

  @NonNull
  public final MyHeightRulerView actJetpackRuleView;

  @NonNull
  public final HorizontalRuleView actJetpackRuleViewByHor;

  @NonNull
  public final VerticalRulerView actJetpackRuleViewByVer;

  @NonNull
  public final MyHeightScrollView actJetpackScrollView;

  private ActSetHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actJetpackCursorIv, @NonNull LinearLayout actJetpackCursorLayout,
      @NonNull View actJetpackCursorLine, @NonNull TextView actJetpackCursorTv,
      @NonNull MyHeightRulerView actJetpackRuleView,
      @NonNull HorizontalRuleView actJetpackRuleViewByHor,
      @NonNull VerticalRulerView actJetpackRuleViewByVer,
      @NonNull MyHeightScrollView actJetpackScrollView) {
    this.rootView = rootView;
    this.actJetpackCursorIv = actJetpackCursorIv;
    this.actJetpackCursorLayout = actJetpackCursorLayout;
    this.actJetpackCursorLine = actJetpackCursorLine;
    this.actJetpackCursorTv = actJetpackCursorTv;
    this.actJetpackRuleView = actJetpackRuleView;
    this.actJetpackRuleViewByHor = actJetpackRuleViewByHor;
    this.actJetpackRuleViewByVer = actJetpackRuleViewByVer;
    this.actJetpackScrollView = actJetpackScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params to the
    // root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_set_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and falls through to the throw, with id still holding the
    // id that failed. The label and the later String variable share a name without clashing,
    // because Java keeps labels in their own namespace.
    missingId: {
      // Lookups stop at the first miss. For example, if act_jetpack_cursor_iv is found but
      // act_jetpack_cursor_layout is not, the error names act_jetpack_cursor_layout and the six
      // later views are never searched.
      id = R.id.act_jetpack_cursor_iv;
      // findChildViewById searches below the root, never the root itself. Its generic result takes
      // the declared type, so a view of another class under this id throws ClassCastException.
      ImageView actJetpackCursorIv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorIv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_layout;
      LinearLayout actJetpackCursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLayout == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_line;
      View actJetpackCursorLine = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLine == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_tv;
      TextView actJetpackCursorTv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorTv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view;
      MyHeightRulerView actJetpackRuleView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleView == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view_by_hor;
      HorizontalRuleView actJetpackRuleViewByHor = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleViewByHor == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view_by_ver;
      VerticalRulerView actJetpackRuleViewByVer = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleViewByVer == null) {
        break missingId;
      }

      id = R.id.act_jetpack_scroll_view;
      MyHeightScrollView actJetpackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackScrollView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActSetHeightBinding((LinearLayout) rootView, actJetpackCursorIv,
          actJetpackCursorLayout, actJetpackCursorLine, actJetpackCursorTv, actJetpackRuleView,
          actJetpackRuleViewByHor, actJetpackRuleViewByVer, actJetpackScrollView);
    }
    // getResourceName turns the recorded numeric id into its package-qualified resource name,
    // which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
