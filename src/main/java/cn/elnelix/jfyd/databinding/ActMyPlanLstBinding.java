/*
 * Binds the act_my_plan_lst layout, a ConstraintLayout root holding one RecyclerView: inflate
 * builds the tree and hands it to bind, which finds the list by id and wraps both views in a
 * binding object exposed through getRoot and the public field.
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

/**
 * ActMyPlanLstBinding
 */
@SuppressWarnings("all")
public final class ActMyPlanLstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView actMyPlanLstRv;

    private ActMyPlanLstBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView actMyPlanLstRv) {
        this.rootView = rootView;
        this.actMyPlanLstRv = actMyPlanLstRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMyPlanLstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMyPlanLstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false, parent only supplies layout params here; adding to the parent
        // happens below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.act_my_plan_lst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMyPlanLstBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With only one view to check, a break here means the RecyclerView id is absent under
        // rootView, and the code after the block reports it.
        missingId: {
            id = R.id.act_my_plan_lst_rv;
            RecyclerView actMyPlanLstRv = ViewBindings.findChildViewById(rootView, id);
            if (actMyPlanLstRv == null) {
                break missingId;
            }

            return new ActMyPlanLstBinding((ConstraintLayout) rootView, actMyPlanLstRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
