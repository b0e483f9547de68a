/*
 * Wraps the layout R.layout.act_empty, whose ConstraintLayout root holds one required
 * RecyclerView. inflate builds the tree and hands it to bind, which looks the list up by
 * act_pub_rv and either returns a binding or throws if that id is absent.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class ActEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView actPubRv;

    private ActEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView actPubRv) {
        this.rootView = rootView;
        this.actPubRv = actPubRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, parent (when given) only shapes LayoutParams. parent must
        // be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.act_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.act_pub_rv;
            RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
            if (actPubRv == null) {
                break missingId;
            }

            return new ActEmptyBinding((ConstraintLayout) rootView, actPubRv);
        }
        // Reached only when act_pub_rv is missing. id still holds that id, so the message names
        // the list view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
