/*
 * Binds the act_qa_by_pub layout. inflate turns the resource into views and hands the root to
 * bind, which resolves nine children by id in a fixed order, stopping at the first one absent: two
 * nested ConstraintLayouts, a ViewPager2, three ImageViews, a RoundTextView, a TextView and a
 * plain View. The resulting object keeps them as final public fields beside the ConstraintLayout
 * root, so callers reach each child without searching again.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.csdn.roundview.RoundTextView;

import cn.elnelix.jfyd.R;

/**
 * ActQaByPubBinding
 */
@SuppressWarnings("all")
public final class ActQaByPubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView qaByPubBackIv;

    @NonNull
    public final ConstraintLayout qaByPubBackLayout;

    @NonNull
    public final ConstraintLayout qaByPubBodyLayout;

    @NonNull
    public final ViewPager2 qaByPubBodyVp2;

    /**
     * Typed ImageView, so the view with id qa_by_pub_btn_next_tv in the layout must be an
     * ImageView or a subclass; the lookup in bind casts to this type.
     */
    @NonNull
    public final ImageView qaByPubBtnNextTv;

    @NonNull
    public final RoundTextView qaByPubBtnPreTv;

    @NonNull
    public final TextView qaByPubDescTv;

    @NonNull
    public final ImageView qaByPubPosIndexTv;

    /**
     * Typed as plain View, so any view class in the layout satisfies it; only its presence is
     * checked.
     */
    @NonNull
    public final View qaByPutBtnNextTopPosVv;

    /**
     * Private; bind is the only caller and passes the children in field order.
     */
    private ActQaByPubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qaByPubBackIv,
            @NonNull ConstraintLayout qaByPubBackLayout,
            @NonNull ConstraintLayout qaByPubBodyLayout, @NonNull ViewPager2 qaByPubBodyVp2,
            @NonNull ImageView qaByPubBtnNextTv, @NonNull RoundTextView qaByPubBtnPreTv,
            @NonNull TextView qaByPubDescTv, @NonNull ImageView qaByPubPosIndexTv,
            @NonNull View qaByPutBtnNextTopPosVv) {
        this.rootView = rootView;
        this.qaByPubBackIv = qaByPubBackIv;
        this.qaByPubBackLayout = qaByPubBackLayout;
        this.qaByPubBodyLayout = qaByPubBodyLayout;
        this.qaByPubBodyVp2 = qaByPubBodyVp2;
        this.qaByPubBtnNextTv = qaByPubBtnNextTv;
        this.qaByPubBtnPreTv = qaByPubBtnPreTv;
        this.qaByPubDescTv = qaByPubDescTv;
        this.qaByPubPosIndexTv = qaByPubPosIndexTv;
        this.qaByPutBtnNextTopPosVv = qaByPutBtnNextTopPosVv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActQaByPubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActQaByPubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if non-null, only provides layout params here; attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.act_qa_by_pub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQaByPubBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Nine lookups run in field order; the first that returns null breaks out with id still
        // naming that view, so later views are not searched. If qa_by_pub_body_vp2 and
        // qa_by_pub_desc_tv were both absent, the message would name only the ViewPager2 id.
        missingId: {
            id = R.id.qa_by_pub_back_iv;
            ImageView qaByPubBackIv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBackIv == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_back_layout;
            ConstraintLayout qaByPubBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBackLayout == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_body_layout;
            ConstraintLayout qaByPubBodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBodyLayout == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_body_vp2;
            // findChildViewById is generic, so each result is cast to the declared type at
            // assignment; a view of the wrong class fails with ClassCastException rather than the
            // missing-view exception.
            ViewPager2 qaByPubBodyVp2 = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBodyVp2 == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_btn_next_tv;
            ImageView qaByPubBtnNextTv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBtnNextTv == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_btn_pre_tv;
            RoundTextView qaByPubBtnPreTv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubBtnPreTv == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_desc_tv;
            TextView qaByPubDescTv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubDescTv == null) {
                break missingId;
            }

            id = R.id.qa_by_pub_pos_index_tv;
            ImageView qaByPubPosIndexTv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPubPosIndexTv == null) {
                break missingId;
            }

            // Last check; passing it means every field is non-null for the constructor.
            id = R.id.qa_by_put_btn_next_top_pos_vv;
            View qaByPutBtnNextTopPosVv = ViewBindings.findChildViewById(rootView, id);
            if (qaByPutBtnNextTopPosVv == null) {
                break missingId;
            }

            return new ActQaByPubBinding((ConstraintLayout) rootView, qaByPubBackIv,
                    qaByPubBackLayout, qaByPubBodyLayout, qaByPubBodyVp2, qaByPubBtnNextTv,
                    qaByPubBtnPreTv, qaByPubDescTv, qaByPubPosIndexTv, qaByPutBtnNextTopPosVv);
        }
        // Runs only after a break; id holds the view that failed, turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
