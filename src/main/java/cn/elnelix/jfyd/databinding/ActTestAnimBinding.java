/*
 * Binds the act_test_anim layout, a RelativeLayout root with one TextView. inflate builds the
 * tree, and bind finds the TextView by id and returns a binding that holds both; a missing
 * TextView ends in a NullPointerException naming its id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * ActTestAnimBinding
 */
@SuppressWarnings("all")
public final class ActTestAnimBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, so bind's cast requires the layout's root element to be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actTestAnimTv;

    private ActTestAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView actTestAnimTv) {
        this.rootView = rootView;
        this.actTestAnimTv = actTestAnimTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTestAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTestAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent only sets layout params; attaching happens next if
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.act_test_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActTestAnimBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // One check only: a break means act_test_anim_tv is absent, and the code after the block
        // reports it.
        missingId: {
            id = R.id.act_test_anim_tv;
            TextView actTestAnimTv = ViewBindings.findChildViewById(rootView, id);
            if (actTestAnimTv == null) {
                break missingId;
            }

            return new ActTestAnimBinding((RelativeLayout) rootView, actTestAnimTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
