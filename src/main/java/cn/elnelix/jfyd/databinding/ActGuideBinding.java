/*
 * Wraps the layout R.layout.act_guide, whose root has no child views referenced here, so the
 * binding carries only the root ConstraintLayout.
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

public final class ActGuideBinding implements ViewBinding {

    //引导页
    @NonNull
    private final ConstraintLayout rootView;

    private ActGuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent only shapes LayoutParams here, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGuideBinding bind(@NonNull View rootView) {
        // This explicit check reports a null root by the name rootView. With no child lookups,
        // nothing else in this method would touch rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout; no child ids
        // are checked at all.
        return new ActGuideBinding((ConstraintLayout) rootView);
    }
}
