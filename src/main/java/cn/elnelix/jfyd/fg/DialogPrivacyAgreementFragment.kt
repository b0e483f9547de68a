/*
 * Shows a full-height privacy-consent dialog that can't be cancelled. Its message text has two
 * tappable links that open a web page, and a silent video plays on a loop in the dialog.
 * onViewCreated builds the linked text first and then sets up the player. onResume and onPause
 * resume and pause playback, and onDestroyView releases the player. Taps on agree and refuse go to
 * mDialogStateChangeListener as OK or CANCEL, together with mCallbackResult.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.activity.WebViewActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPrivacyBinding
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * desc  :用户隐私协议弹窗
 */
class  DialogPrivacyAgreementFragment : SuperDialog<DialogByPrivacyBinding>(), View.OnClickListener {

    /**
     * The player is created lazily on first use, which is normally initVideoPlayer. If no activity
     * is attached at that moment, it is built with AppConstants.context instead.
     */
    private val videoPlayer by lazy {
        ExoPlayer.Builder(activity?: AppConstants.context).build()
    }

    /**
     * 检测视频是否准备好了。
     */
    private fun checkVideoIsPrepared(): Boolean {
        // STATE_READY means the media has finished loading and can play at once. Checking it keeps
        // onResume from calling play() before prepare() has done its work.
        return videoPlayer.playbackState == Player.STATE_READY
    }

    /**
     * Styles the player, attaches it to the view, loops it with the sound off, and then loads the
     * clip. playWhenReady is set before prepare(), so playback starts by itself as soon as loading
     * finishes.
     */
    private fun initVideoPlayer(){
        with(videoPlayer) {
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            setWakeMode(C.WAKE_MODE_LOCAL)
        }

        with(mBinding.actCoursePlayVideoPlayerView) {
            setShutterBackgroundColor(Color.WHITE)
            // While the player is reset, the last frame stays on screen rather than clearing.
            // Before the first frame arrives, the white shutter is shown.
            setKeepContentOnPlayerReset(true)
            // ZOOM fills the whole view while keeping the aspect ratio, and crops whatever
            // overflows.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player = videoPlayer
        }

        with(videoPlayer) {
            repeatMode = Player.REPEAT_MODE_ALL
            setPlaybackSpeed(1f) //倍速
            volume = 0F    //静音
        }
        videoPlayer.setMediaItem(MediaItem.Builder().setUri("asset:///abc.mp4").build())
        videoPlayer.playWhenReady = true
        videoPlayer.prepare()
    }

    private fun isPlaying(): Boolean{
        return videoPlayer.isPlaying
    }

    companion object {
        /**
         * Setting isCancelable to false means the back key does not dismiss the dialog. The caller
         * still has to show the returned dialog.
         */
        fun create(fm: FragmentManager): DialogPrivacyAgreementFragment {
            val dialog = DialogPrivacyAgreementFragment().apply {
                this.fm = fm
                this.isCancelable = false
            }
            return dialog
        }
    }

    override fun getCancelOutside(): Boolean = false

    /**
     * Paired with needFullScreen, this makes the dialog take the full height.
     */
    override fun getHeight(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.4f

    override fun initViews() {

        mBinding.dialogPubBtnAgreeTv.setOnClickListener(this)
        mBinding.dialogPubBtnRefuseTv.setOnClickListener(this)
    }

    /**
     * If no listener is set, both buttons do nothing. This method never dismisses the dialog
     * itself.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val listener = mDialogStateChangeListener ?: return
        if (v == mBinding.dialogPubBtnAgreeTv) {
            listener.onBtnClick(
                ButtonType.OK,
                mCallbackResult
            )
        } else if (v == mBinding.dialogPubBtnRefuseTv) {
            listener.onBtnClick(
                ButtonType.CANCEL,
                mCallbackResult
            )
        }
    }

    /**
     * The player is released after the view is torn down. Because the lazy holder keeps that same
     * instance, it is not rebuilt afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // On first display, playWhenReady already starts playback. This check matters when
        // returning from onPause, or when loading finishes before the fragment resumes.
        if (checkVideoIsPrepared() && !isPlaying()) {
            videoPlayer.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isPlaying()) {
            videoPlayer.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity attached, this returns early, so neither the message text nor the video
        // is set up.
        val ctx = activity ?: return
        // Each setClickSpan applies to the text appended just before it. So only the two titles in
        // book-title marks are tappable, and create() writes the result into the TextView.
        SpanUtils.with(mBinding.dialogPubMsgTv)
            .append("请你务必审慎阅读，充分理解“隐私政策”各项条款，包括但不限于：为了向你提供运动计划、数据分析等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以阅读")
            .append("《隐私政策》")
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the web page at the privacy URL, with the link text used as the
                        // page title.
                        startActivity(
                            WebViewActivity.createIntent(
                                ctx, AppConstants.URL_PRIVACY(),
                                "《隐私政策》"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Replaces the default link look: a fixed color and no underline.
                        ds.color = Color.parseColor("#E8A6E0")
                        ds.isUnderlineText = false
                    }
                }
            )
            .append("和")
            .append("《用户协议》")
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Same as the privacy link, but opens URL_POLICY with the user agreement
                        // title.
                        startActivity(
                            WebViewActivity.createIntent(
                                ctx, AppConstants.URL_POLICY(),
                                "《用户协议》"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#E8A6E0")
                        ds.isUnderlineText = false
                    }
                }
            )
            .append("了解详细信息，如你同意，请点击“同意“开始接受我们的服务。")
            .create()
        // Called last, so the player is set up only when an activity was present above.
        initVideoPlayer()
    }

    override fun inflateViewBinding(): DialogByPrivacyBinding {
        return DialogByPrivacyBinding.inflate(layoutInflater)
    }




    override fun needFullScreen(): Boolean {
        return true
    }

}
