/*
 * Binds the act_set_sport_d layout: inflate builds it, and bind wraps the ConstraintLayout root, a
 * RoundTextView, a nested ConstraintLayout, a ProgressBar and a GifImageView. Unlike the other
 * bindings here, one field, actSetSportCCalcLayout, is not looked up but is the root view itself,
 * so it and getRoot return the same object. Only four ids are searched, in the order written, and
 * the first missing one ends binding with an exception.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;

import cn.elnelix.jfyd.R;
import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("all")
public final class ActSetSportDBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; changes made through it also change the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout actSetSportCCalcLayout;

    @NonNull
    public final RoundTextView actSetSportCRetryTv;

    @NonNull
    public final ConstraintLayout actSetSportCScanLayout;

    @NonNull
    public final ProgressBar actSetSportCScanPb;

    @NonNull
    public final GifImageView actSetSportCScanTipsIv;

    /**
     * Receives the root twice, once as rootView and once as the calc layout.
     */
    private ActSetSportDBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout actSetSportCCalcLayout,
                                @NonNull RoundTextView actSetSportCRetryTv,
                                @NonNull ConstraintLayout actSetSportCScanLayout,
                                @NonNull ProgressBar actSetSportCScanPb,
                                @NonNull GifImageView actSetSportCScanTipsIv) {
        this.rootView = rootView;
        this.actSetSportCCalcLayout = actSetSportCCalcLayout;
        this.actSetSportCRetryTv = actSetSportCRetryTv;
        this.actSetSportCScanLayout = actSetSportCScanLayout;
        this.actSetSportCScanPb = actSetSportCScanPb;
        this.actSetSportCScanTipsIv = actSetSportCScanTipsIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSetSportDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSetSportDBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching waits for the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_set_sport_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSetSportDBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view; the calc layout is the root itself.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException even if all four children exist.
            ConstraintLayout actSetSportCCalcLayout = (ConstraintLayout) rootView;
            id = R.id.act_set_sport_c_retry_tv;
            // The retry text view is checked first; if it is absent, id names it and the scan
            // views below are never searched.
            RoundTextView actSetSportCRetryTv = ViewBindings.findChildViewById(rootView, id);
            if (actSetSportCRetryTv == null) {
                break missingId;
            }

            id = R.id.act_set_sport_c_scan_layout;
            ConstraintLayout actSetSportCScanLayout = ViewBindings.findChildViewById(rootView, id);
            if (actSetSportCScanLayout == null) {
                break missingId;
            }

            id = R.id.act_set_sport_c_scan_pb;
            ProgressBar actSetSportCScanPb = ViewBindings.findChildViewById(rootView, id);
            if (actSetSportCScanPb == null) {
                break missingId;
            }

            id = R.id.act_set_sport_c_scan_tips_iv;
            GifImageView actSetSportCScanTipsIv = ViewBindings.findChildViewById(rootView, id);
            // GifImageView is the declared type, so the layout must use that class or a subclass
            // for this id, or the assignment cast fails.
            if (actSetSportCScanTipsIv == null) {
                break missingId;
            }

            return new ActSetSportDBinding((ConstraintLayout) rootView, actSetSportCCalcLayout,
                    actSetSportCRetryTv, actSetSportCScanLayout, actSetSportCScanPb,
                    actSetSportCScanTipsIv);
        }
        // Resolves the last assigned id, which is the one that failed, into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
