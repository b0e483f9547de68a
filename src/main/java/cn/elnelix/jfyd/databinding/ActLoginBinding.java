/*
 * Wraps the layout R.layout.act_login with ten required child views: four Guidelines, four
 * LinearLayouts, one ImageView and one TextView. Both inflate overloads end in bind, which looks
 * up each id in declaration order and builds the binding only when all ten are found. The first
 * missing id stops the lookups with a NullPointerException that names it. An instance holds no
 * state beyond these final references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;

public final class ActLoginBinding implements ViewBinding {

    //登录界面
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are zero-size helper views inside a ConstraintLayout, yet bind still requires
     * each one under its id, so removing any guideline from the layout makes bind throw.
     */
    @NonNull
    public final Guideline actLoginGuideLineV1;

    @NonNull
    public final Guideline actLoginGuideLineV2;

    @NonNull
    public final Guideline actLoginGuideLineV3;

    @NonNull
    public final Guideline actLoginGuideLineV4;

    /**
     * All four LinearLayout fields (this one, the two below and userAgreementLl) have exact types.
     * Changing one of them in the layout to a class that is not a LinearLayout makes bind throw
     * ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout loginLayoutLl;

    @NonNull
    public final LinearLayout loginQqLl;

    @NonNull
    public final LinearLayout loginWxLl;

    /**
     * Only the reference is stored here; any change to the image happens in callers.
     */
    @NonNull
    public final ImageView userAgreeCheckedIv;

    @NonNull
    public final LinearLayout userAgreementLl;

    @NonNull
    public final TextView userAgreementTv;

    /**
     * Only bind calls this, and only with non-null arguments. The four Guideline parameters sit
     * side by side, so swapping two in the call would compile and silently mix them up.
     */
    private ActLoginBinding(@NonNull ConstraintLayout rootView,
                            @NonNull Guideline actLoginGuideLineV1,
                            @NonNull Guideline actLoginGuideLineV2,
                            @NonNull Guideline actLoginGuideLineV3,
                            @NonNull Guideline actLoginGuideLineV4,
                            @NonNull LinearLayout loginLayoutLl,
                            @NonNull LinearLayout loginQqLl,
                            @NonNull LinearLayout loginWxLl,
                            @NonNull ImageView userAgreeCheckedIv,
                            @NonNull LinearLayout userAgreementLl,
                            @NonNull TextView userAgreementTv) {
        this.rootView = rootView;
        this.actLoginGuideLineV1 = actLoginGuideLineV1;
        this.actLoginGuideLineV2 = actLoginGuideLineV2;
        this.actLoginGuideLineV3 = actLoginGuideLineV3;
        this.actLoginGuideLineV4 = actLoginGuideLineV4;
        this.loginLayoutLl = loginLayoutLl;
        this.loginQqLl = loginQqLl;
        this.loginWxLl = loginWxLl;
        this.userAgreeCheckedIv = userAgreeCheckedIv;
        this.userAgreementLl = userAgreementLl;
        this.userAgreementTv = userAgreementTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent only supplies LayoutParams here; when attachToParent is true it must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.act_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the lookup that failed. Example: with all four guidelines
        // present but login_wx_ll missing, lookups five through seven run, id stays at
        // R.id.login_wx_ll, and the last three ids are never searched.
        missingId:
        {
            id = R.id.act_login_guide_line_v1;
            Guideline actLoginGuideLineV1 = ViewBindings.findChildViewById(rootView, id);
            if (actLoginGuideLineV1 == null) {
                break missingId;
            }

            id = R.id.act_login_guide_line_v2;
            Guideline actLoginGuideLineV2 = ViewBindings.findChildViewById(rootView, id);
            if (actLoginGuideLineV2 == null) {
                break missingId;
            }

            id = R.id.act_login_guide_line_v3;
            Guideline actLoginGuideLineV3 = ViewBindings.findChildViewById(rootView, id);
            if (actLoginGuideLineV3 == null) {
                break missingId;
            }

            id = R.id.act_login_guide_line_v4;
            Guideline actLoginGuideLineV4 = ViewBindings.findChildViewById(rootView, id);
            if (actLoginGuideLineV4 == null) {
                break missingId;
            }

            id = R.id.login_layout_ll;
            LinearLayout loginLayoutLl = ViewBindings.findChildViewById(rootView, id);
            if (loginLayoutLl == null) {
                break missingId;
            }

            id = R.id.login_qq_ll;
            LinearLayout loginQqLl = ViewBindings.findChildViewById(rootView, id);
            if (loginQqLl == null) {
                break missingId;
            }

            id = R.id.login_wx_ll;
            LinearLayout loginWxLl = ViewBindings.findChildViewById(rootView, id);
            if (loginWxLl == null) {
                break missingId;
            }

            id = R.id.user_agree_checked_iv;
            ImageView userAgreeCheckedIv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreeCheckedIv == null) {
                break missingId;
            }

            id = R.id.user_agreement_ll;
            LinearLayout userAgreementLl = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementLl == null) {
                break missingId;
            }

            id = R.id.user_agreement_tv;
            TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementTv == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout at the top of the layout. If the root is
            // another class, ClassCastException is thrown even after all ten lookups succeed.
            return new ActLoginBinding((ConstraintLayout) rootView, actLoginGuideLineV1,
                    actLoginGuideLineV2, actLoginGuideLineV3, actLoginGuideLineV4, loginLayoutLl,
                    loginQqLl, loginWxLl, userAgreeCheckedIv, userAgreementLl, userAgreementTv);
        }
        // Turns the failing numeric id into its resource name for the message, for example one
        // ending in id/login_wx_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
