/*
 * Wraps the layout R.layout.act_main, exposing a Material TabLayout and a ViewPager2 that are both
 * required. inflate hands the tree to bind, which looks up the tab strip first and the pager
 * second, and throws a NullPointerException naming the first id it cannot find. The binding only
 * holds the two references and never connects the tabs to the pager.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.elnelix.jfyd.R;

import com.google.android.material.tabs.TabLayout;

public final class ActMainBinding implements ViewBinding {

    //首页
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout actMainTabLayout;

    @NonNull
    public final ViewPager2 actMainVp2;

    private ActMainBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TabLayout actMainTabLayout,
                           @NonNull ViewPager2 actMainVp2) {
        this.rootView = rootView;
        this.actMainTabLayout = actMainTabLayout;
        this.actMainVp2 = actMainVp2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.act_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order only matters for the error: if both views are missing, the message names
            // act_main_tab_layout, because the block breaks before the pager lookup runs.
            id = R.id.act_main_tab_layout;
            TabLayout actMainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabLayout == null) {
                break missingId;
            }

            id = R.id.act_main_vp2;
            ViewPager2 actMainVp2 = ViewBindings.findChildViewById(rootView, id);
            if (actMainVp2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActMainBinding((ConstraintLayout) rootView, actMainTabLayout, actMainVp2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
