/*
 * Binds the act_my_scene_lst layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView. inflate builds the view tree from the resource and passes it to bind. bind resolves
 * both children by id, checking the list first, and returns an object that keeps them alongside
 * the root.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * ActMySceneLstBinding
 */
@SuppressWarnings("all")
public final class ActMySceneLstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView actMySceneLstRv;

    @NonNull
    public final TextView actMySceneLstTipsTv;

    /**
     * Reached only through bind after both lookups succeed, so neither field is ever null.
     */
    private ActMySceneLstBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView actMySceneLstRv, @NonNull TextView actMySceneLstTipsTv) {
        this.rootView = rootView;
        this.actMySceneLstRv = actMySceneLstRv;
        this.actMySceneLstTipsTv = actMySceneLstTipsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMySceneLstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMySceneLstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps LayoutInflater from attaching; parent, when given, just shapes the root's
        // layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.act_my_scene_lst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMySceneLstBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If both views are missing, the message names the RecyclerView, because its check runs
        // first and breaks before the TextView's id is assigned.
        missingId: {
            id = R.id.act_my_scene_lst_rv;
            RecyclerView actMySceneLstRv = ViewBindings.findChildViewById(rootView, id);
            if (actMySceneLstRv == null) {
                break missingId;
            }

            id = R.id.act_my_scene_lst_tips_tv;
            TextView actMySceneLstTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (actMySceneLstTipsTv == null) {
                break missingId;
            }

            return new ActMySceneLstBinding((ConstraintLayout) rootView, actMySceneLstRv,
                    actMySceneLstTipsTv);
        }
        // Converts the id left by the failed check into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
