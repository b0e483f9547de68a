/*
 * Shows a web page inside an embedded AgentWeb view, using the URL, title and action bar color
 * passed as intent extras that createIntent builds. onCreate styles the action bar and loads the
 * URL. The action bar back click and the hardware back key both try to step back in the web
 * history first, and fall back to the default behaviour only when there is no earlier page. Pause,
 * resume and destroy are forwarded to AgentWeb's web lifecycle, and destroy also clears AgentWeb's
 * disk cache.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout

import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActWvBinding
import cn.nb.base.bus.LogUtil

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig

class WebViewActivity : SuperActivityByDefaultActionBar<ActWvBinding>() {

    companion object {
        /**
         * The three extra keys written here are the keys that the lazy fields and onCreate read
         * back. A caller that leaves out actionBarColor gets white.
         */
        fun createIntent(ctx: Context, url: String?, title: String?, actionBarColor: Int = Color.WHITE): Intent {
            return Intent(ctx, WebViewActivity::class.java).apply {
                putExtra("_action_bar_title_", title)
                putExtra("_req_url_", url)
                putExtra("_action_bar_color_", actionBarColor)
            }
        }
    }

    private val actionBarColor by lazy {
        // Falls back to 0, which is the fully transparent color int, when the extra is missing.
        // This happens when the intent was not built by createIntent.
        intent?.getIntExtra("_action_bar_color_", 0) ?: 0
    }

    private val requestUrl by lazy {
        intent?.getStringExtra("_req_url_") ?: ""
    }

    /**
     * Built on first access, which happens in onCreate after super.onCreate. It fills the
     * binding's root layout at match-parent size (-1, -1) and uses a black progress indicator.
     */
    private val mAgentWeb by lazy {
        AgentWeb.with(this)
                .setAgentWebParent(mBinding.actWbRootLayout, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.BLACK)
                .createAgentWeb()
                .get()
    }

    private fun handGoBack(): Boolean {
        return mAgentWeb.back()
    }

    /**
     * Super is skipped when AgentWeb used the back press to go to the previous page.
     */
    override fun handOnBackClick() {
        if (!handGoBack()) {
            super.handOnBackClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        abSetBackIvTintColor(Color.BLACK)
        abSetTitleTextStr(intent.getStringExtra("_action_bar_title_") ?: "")
        LogUtil.i(TAG, "onCreate(),requestUrl=$requestUrl")
        abSetBgColor(actionBarColor)
        abSetTitleTextColor(Color.BLACK)
        mAgentWeb.webCreator.webView?.loadUrl(requestUrl)
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a press is handled here; repeat events from holding the key
            // go straight to super.
            if (event!!.repeatCount == 0) {//repeatCount 表示是否是长按时间，0的话表示一次按键动作触发，也就是点击
                val b = handGoBack()
                if (b) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun inflateBodyViewBinding(): ActWvBinding {
        return ActWvBinding.inflate(layoutInflater)
    }
}
