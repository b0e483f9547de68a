/*
 * Binds the act_test layout, a LinearLayout root with one RecyclerView, through inflate and bind;
 * the binding exposes the root via getRoot and the list as actTestRv.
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
 * ActTestBinding
 */
@SuppressWarnings("all")
public final class ActTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView actTestRv;

    /**
     * Only bind calls this, after the RecyclerView lookup has succeeded.
     */
    private ActTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actTestRv) {
        this.rootView = rootView;
        this.actTestRv = actTestRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here; it matters only for layout params, and addView below runs only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.act_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActTestBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A failed lookup leaves id at R.id.act_test_rv and skips the return, so the exception
        // below names that id.
        missingId: {
            id = R.id.act_test_rv;
            RecyclerView actTestRv = ViewBindings.findChildViewById(rootView, id);
            if (actTestRv == null) {
                break missingId;
            }

            return new ActTestBinding((LinearLayout) rootView, actTestRv);
        }
        // getResourceName yields the full name of the id, which keeps the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
