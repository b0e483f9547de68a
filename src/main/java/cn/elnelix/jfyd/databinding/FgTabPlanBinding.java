/*
 * Binds the views of the fg_tab_plan layout to typed, final fields, so callers can reach them
 * without repeated findViewById calls. A caller gets an instance from inflate, which inflates
 * R.layout.fg_tab_plan and hands the new root to bind, or calls bind directly with a view tree
 * that is already inflated. bind looks up every required child id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that id. An instance
 * therefore exists only when every lookup has succeeded. The object keeps no state beyond these
 * view references, which the private constructor sets once and nothing reassigns.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

import com.csdn.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds only references into a single view tree headed by rootView. All fields are final, so a new
 * view tree needs a new binding from inflate or bind; an existing instance cannot be pointed at
 * other views.
 */
public final class FgTabPlanBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
     * the root view to that class before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field's type matches the local variable that bind assigns its lookup result to.
     * If a widget's class changes in the layout XML without a matching change to the field type,
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout fgPlanCurBmiDescLayout;

    @NonNull
    public final RoundTextView fgPlanCurBmiTipsTv;

    @NonNull
    public final TextView fgPlanCurBmiTv;

    @NonNull
    public final ConstraintLayout fgPlanCurScoreLayout;

    @NonNull
    public final TextView fgPlanCurScoreTv;

    @NonNull
    public final LinearLayout fgPlanCurWeightLayout;

    @NonNull
    public final TextView fgPlanCurWeightTv;

    /**
     * Only the view itself is bound here. No adapter or layout manager is set, so the code using
     * this binding must attach them before the list can show any items.
     */
    @NonNull
    public final RecyclerView fgPlanDateRv;

    @NonNull
    public final ImageView fgPlanMoreIv;

    @NonNull
    public final ConstraintLayout fgPlanPbLayout;

    @NonNull
    public final TextView fgPlanProgressTv;

    @NonNull
    public final RoundTextView fgPlanReCreateTv;

    /**
     * Like fgPlanDateRv, this is bound without an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView fgPlanSceneNodeRv;

    /**
     * Declared as plain View, so only View methods are available without a further cast. bind
     * accepts a widget of any class for this id.
     */
    @NonNull
    public final View fgPlanSceneStatDashVv;

    /**
     * The scene-tips fields form five groups lettered A to E, each with a ConstraintLayout
     * container. A, C and E each have a RoundTextView button, an ImageView and two TextViews. B
     * has no button. D has a button, an image named DEmptyIv and a single DTipsTv instead of Tv1
     * and Tv2.
     */
    @NonNull
    public final RoundTextView fgPlanSceneTipsABtnTv;

    @NonNull
    public final ImageView fgPlanSceneTipsAIv;

    @NonNull
    public final ConstraintLayout fgPlanSceneTipsALayout;

    @NonNull
    public final TextView fgPlanSceneTipsATv1;

    @NonNull
    public final TextView fgPlanSceneTipsATv2;

    @NonNull
    public final ImageView fgPlanSceneTipsBIv;

    @NonNull
    public final ConstraintLayout fgPlanSceneTipsBLayout;

    @NonNull
    public final TextView fgPlanSceneTipsBTv1;

    @NonNull
    public final TextView fgPlanSceneTipsBTv2;

    @NonNull
    public final RoundTextView fgPlanSceneTipsCBtnTv;

    @NonNull
    public final ImageView fgPlanSceneTipsCIv;

    @NonNull
    public final ConstraintLayout fgPlanSceneTipsCLayout;

    @NonNull
    public final TextView fgPlanSceneTipsCTv1;

    @NonNull
    public final TextView fgPlanSceneTipsCTv2;

    @NonNull
    public final RoundTextView fgPlanSceneTipsDBtnTv;

    @NonNull
    public final ImageView fgPlanSceneTipsDEmptyIv;

    @NonNull
    public final ConstraintLayout fgPlanSceneTipsDLayout;

    @NonNull
    public final TextView fgPlanSceneTipsDTipsTv;

    @NonNull
    public final RoundTextView fgPlanSceneTipsEBtnTv;

    @NonNull
    public final ImageView fgPlanSceneTipsEIv;

    @NonNull
    public final ConstraintLayout fgPlanSceneTipsELayout;

    @NonNull
    public final TextView fgPlanSceneTipsETv1;

    @NonNull
    public final TextView fgPlanSceneTipsETv2;

    @NonNull
    public final ConstraintLayout fgPlanStatLayout;

    @NonNull
    public final LinearLayout fgPlanT0Layout;

    /**
     * Another plain View field, so bind accepts any widget class for this id.
     */
    @NonNull
    public final View fgPlanT0StatusBarView;

    @NonNull
    public final ConstraintLayout fgPlanT1Layout;

    @NonNull
    public final TextView fgPlanTitleTv;

    @NonNull
    public final RoundTextView fgPlanTodayTv;

    @NonNull
    public final TextView fgPlanValueDateAndWeekTv;

    /**
     * The only field whose name does not start with fgPlan, following its id plan_fg_gif_vv. Its
     * type is GifImageView, so the view with that id in the layout must be that class or a
     * subclass.
     */
    @NonNull
    public final GifImageView planFgGifVv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in the single call at the end of
     * bind. Many parameters share a type (TextView, ImageView, ConstraintLayout), so swapping two
     * of them still compiles but binds fields to the wrong views.
     */
    private FgTabPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fgPlanCurBmiDescLayout, @NonNull RoundTextView fgPlanCurBmiTipsTv,
            @NonNull TextView fgPlanCurBmiTv, @NonNull ConstraintLayout fgPlanCurScoreLayout,
            @NonNull TextView fgPlanCurScoreTv, @NonNull LinearLayout fgPlanCurWeightLayout,
            @NonNull TextView fgPlanCurWeightTv, @NonNull RecyclerView fgPlanDateRv,
            @NonNull ImageView fgPlanMoreIv, @NonNull ConstraintLayout fgPlanPbLayout,
            @NonNull TextView fgPlanProgressTv, @NonNull RoundTextView fgPlanReCreateTv,
            @NonNull RecyclerView fgPlanSceneNodeRv, @NonNull View fgPlanSceneStatDashVv,
            @NonNull RoundTextView fgPlanSceneTipsABtnTv, @NonNull ImageView fgPlanSceneTipsAIv,
            @NonNull ConstraintLayout fgPlanSceneTipsALayout, @NonNull TextView fgPlanSceneTipsATv1,
            @NonNull TextView fgPlanSceneTipsATv2, @NonNull ImageView fgPlanSceneTipsBIv,
            @NonNull ConstraintLayout fgPlanSceneTipsBLayout, @NonNull TextView fgPlanSceneTipsBTv1,
            @NonNull TextView fgPlanSceneTipsBTv2, @NonNull RoundTextView fgPlanSceneTipsCBtnTv,
            @NonNull ImageView fgPlanSceneTipsCIv, @NonNull ConstraintLayout fgPlanSceneTipsCLayout,
            @NonNull TextView fgPlanSceneTipsCTv1, @NonNull TextView fgPlanSceneTipsCTv2,
            @NonNull RoundTextView fgPlanSceneTipsDBtnTv,
            @NonNull ImageView fgPlanSceneTipsDEmptyIv,
            @NonNull ConstraintLayout fgPlanSceneTipsDLayout,
            @NonNull TextView fgPlanSceneTipsDTipsTv, @NonNull RoundTextView fgPlanSceneTipsEBtnTv,
            @NonNull ImageView fgPlanSceneTipsEIv, @NonNull ConstraintLayout fgPlanSceneTipsELayout,
            @NonNull TextView fgPlanSceneTipsETv1, @NonNull TextView fgPlanSceneTipsETv2,
            @NonNull ConstraintLayout fgPlanStatLayout, @NonNull LinearLayout fgPlanT0Layout,
            @NonNull View fgPlanT0StatusBarView, @NonNull ConstraintLayout fgPlanT1Layout,
            @NonNull TextView fgPlanTitleTv, @NonNull RoundTextView fgPlanTodayTv,
            @NonNull TextView fgPlanValueDateAndWeekTv, @NonNull GifImageView planFgGifVv) {
        // Plain assignments with no copying or validation, because the null checks have already
        // happened in bind.
        this.rootView = rootView;
        this.fgPlanCurBmiDescLayout = fgPlanCurBmiDescLayout;
        this.fgPlanCurBmiTipsTv = fgPlanCurBmiTipsTv;
        this.fgPlanCurBmiTv = fgPlanCurBmiTv;
        this.fgPlanCurScoreLayout = fgPlanCurScoreLayout;
        this.fgPlanCurScoreTv = fgPlanCurScoreTv;
        this.fgPlanCurWeightLayout = fgPlanCurWeightLayout;
        this.fgPlanCurWeightTv = fgPlanCurWeightTv;
        this.fgPlanDateRv = fgPlanDateRv;
        this.fgPlanMoreIv = fgPlanMoreIv;
        this.fgPlanPbLayout = fgPlanPbLayout;
        this.fgPlanProgressTv = fgPlanProgressTv;
        this.fgPlanReCreateTv = fgPlanReCreateTv;
        this.fgPlanSceneNodeRv = fgPlanSceneNodeRv;
        this.fgPlanSceneStatDashVv = fgPlanSceneStatDashVv;
        this.fgPlanSceneTipsABtnTv = fgPlanSceneTipsABtnTv;
        this.fgPlanSceneTipsAIv = fgPlanSceneTipsAIv;
        this.fgPlanSceneTipsALayout = fgPlanSceneTipsALayout;
        this.fgPlanSceneTipsATv1 = fgPlanSceneTipsATv1;
        this.fgPlanSceneTipsATv2 = fgPlanSceneTipsATv2;
        this.fgPlanSceneTipsBIv = fgPlanSceneTipsBIv;
        this.fgPlanSceneTipsBLayout = fgPlanSceneTipsBLayout;
        this.fgPlanSceneTipsBTv1 = fgPlanSceneTipsBTv1;
        this.fgPlanSceneTipsBTv2 = fgPlanSceneTipsBTv2;
        this.fgPlanSceneTipsCBtnTv = fgPlanSceneTipsCBtnTv;
        this.fgPlanSceneTipsCIv = fgPlanSceneTipsCIv;
        this.fgPlanSceneTipsCLayout = fgPlanSceneTipsCLayout;
        this.fgPlanSceneTipsCTv1 = fgPlanSceneTipsCTv1;
        this.fgPlanSceneTipsCTv2 = fgPlanSceneTipsCTv2;
        this.fgPlanSceneTipsDBtnTv = fgPlanSceneTipsDBtnTv;
        this.fgPlanSceneTipsDEmptyIv = fgPlanSceneTipsDEmptyIv;
        this.fgPlanSceneTipsDLayout = fgPlanSceneTipsDLayout;
        this.fgPlanSceneTipsDTipsTv = fgPlanSceneTipsDTipsTv;
        this.fgPlanSceneTipsEBtnTv = fgPlanSceneTipsEBtnTv;
        this.fgPlanSceneTipsEIv = fgPlanSceneTipsEIv;
        this.fgPlanSceneTipsELayout = fgPlanSceneTipsELayout;
        this.fgPlanSceneTipsETv1 = fgPlanSceneTipsETv1;
        this.fgPlanSceneTipsETv2 = fgPlanSceneTipsETv2;
        this.fgPlanStatLayout = fgPlanStatLayout;
        this.fgPlanT0Layout = fgPlanT0Layout;
        this.fgPlanT0StatusBarView = fgPlanT0StatusBarView;
        this.fgPlanT1Layout = fgPlanT1Layout;
        this.fgPlanTitleTv = fgPlanTitleTv;
        this.fgPlanTodayTv = fgPlanTodayTv;
        this.fgPlanValueDateAndWeekTv = fgPlanValueDateAndWeekTv;
        this.planFgGifVv = planFgGifVv;
    }

    /**
     * Returns the same ConstraintLayout on every call. The return type narrows ViewBinding's View
     * to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_* attributes then have no parent LayoutParams to
     * resolve against, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static FgTabPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgTabPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, so the returned View is the layout's root rather
        // than parent. A non-null parent is still used to create LayoutParams of the matching type
        // for that root.
        View root = inflater.inflate(R.layout.fg_tab_plan, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. Adding happens before bind, so the root is already inside parent if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind propagates unchanged to the caller of inflate.
        return bind(root);
    }

    @NonNull
    public static FgTabPlanBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so that after a break it still holds the id of the
        // lookup that failed. The error message after the block reports that id.
        int id;
        // Labeled block. Any failed lookup breaks out of it and skips the constructor call. The
        // only normal exit is the return at its end, so reaching the code after the block always
        // means a required view was missing.
        missingId: {
            // Lookups run in the alphabetical order of the id names and stop at the first null, so
            // only the first absent id is reported even when several are missing. Example: if
            // fg_plan_cur_bmi_desc_layout and fg_plan_cur_bmi_tips_tv are present but
            // fg_plan_cur_bmi_tv is not, the third lookup returns null. id then still equals
            // R.id.fg_plan_cur_bmi_tv, and the exception names that id.
            id = R.id.fg_plan_cur_bmi_desc_layout;
            // findChildViewById searches the views beneath rootView and returns null when none
            // carries the id. Its generic result is cast to this local's type, so a view of an
            // unrelated class with this id throws ClassCastException here instead of breaking.
            LinearLayout fgPlanCurBmiDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurBmiDescLayout == null) {
                break missingId;
            }

            // Each block sets id before its lookup. Moving the assignment after the lookup would
            // make a failure report the previous block's id.
            id = R.id.fg_plan_cur_bmi_tips_tv;
            RoundTextView fgPlanCurBmiTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurBmiTipsTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_cur_bmi_tv;
            TextView fgPlanCurBmiTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurBmiTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_cur_score_layout;
            ConstraintLayout fgPlanCurScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurScoreLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_cur_score_tv;
            TextView fgPlanCurScoreTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurScoreTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_cur_weight_layout;
            LinearLayout fgPlanCurWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurWeightLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_cur_weight_tv;
            TextView fgPlanCurWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanCurWeightTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_date_rv;
            RecyclerView fgPlanDateRv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanDateRv == null) {
                break missingId;
            }

            id = R.id.fg_plan_more_iv;
            ImageView fgPlanMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanMoreIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_pb_layout;
            ConstraintLayout fgPlanPbLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanPbLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_progress_tv;
            TextView fgPlanProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanProgressTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_re_create_tv;
            RoundTextView fgPlanReCreateTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanReCreateTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_node_rv;
            RecyclerView fgPlanSceneNodeRv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneNodeRv == null) {
                break missingId;
            }

            // Typed as View, this lookup succeeds for any widget carrying the id, and a
            // ClassCastException cannot occur here.
            id = R.id.fg_plan_scene_stat_dash_vv;
            View fgPlanSceneStatDashVv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneStatDashVv == null) {
                break missingId;
            }

            // Group A's lookups begin here. Within each lettered group the lookups also follow the
            // alphabetical order of the ids, for example a_btn_tv, a_iv, a_layout, a_tv1, a_tv2.
            id = R.id.fg_plan_scene_tips_a_btn_tv;
            RoundTextView fgPlanSceneTipsABtnTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsABtnTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_a_iv;
            ImageView fgPlanSceneTipsAIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsAIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_a_layout;
            ConstraintLayout fgPlanSceneTipsALayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsALayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_a_tv1;
            TextView fgPlanSceneTipsATv1 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsATv1 == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_a_tv2;
            TextView fgPlanSceneTipsATv2 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsATv2 == null) {
                break missingId;
            }

            // Group B starts with its image because it has no button id to look up.
            id = R.id.fg_plan_scene_tips_b_iv;
            ImageView fgPlanSceneTipsBIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsBIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_b_layout;
            ConstraintLayout fgPlanSceneTipsBLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsBLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_b_tv1;
            TextView fgPlanSceneTipsBTv1 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsBTv1 == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_b_tv2;
            TextView fgPlanSceneTipsBTv2 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsBTv2 == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_c_btn_tv;
            RoundTextView fgPlanSceneTipsCBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsCBtnTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_c_iv;
            ImageView fgPlanSceneTipsCIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsCIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_c_layout;
            ConstraintLayout fgPlanSceneTipsCLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsCLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_c_tv1;
            TextView fgPlanSceneTipsCTv1 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsCTv1 == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_c_tv2;
            TextView fgPlanSceneTipsCTv2 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsCTv2 == null) {
                break missingId;
            }

            // Group D has four lookups instead of five, with d_empty_iv and d_tips_tv taking the
            // place of the image and the two text views that the other groups use.
            id = R.id.fg_plan_scene_tips_d_btn_tv;
            RoundTextView fgPlanSceneTipsDBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsDBtnTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_d_empty_iv;
            ImageView fgPlanSceneTipsDEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsDEmptyIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_d_layout;
            ConstraintLayout fgPlanSceneTipsDLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsDLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_d_tips_tv;
            TextView fgPlanSceneTipsDTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsDTipsTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_e_btn_tv;
            RoundTextView fgPlanSceneTipsEBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsEBtnTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_e_iv;
            ImageView fgPlanSceneTipsEIv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsEIv == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_e_layout;
            ConstraintLayout fgPlanSceneTipsELayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsELayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_e_tv1;
            TextView fgPlanSceneTipsETv1 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsETv1 == null) {
                break missingId;
            }

            id = R.id.fg_plan_scene_tips_e_tv2;
            TextView fgPlanSceneTipsETv2 = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanSceneTipsETv2 == null) {
                break missingId;
            }

            // After the five tips groups, the remaining fg_plan ids continue in alphabetical
            // order.
            id = R.id.fg_plan_stat_layout;
            ConstraintLayout fgPlanStatLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanStatLayout == null) {
                break missingId;
            }

            id = R.id.fg_plan_t0_layout;
            LinearLayout fgPlanT0Layout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanT0Layout == null) {
                break missingId;
            }

            id = R.id.fg_plan_t0_status_bar_view;
            View fgPlanT0StatusBarView = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanT0StatusBarView == null) {
                break missingId;
            }

            id = R.id.fg_plan_t1_layout;
            ConstraintLayout fgPlanT1Layout = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanT1Layout == null) {
                break missingId;
            }

            id = R.id.fg_plan_title_tv;
            TextView fgPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanTitleTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_today_tv;
            RoundTextView fgPlanTodayTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanTodayTv == null) {
                break missingId;
            }

            id = R.id.fg_plan_value_dateAnd_week_tv;
            TextView fgPlanValueDateAndWeekTv = ViewBindings.findChildViewById(rootView, id);
            if (fgPlanValueDateAndWeekTv == null) {
                break missingId;
            }

            // This id begins with plan_fg rather than fg_plan, so alphabetically it comes last,
            // and it is the final lookup.
            id = R.id.plan_fg_gif_vv;
            GifImageView planFgGifVv = ViewBindings.findChildViewById(rootView, id);
            if (planFgGifVv == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast of rootView to
            // ConstraintLayout is the only check on the root's class and throws ClassCastException
            // if the layout's top element is anything else. The cast runs after all child lookups,
            // so a missing child is reported before a wrong root type.
            return new FgTabPlanBinding((ConstraintLayout) rootView, fgPlanCurBmiDescLayout,
                    fgPlanCurBmiTipsTv, fgPlanCurBmiTv, fgPlanCurScoreLayout, fgPlanCurScoreTv,
                    fgPlanCurWeightLayout, fgPlanCurWeightTv, fgPlanDateRv, fgPlanMoreIv,
                    fgPlanPbLayout, fgPlanProgressTv, fgPlanReCreateTv, fgPlanSceneNodeRv,
                    fgPlanSceneStatDashVv, fgPlanSceneTipsABtnTv, fgPlanSceneTipsAIv,
                    fgPlanSceneTipsALayout, fgPlanSceneTipsATv1, fgPlanSceneTipsATv2,
                    fgPlanSceneTipsBIv, fgPlanSceneTipsBLayout, fgPlanSceneTipsBTv1,
                    fgPlanSceneTipsBTv2, fgPlanSceneTipsCBtnTv, fgPlanSceneTipsCIv,
                    fgPlanSceneTipsCLayout, fgPlanSceneTipsCTv1, fgPlanSceneTipsCTv2,
                    fgPlanSceneTipsDBtnTv, fgPlanSceneTipsDEmptyIv, fgPlanSceneTipsDLayout,
                    fgPlanSceneTipsDTipsTv, fgPlanSceneTipsEBtnTv, fgPlanSceneTipsEIv,
                    fgPlanSceneTipsELayout, fgPlanSceneTipsETv1, fgPlanSceneTipsETv2,
                    fgPlanStatLayout, fgPlanT0Layout, fgPlanT0StatusBarView, fgPlanT1Layout,
                    fgPlanTitleTv, fgPlanTodayTv, fgPlanValueDateAndWeekTv, planFgGifVv);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, such as
        // package:id/fg_plan_today_tv, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it. Any layout resolved for
        // fg_tab_plan that lacks one of these ids makes the whole bind fail, and no partial
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
