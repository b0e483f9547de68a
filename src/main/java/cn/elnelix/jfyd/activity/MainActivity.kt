/*
 * Hosts the app's four-tab home screen: a ViewPager2 fed by TabItemAdapter is tied to a TabLayout
 * through TabLayoutMediator, and each tab gets a custom view holding a state icon, a title and a
 * GIF. Selecting a tab switches pages without animation and calls updateTabLayout, which recolors
 * the titles and plays only the selected tab's GIF. Intents built by the companion helpers may
 * carry an encoded target intent, which handNewIntent parses, restricts to this package and
 * launches from both onCreate and onNewIntent. onResume and onNewIntent hand the activity to
 * WorkManager before asking it to run its next worker, and a second back press within 3.5 seconds
 * exits the app.
 */
package cn.elnelix.jfyd.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.aw.AwHelper
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActMainBinding
import cn.elnelix.jfyd.databinding.ItemTabMainBinding
import cn.elnelix.jfyd.fg.TabCourseFragment
import cn.elnelix.jfyd.fg.TabMineFragment
import cn.elnelix.jfyd.fg.TabPlanFragment
import cn.elnelix.jfyd.fg.TabRecordFragment
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.task.WorkManager
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import java.net.URISyntaxException
import java.util.Locale
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class MainActivity : SuperActivityByNoActionBar<ActMainBinding>() {
    /**
     * Time of the previous back press in milliseconds; 0 means there has been no press yet, so the
     * first press always shows the hint instead of exiting.
     */
    private var lastClickBackTime: Long = 0
    private val PERMISSION_REQUEST_CODE = 0x400
    /**
     * Storage permissions checked by testPermissionRequest and passed to startRequestPermission
     * when any is missing.
     */
    private val permissionRequestArray = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /**
     * Supplies one fragment per tab, and the page count comes from titleArray, so titles,
     * fragments, icons and GIF resources must stay in the same position order.
     */
    private class TabItemAdapter(act: FragmentActivity) : FragmentStateAdapter(act) {
        private val titleArray = arrayOf(
            "计划",
            "记录",
            "课程",
            "我的",
        )

        // A new fragment is created for each position; any position above 2 falls to
        // TabMineFragment.
        override fun createFragment(pos: Int): Fragment {
            return when (pos) {
                0 -> TabPlanFragment()
                1 -> TabRecordFragment()
                2 -> TabCourseFragment()
                else -> TabMineFragment()
            }
        }

        override fun getItemCount(): Int = titleArray.size

        fun getPageTitle(pos: Int): String = titleArray[pos]

        // Each icon is a state list that shows the pressed image while the tab is pressed or
        // selected and the normal image otherwise.
        fun getPageImage(pos: Int): Drawable = when (pos) {
            0 -> getStateDrawable(R.drawable.ic_main_tab_plan_normal, R.drawable.ic_main_tab_plan_pressed)
            1 -> getStateDrawable(R.drawable.ic_main_tab_record_normal, R.drawable.ic_main_tab_record_pressed)
            2 -> getStateDrawable(R.drawable.ic_main_tab_course_normal, R.drawable.ic_main_tab_course_pressed)
            else -> getStateDrawable(R.drawable.ic_main_tab_mine_normal, R.drawable.ic_main_tab_mine_pressed)
        }
    }

    /**
     * GIF resource for each tab position, in the same order as the adapter titles; updateTabLayout
     * also uses it to reload a GIF view whose drawable is not a GifDrawable.
     */
    private fun getPageGifRes(pos: Int): Int = when (pos) {
        0 -> R.drawable.gif_main_tab_plan
        1 -> R.drawable.gif_main_tab_record
        2 -> R.drawable.gif_main_tab_course
        else -> R.drawable.gif_main_tab_mine
    }

    /**
     * The exit runs 500 ms later on the UI thread, after onKeyDown has already called finish().
     */
    private fun doExitApp() {
        ThreadUtils.runOnUiThreadDelayed(ExitRunnable(), 500)
    }

    /**
     * Launches the intent encoded in the KEY_TARGET_INTENT_URL extra, as written by
     * createIntentByWidget; a null intent or a missing or empty extra does nothing.
     */
    private fun handNewIntent(newIntent: Intent?) {
        newIntent ?: return

        val targetIntentUrl = newIntent.getStringExtra(KEY_TARGET_INTENT_URL) ?: ""

        if (targetIntentUrl.isNotEmpty()) {
            // 处理 外部放入 的 Intent
            val intent = try {
                // A URI that fails to parse is logged and nothing is launched.
                Intent.parseUri(targetIntentUrl, 0)
            } catch (e: URISyntaxException) {
                LogUtil.e(TAG, "handNewIntent(),errMsg=${e.message}")
                return
            }
            // Removing the key from the parsed intent stops it from carrying the same launch
            // request on again.
            if (intent.hasExtra(KEY_TARGET_INTENT_URL)) {
                intent.removeExtra(KEY_TARGET_INTENT_URL)
            }
            // 仅打开本应用内的页面，且不转授 Uri 权限
            intent.selector = null
            intent.removeFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            // An intent without an explicit component is limited to this package, while an
            // explicit component from another package is logged and dropped.
            val component = intent.component
            if (component == null) {
                intent.setPackage(packageName)
            } else if (component.packageName != packageName) {
                LogUtil.e(TAG, "handNewIntent(),非本应用的页面,component=$component")
                return
            }
            startActivity(intent)
        }
    }

    /**
     * An empty array returns before any request is built; the rationale and button texts that
     * EasyPermissions shows are fixed here.
     */
    private fun startRequestPermission(reqArr: Array<String>) {
        if (reqArr.isEmpty()) {
            return
        }
        val request = PermissionRequest.Builder(this, PERMISSION_REQUEST_CODE, *reqArr)
            .setRationale("我们需要以下权限才能正常拍照哦~")
            .setPositiveButtonText("去授权")
            .setNegativeButtonText("算了吧")
            .build()
        EasyPermissions.requestPermissions(request)
    }

    private fun testPermissionRequest() {
        val now = System.currentTimeMillis()
        if (now != 0L) {
            return
        }

        // A request is made only when at least one of the storage permissions is not yet granted.
        if (!EasyPermissions.hasPermissions(this, *permissionRequestArray)) {
            startRequestPermission(permissionRequestArray)
        }
    }

    /**
     * 设置 TabLayout 的效果
     */
    private fun updateTabLayout(from: String) {
        LogUtil.i(TAG, "updateTabLayout(),from=$from")

        val b = mBinding
        val tabLayout = b.actMainTabLayout
        // Walks every tab, skipping any without a custom view, so only tabs set up by the mediator
        // in onCreate are restyled.
        for (pos in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(pos)
            if (tab == null) {
                continue
            }
            val customView = tab.customView ?: continue
            // 设置 Tab-title 的颜色
            val txtColor = if (tab.isSelected) {
                getColor(R.color.main_tab_title_selected_bg)
            } else {
                getColor(R.color.main_tab_title_normal_bg)
            }
            // The custom view must contain tv_tab and gif_tab: a missing gif_tab throws inside the
            // try and is only logged, but a missing tv_tab is not caught.
            customView.findViewById<TextView>(R.id.tv_tab)!!.setTextColor(txtColor)
            // Tab-gif 的选中效果
            try {
                val gifView = customView.findViewById<GifImageView>(R.id.gif_tab)!!
                // If the view holds no GifDrawable, the resource is set again and read back; if it
                // is still not a GIF, only the alpha changes.
                var gifDrawable = gifView.drawable as? GifDrawable
                if (gifDrawable == null) {
                    gifView.setImageResource(getPageGifRes(pos))
                    gifDrawable = gifView.drawable as? GifDrawable
                }

                if (tab.isSelected) {
                    gifView.alpha = 1f
                    if (gifDrawable != null) {
                        // The selected tab becomes visible and plays once from frame 0, so every
                        // selection replays the animation from the start.
                        gifDrawable.loopCount = 1
                        if (gifDrawable.currentFrameIndex != 0) {
                            gifDrawable.seekToFrame(0)
                        }
                        gifDrawable.start()
                    }
                } else {
                    // Unselected tabs are hidden and rewound to frame 0, ready for their next
                    // selection.
                    gifView.alpha = 0f
                    if (gifDrawable != null) {
                        gifDrawable.stop()
                        gifDrawable.seekToFrame(0)
                    }
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "updateTabLayout(),gif刷新出错,errMsg=${e.message}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MySpUtils.setComingMain()

        LogUtil.i(TAG, "onCreate(),taskId=${this.taskId},hashCode=${this.hashCode()}")

        val b = mBinding
        val tabLayout = b.actMainTabLayout
        val vp2 = b.actMainVp2

        val adapter = TabItemAdapter(this@MainActivity)
        vp2.adapter = adapter

        // Swiping is disabled, so pages change only through tab selection.
        vp2.setUserInputEnabled(false)
        // The first child of ViewPager2 is its internal RecyclerView; a cache of 4 item views lets
        // all four pages stay cached instead of being rebound on each switch.
        val recyclerView = vp2.getChildAt(0) as RecyclerView
        recyclerView.setItemViewCacheSize(4)
        // 创建 TabLayoutMediator，与 ViewPager2 配合使用
        val tabLayoutMediator = TabLayoutMediator(tabLayout, vp2) { tab, pos ->
            // 设置 Tab 的自定义 View
            val itemTabMainBinding = ItemTabMainBinding.inflate(this@MainActivity.layoutInflater)
            tab.customView = itemTabMainBinding.root
            itemTabMainBinding.ivTab.setImageDrawable(adapter.getPageImage(pos))
            itemTabMainBinding.tvTab.text = adapter.getPageTitle(pos)
            itemTabMainBinding.gifTab.setImageResource(getPageGifRes(pos))
        }
        // Attaching must follow setting the adapter and come before updateTabLayout, or there
        // would be no tabs with custom views to style.
        tabLayoutMediator.attach()

        // 刷新效果
        updateTabLayout("onCreate()")

        // 点击切换
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Passing false to setCurrentItem jumps straight to the page; the refresh that
                // follows restyles every tab, not just the two that changed.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //选中了tab的逻辑
                    mBinding.actMainVp2.setCurrentItem(tab.position, false)
                    updateTabLayout("onTabSelected()")
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )

        // Handles a target intent that arrives with the launching intent; later ones come through
        // onNewIntent.
        handNewIntent(this@MainActivity.intent)

        testPermissionRequest()
    }

    /**
     * A back press with repeatCount 0 is consumed: the first press, or one more than 3500 ms after
     * the last, shows a toast and records the time, while a press within 3500 ms reports the
     * process kill to MobclickAgent, finishes and schedules the exit. Example: presses at 10000
     * and 12000 ms differ by 2000, so the app exits; at 10000 and 14000 the second press only
     * shows the toast again and resets the time.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.repeatCount == 0) {
                // 3.5 秒内再按一次，退出
                if (lastClickBackTime != 0L) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickBackTime <= 3500) {
                        MobclickAgent.onKillProcess(this)
                        finish()
                        doExitApp()
                        return true
                    }
                }
                MyToastUtils.showToast("再按一次退出程序")
                lastClickBackTime = System.currentTimeMillis()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Because of the CLEAR_TOP and SINGLE_TOP flags, new launches reach an existing instance here.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        LogUtil.i(TAG, "onNewIntent(),taskId=${this.taskId},hashCode=${this.hashCode()}")
        // WorkManager receives this activity before doNextWorker runs, in the same order as in
        // onResume.
        WorkManager.injectActivity(this@MainActivity)
        WorkManager.doNextWorker("$TAG->onNewIntent()")

        handNewIntent(newIntent)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        LogUtil.i(TAG, "onPermissionsDenied(),perms=${MyGsonUtils.getGson().toJson(perms)}")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        LogUtil.i(TAG, "onPermissionsGranted(),perms=${MyGsonUtils.getGson().toJson(perms)}")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "onResume(),taskId=${this.taskId},hashCode=${this.hashCode()}")
        // On every resume, the app-start broadcast is sent and then this activity is registered
        // again before the next worker is run.
        AwHelper.sendBroadcastByAppStart()
        WorkManager.injectActivity(this@MainActivity)
        WorkManager.doNextWorker("$TAG->onResume()")
    }

    override fun inflateBodyViewBinding(): ActMainBinding = ActMainBinding.inflate(layoutInflater)

    /**
     * A nested class that is not inner, so the delayed runnable holds no reference to the finished
     * activity.
     */
    private class ExitRunnable : Runnable {
        override fun run() {
            AppUtils.exitApp()
        }
    }

    // --------------------------------------------------------------------------------
    companion object {
        private const val TAG_MAIN = "TAG_MainActivity"
        /**
         * Extra key shared by createIntentByWidget, which writes it, and handNewIntent, which
         * reads and strips it.
         */
        private const val KEY_TARGET_INTENT_URL = "_target_intent_url_"

        /**
         * 创建可用来启动本 Activity 的 Intent 对象
         * @param ctx 上下文，通常是 Activity
         * @return 可用来启动本 Activity 的 Intent 对象
         */
        fun createIntentByNormal(ctx: Context, from: String): Intent {
            LogUtil.i(TAG_MAIN, "createIntentByNormal(),from=$from")
            return Intent(ctx, MainActivity::class.java).apply {
                addSingleTaskFlags(this)
            }
        }

        /**
         * 创建可用来启动本 Activity 的 Intent 对象
         * @param ctx 上下文，通常是 App-Widget
         * @param targetIntentUrl 目标页面的 Intent-url
         * @return 可用来启动本 Activity 的 Intent 对象
         */
        fun createIntentByWidget(ctx: Context, targetIntentUrl: String): Intent {
            // The target is stored as a string and is only parsed once the activity handles the
            // intent.
            return Intent(ctx, MainActivity::class.java).apply {
                addSingleTaskFlags(this)
                putExtra(KEY_TARGET_INTENT_URL, targetIntentUrl)
            }
        }

        /**
         * 添加 [Intent.FLAG_ACTIVITY_CLEAR_TOP] 和 [Intent.FLAG_ACTIVITY_SINGLE_TOP]
         */
        fun addSingleTaskFlags(it: Intent) {
            //启动模式为singleTop
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // CLEAR_TOP removes activities above an existing MainActivity, and SINGLE_TOP routes
            // the intent to that instance's onNewIntent instead of creating another.
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * An id of -1 leaves that state without a drawable. StateListDrawable uses the first
         * matching state, so pressed and selected take priority over enabled, and the empty state
         * set is the fallback.
         */
        private fun getStateDrawable(normal: Int, pressed: Int): StateListDrawable {
            val stateDrawable = StateListDrawable()
            val normalDrawable = if (normal != -1) ResourceUtils.getDrawable(normal) else null
            val pressedDrawable = if (pressed != -1) ResourceUtils.getDrawable(pressed) else null
            stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateDrawable.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
            stateDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
            stateDrawable.addState(intArrayOf(), normalDrawable)
            return stateDrawable
        }

        /**
         * 检查 [MainActivity] 是否在当前应用实例中存在
         */
        fun checkMainActivityIsExists(): Boolean {
            // Any exception from the stack check is treated as the activity not existing.
            try {
                return ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            } catch (e: Exception) {
            }
            return false
        }

        fun isValidUri(uri: Uri): Boolean {
            val scheme = uri.scheme?.trim()
            val host = uri.host?.trim()?.lowercase(Locale.getDefault()) ?: ""

            return if (scheme.isNullOrBlank() || host.isEmpty()) {
                false
            } else if (scheme.equals("http", true) || scheme.equals("https", true)) {
                true
            } else (scheme == "aotu" && host.equals(AppConstants.packageName, true))
        }

        /**
         * Needs an activity from WorkManager; without one, or with an invalid URI, nothing
         * happens. Links with an http(s) scheme that do not end in .apk open WebViewActivity with
         * the action_title query value or an empty title, and other schemes open VipOpenActivity
         * when action equals OpenVIP ignoring case.
         */
        fun handIntentUri(uri: Uri) {
            val activity = WorkManager.getActivity()
            val ctx = activity ?: return

            if (!isValidUri(uri)) {
                LogUtil.e(TAG_MAIN, "handIntentUri(),非法的URL，uri=$uri")
                return
            }
            LogUtil.i(TAG_MAIN, "handIntentUri(),uri=$uri")

            val action = uri.getQueryParameter("action")
            // The path and scheme are lowercased before they are compared, so ".APK" also counts
            // as an apk path.
            val path = StringUtils.toLowerCase(uri.path).trim()
            val scheme = StringUtils.toLowerCase(uri.scheme).trim()
            if (scheme.equals("http", true) || scheme.equals("https", true)) {
                if (!path.endsWith(".apk")) {
                    // webView 或 basWebView
                    var title = uri.getQueryParameter("action_title")
                    if (title.isNullOrBlank()) {
                        title = ""
                    }
                    ctx.startActivity(WebViewActivity.createIntent(ctx, uri.toString(), title))
                    return
                }
            } else if ("OpenVIP".equals(action, true)) {
                val i = VipOpenActivity.createIntent(ctx, OrderSource.UNKNOWN)
                ctx.startActivity(i)
            }
        }
    }
}
