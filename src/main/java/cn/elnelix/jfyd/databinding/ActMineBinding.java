/*
 * Wraps the layout R.layout.act_mine and exposes only its ConstraintLayout root. No child views
 * are looked up, so bind cannot fail because of a missing id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elnelix.jfyd.R;

public final class ActMineBinding implements ViewBinding {

    //我的
    @NonNull
    private final ConstraintLayout rootView;

    private ActMineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMineBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // parent, when given, only shapes LayoutParams, and it must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.act_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMineBinding bind(@NonNull View rootView) {
        // Fails early with a NullPointerException whose message is rootView, before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any class other than ConstraintLayout.
        return new ActMineBinding((ConstraintLayout) rootView);
    }
}
