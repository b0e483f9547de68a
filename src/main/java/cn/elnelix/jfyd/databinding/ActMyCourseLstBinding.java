/*
 * Binds the act_my_course_lst layout: inflate creates the view tree from that resource, and bind
 * looks up one TextView, three RecyclerViews and a LinearLayout by id under the root. The
 * resulting object holds them as final fields next to the ConstraintLayout root. Callers reach the
 * whole tree through getRoot and the children through the public fields, so each lookup happens
 * once, at bind time.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

/**
 * ActMyCourseLstBinding
 */
@SuppressWarnings("all")
public final class ActMyCourseLstBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout
     * with a different root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actMyCourseLstNumTv;

    @NonNull
    public final RecyclerView actMyCourseLstRv1;

    @NonNull
    public final RecyclerView actMyCourseLstRv2;

    @NonNull
    public final RecyclerView actMyCourseLstRv3;

    @NonNull
    public final LinearLayout actMyCourseLstTopLayout;

    /**
     * Private, so instances come only from bind, which has already checked that each of the five
     * views is present.
     */
    private ActMyCourseLstBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actMyCourseLstNumTv, @NonNull RecyclerView actMyCourseLstRv1,
            @NonNull RecyclerView actMyCourseLstRv2, @NonNull RecyclerView actMyCourseLstRv3,
            @NonNull LinearLayout actMyCourseLstTopLayout) {
        this.rootView = rootView;
        this.actMyCourseLstNumTv = actMyCourseLstNumTv;
        this.actMyCourseLstRv1 = actMyCourseLstRv1;
        this.actMyCourseLstRv2 = actMyCourseLstRv2;
        this.actMyCourseLstRv3 = actMyCourseLstRv3;
        this.actMyCourseLstTopLayout = actMyCourseLstTopLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMyCourseLstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root element are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMyCourseLstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater use parent only to build the root's layout
        // params; attaching is done by hand below, and attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.act_my_course_lst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMyCourseLstBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup leaves id set to the view that was missing and jumps past the return,
        // so reaching the return means all five were found. For example, if rv1 and rv2 are both
        // absent, id is R.id.act_my_course_lst_rv1 at the break, because the checks run in the
        // order written.
        missingId: {
            id = R.id.act_my_course_lst_num_tv;
            TextView actMyCourseLstNumTv = ViewBindings.findChildViewById(rootView, id);
            if (actMyCourseLstNumTv == null) {
                break missingId;
            }

            id = R.id.act_my_course_lst_rv1;
            RecyclerView actMyCourseLstRv1 = ViewBindings.findChildViewById(rootView, id);
            if (actMyCourseLstRv1 == null) {
                break missingId;
            }

            id = R.id.act_my_course_lst_rv2;
            RecyclerView actMyCourseLstRv2 = ViewBindings.findChildViewById(rootView, id);
            if (actMyCourseLstRv2 == null) {
                break missingId;
            }

            id = R.id.act_my_course_lst_rv3;
            RecyclerView actMyCourseLstRv3 = ViewBindings.findChildViewById(rootView, id);
            if (actMyCourseLstRv3 == null) {
                break missingId;
            }

            id = R.id.act_my_course_lst_top_layout;
            LinearLayout actMyCourseLstTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (actMyCourseLstTopLayout == null) {
                break missingId;
            }

            return new ActMyCourseLstBinding((ConstraintLayout) rootView, actMyCourseLstNumTv,
                    actMyCourseLstRv1, actMyCourseLstRv2, actMyCourseLstRv3,
                    actMyCourseLstTopLayout);
        }
        // Turns the int id into its full resource name, so the exception message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
