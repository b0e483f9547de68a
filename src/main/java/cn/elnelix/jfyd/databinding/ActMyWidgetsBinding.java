/*
 * Binds the act_my_widgets layout, which has a LinearLayout root and one RecyclerView. Inflating
 * goes through inflate, which defers to bind to find the list by id. The binding keeps the root
 * and the list, so callers use getRoot and actMyWidgetsRv without further lookups.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * ActMyWidgetsBinding
 */
@SuppressWarnings("all")
public final class ActMyWidgetsBinding implements ViewBinding {
    /**
     * LinearLayout, not ConstraintLayout as in several of the sibling bindings; bind's cast fails
     * if the layout's root element has a different type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView actMyWidgetsRv;

    private ActMyWidgetsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView actMyWidgetsRv) {
        this.rootView = rootView;
        this.actMyWidgetsRv = actMyWidgetsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent would reach addView on null, so callers that
        // attach must pass a container.
        View root = inflater.inflate(R.layout.act_my_widgets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMyWidgetsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.act_my_widgets_rv;
            RecyclerView actMyWidgetsRv = ViewBindings.findChildViewById(rootView, id);
            if (actMyWidgetsRv == null) {
                break missingId;
            }

            return new ActMyWidgetsBinding((LinearLayout) rootView, actMyWidgetsRv);
        }
        // Reached only on a failed lookup; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
