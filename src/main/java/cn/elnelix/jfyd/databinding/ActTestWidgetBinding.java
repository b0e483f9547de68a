/*
 * Binds the act_test_widget layout, which exposes no child views: inflate builds the tree and bind
 * only checks and casts the LinearLayout root, so the binding is just a typed holder for getRoot.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.elnelix.jfyd.R;

/**
 * ActTestWidgetBinding
 */
@SuppressWarnings("all")
public final class ActTestWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActTestWidgetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTestWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTestWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No child lookups follow, so a layout with any children inflates fine; only the root type
        // matters.
        View root = inflater.inflate(R.layout.act_test_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActTestWidgetBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null rootView is the only case
        // rejected before the cast; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActTestWidgetBinding((LinearLayout) rootView);
    }
}
