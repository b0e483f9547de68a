/*
 * Gives typed access to twenty child views of an inflated layout, so callers can use fields
 * instead of looking each view up themselves. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and then passes all of them to the private constructor. If any id
 * has no matching view, bind throws before an instance exists, so a returned binding never holds a
 * null view. The object keeps no other state, and each field is set only once, in the constructor.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.widget.video.VideoPlayReadyView;

import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActCoursePlayBinding implements ViewBinding {

    //课程播放
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is filled in bind from the id with the matching snake_case name. The
     * field's type must fit the view's actual class, or bind throws ClassCastException when it
     * assigns the lookup result.
     */
    @NonNull
    public final RoundRelativeLayout actCoursePlayBottomLayout;

    @NonNull
    public final TextView actCoursePlayDownloadProgressTv;

    @NonNull
    public final ImageView actCoursePlayMiddleIv;

    @NonNull
    public final ImageView actCoursePlayMoHuIv;

    @NonNull
    public final ConstraintLayout actCoursePlayMoHuLayout;

    @NonNull
    public final ImageView actCoursePlayNextIv;

    @NonNull
    public final ProgressBar actCoursePlayPbVv;

    @NonNull
    public final TextView actCoursePlayPoseNumStatTv;

    @NonNull
    public final TextView actCoursePlayPoseTimeIndexTv;

    @NonNull
    public final TextView actCoursePlayPoseTimeTotalTv;

    @NonNull
    public final ConstraintLayout actCoursePlayPoseTitleLayout;

    @NonNull
    public final TextView actCoursePlayPoseTitleTv;

    @NonNull
    public final ImageView actCoursePlayPoseWenHaoIv;

    @NonNull
    public final ImageView actCoursePlayPreIv;

    /**
     * Typed as the app's own VideoPlayReadyView, so the view under act_course_play_ready_vv must
     * be that class or a subclass of it.
     */
    @NonNull
    public final VideoPlayReadyView actCoursePlayReadyVv;

    @NonNull
    public final TextView actCoursePlayTimeTotalTv;

    /**
     * Despite the Vv ending, this field is typed as a TextView, so the view under
     * act_course_play_tmp_1_vv must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView actCoursePlayTmp1Vv;

    /**
     * Holds ExoPlayer's StyledPlayerView; this class only stores the reference and never attaches
     * a player to it.
     */
    @NonNull
    public final StyledPlayerView actCoursePlayVideoPlayerView;

    /**
     * These two ids use the act_pub prefix rather than act_course_play, but bind still treats them
     * as required like every other view.
     */
    @NonNull
    public final LinearLayout actPubTopStatusBarLayout;

    @NonNull
    public final View actPubTopStatusBarView;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all twenty
     * lookups return views. Several neighbouring parameters share a type, so swapping two of them
     * in the call would still compile and silently mix up the fields.
     */
    private ActCoursePlayBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RoundRelativeLayout actCoursePlayBottomLayout,
                                 @NonNull TextView actCoursePlayDownloadProgressTv,
                                 @NonNull ImageView actCoursePlayMiddleIv,
                                 @NonNull ImageView actCoursePlayMoHuIv,
                                 @NonNull ConstraintLayout actCoursePlayMoHuLayout,
                                 @NonNull ImageView actCoursePlayNextIv,
                                 @NonNull ProgressBar actCoursePlayPbVv,
                                 @NonNull TextView actCoursePlayPoseNumStatTv,
                                 @NonNull TextView actCoursePlayPoseTimeIndexTv,
                                 @NonNull TextView actCoursePlayPoseTimeTotalTv,
                                 @NonNull ConstraintLayout actCoursePlayPoseTitleLayout,
                                 @NonNull TextView actCoursePlayPoseTitleTv,
                                 @NonNull ImageView actCoursePlayPoseWenHaoIv,
                                 @NonNull ImageView actCoursePlayPreIv,
                                 @NonNull VideoPlayReadyView actCoursePlayReadyVv,
                                 @NonNull TextView actCoursePlayTimeTotalTv,
                                 @NonNull TextView actCoursePlayTmp1Vv,
                                 @NonNull StyledPlayerView actCoursePlayVideoPlayerView,
                                 @NonNull LinearLayout actPubTopStatusBarLayout,
                                 @NonNull View actPubTopStatusBarView) {
        this.rootView = rootView;
        this.actCoursePlayBottomLayout = actCoursePlayBottomLayout;
        this.actCoursePlayDownloadProgressTv = actCoursePlayDownloadProgressTv;
        this.actCoursePlayMiddleIv = actCoursePlayMiddleIv;
        this.actCoursePlayMoHuIv = actCoursePlayMoHuIv;
        this.actCoursePlayMoHuLayout = actCoursePlayMoHuLayout;
        this.actCoursePlayNextIv = actCoursePlayNextIv;
        this.actCoursePlayPbVv = actCoursePlayPbVv;
        this.actCoursePlayPoseNumStatTv = actCoursePlayPoseNumStatTv;
        this.actCoursePlayPoseTimeIndexTv = actCoursePlayPoseTimeIndexTv;
        this.actCoursePlayPoseTimeTotalTv = actCoursePlayPoseTimeTotalTv;
        this.actCoursePlayPoseTitleLayout = actCoursePlayPoseTitleLayout;
        this.actCoursePlayPoseTitleTv = actCoursePlayPoseTitleTv;
        this.actCoursePlayPoseWenHaoIv = actCoursePlayPoseWenHaoIv;
        this.actCoursePlayPreIv = actCoursePlayPreIv;
        this.actCoursePlayReadyVv = actCoursePlayReadyVv;
        this.actCoursePlayTimeTotalTv = actCoursePlayTimeTotalTv;
        this.actCoursePlayTmp1Vv = actCoursePlayTmp1Vv;
        this.actCoursePlayVideoPlayerView = actCoursePlayVideoPlayerView;
        this.actPubTopStatusBarLayout = actPubTopStatusBarLayout;
        this.actPubTopStatusBarView = actPubTopStatusBarView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received, cast to ConstraintLayout; this is the
        // view to install on screen or add to a parent.
        return rootView;
    }

    @NonNull
    public static ActCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout_ attributes on the root element are not turned into
        // LayoutParams. The caller must supply LayoutParams, or let a later parent generate
        // defaults, when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The layout is named by a literal resource id. With attachToRoot set to false, parent
        // (when given) only builds matching LayoutParams, and the inflated tree stays detached.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null or this call
            // throws NullPointerException; adding the root here attaches it exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCoursePlayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // throw below. The label and the later String local can both be named missingId because
        // Java keeps labels in their own namespace.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. Example: if the bottom
            // layout and the download text exist but act_course_play_middle_iv does not, id is
            // left at that id, the remaining seventeen ids are never searched, and the error names
            // the middle image.
            id = R.id.act_course_play_bottom_layout;
            RoundRelativeLayout actCoursePlayBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayBottomLayout == null) {
                break missingId;
            }

            id = R.id.act_course_play_download_progress_tv;
            TextView actCoursePlayDownloadProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayDownloadProgressTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_middle_iv;
            ImageView actCoursePlayMiddleIv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayMiddleIv == null) {
                break missingId;
            }

            id = R.id.act_course_play_mo_hu_iv;
            ImageView actCoursePlayMoHuIv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayMoHuIv == null) {
                break missingId;
            }

            id = R.id.act_course_play_mo_hu_layout;
            ConstraintLayout actCoursePlayMoHuLayout = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayMoHuLayout == null) {
                break missingId;
            }

            id = R.id.act_course_play_next_iv;
            ImageView actCoursePlayNextIv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayNextIv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pb_vv;
            ProgressBar actCoursePlayPbVv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPbVv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_num_stat_tv;
            TextView actCoursePlayPoseNumStatTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseNumStatTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_time_index_tv;
            TextView actCoursePlayPoseTimeIndexTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseTimeIndexTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_time_total_tv;
            TextView actCoursePlayPoseTimeTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseTimeTotalTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_title_layout;
            ConstraintLayout actCoursePlayPoseTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseTitleLayout == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_title_tv;
            TextView actCoursePlayPoseTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseTitleTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pose_wen_hao_iv;
            ImageView actCoursePlayPoseWenHaoIv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPoseWenHaoIv == null) {
                break missingId;
            }

            id = R.id.act_course_play_pre_iv;
            ImageView actCoursePlayPreIv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayPreIv == null) {
                break missingId;
            }

            id = R.id.act_course_play_ready_vv;
            VideoPlayReadyView actCoursePlayReadyVv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayReadyVv == null) {
                break missingId;
            }

            id = R.id.act_course_play_time_total_tv;
            TextView actCoursePlayTimeTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayTimeTotalTv == null) {
                break missingId;
            }

            id = R.id.act_course_play_tmp_1_vv;
            TextView actCoursePlayTmp1Vv = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayTmp1Vv == null) {
                break missingId;
            }

            id = R.id.act_course_play_video_player_view;
            StyledPlayerView actCoursePlayVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (actCoursePlayVideoPlayerView == null) {
                break missingId;
            }

            id = R.id.act_pub_top_status_bar_layout;
            LinearLayout actPubTopStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (actPubTopStatusBarLayout == null) {
                break missingId;
            }

            id = R.id.act_pub_top_status_bar_view;
            // Even this plain View needs a non-null match, because no view in this binding is
            // optional.
            View actPubTopStatusBarView = ViewBindings.findChildViewById(rootView, id);
            if (actPubTopStatusBarView == null) {
                break missingId;
            }

            // The cast assumes the root element is a ConstraintLayout. Any other root class throws
            // ClassCastException here, even when every child was found.
            return new ActCoursePlayBinding((ConstraintLayout) rootView, actCoursePlayBottomLayout,
                    actCoursePlayDownloadProgressTv, actCoursePlayMiddleIv, actCoursePlayMoHuIv,
                    actCoursePlayMoHuLayout, actCoursePlayNextIv, actCoursePlayPbVv,
                    actCoursePlayPoseNumStatTv, actCoursePlayPoseTimeIndexTv,
                    actCoursePlayPoseTimeTotalTv, actCoursePlayPoseTitleLayout,
                    actCoursePlayPoseTitleTv, actCoursePlayPoseWenHaoIv, actCoursePlayPreIv,
                    actCoursePlayReadyVv, actCoursePlayTimeTotalTv, actCoursePlayTmp1Vv,
                    actCoursePlayVideoPlayerView, actPubTopStatusBarLayout,
                    actPubTopStatusBarView);
        }
        // getResourceName turns the numeric id into a readable package:id/entry string, for
        // example one ending in id/act_course_play_middle_iv. It throws
        // Resources.NotFoundException instead if the root's Resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of bind and inflate never
        // receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
