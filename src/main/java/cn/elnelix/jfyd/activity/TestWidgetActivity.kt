/*
 * Test screen that sets up the default action bar with a title and a visible right-hand text that
 * opens MyWidgetsActivity. A button handler reads several states from MyWidgetUtils, such as wifi,
 * bluetooth and battery percent, and logs them as one message. onCreate and onClick both cast
 * mActionBarViewBinding to LayoutActionBarDefaultBinding, and the click check depends on onCreate
 * having registered this activity on that right-hand view.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActTestWidgetBinding
import cn.elnelix.jfyd.databinding.LayoutActionBarDefaultBinding
import cn.elnelix.jfyd.utils.MyWidgetUtils
import cn.nb.base.bus.LogUtil

class TestWidgetActivity : SuperActivityByDefaultActionBar<ActTestWidgetBinding>(),
    View.OnClickListener {

    companion object {
        fun createIntent(ctx: Context) = Intent(ctx, TestWidgetActivity::class.java)
    }

    fun handOnClickByBtn1(v: View) {
    }

    fun handOnClickByBtn2(v: View) {
        //Demo: 获取系统属性
        val wifiEnabled: Boolean = MyWidgetUtils.isWifiEnabled()
        val blueEnabled: Boolean = MyWidgetUtils.isBluetoothEnabled()
        val silentMode: Boolean = MyWidgetUtils.isSilentMode()
        val airMode: Boolean = MyWidgetUtils.isAirMode()
        val screenPercent: Int = MyWidgetUtils.getScreenBrightnessPercent()
        val volumePercent: Int = MyWidgetUtils.getVolumePercent()
        val batteryPercent: Int = MyWidgetUtils.getBatteryPercent()
        val sd = MyWidgetUtils.getSDCardUseInfo()
        // The message holds embedded newlines, so the values log across three lines, each
        // continuation line starting with a comma.
        StringBuilder()
            .append(
                "WIFI=$wifiEnabled,blue=$blueEnabled,isSilent=$silentMode\n" +
                        ",isAri=$airMode,screen=$screenPercent,volume=$volumePercent\n" +
                        ",battery=$batteryPercent,sd=${sd.toStr()}"
            )
            .let { sb ->
                LogUtil.i(TAG, "handOnClickByBtn2(),sb=${sb}")
            }
    }

    override fun onClick(v: View?) {
        // The cast throws ClassCastException if the action bar binding is of another type.
        var btn = (mActionBarViewBinding as LayoutActionBarDefaultBinding).layoutActionBarRightTv
        when (v) {
            // The match is by reference against the right-hand text set up in onCreate. A null or
            // any other view does nothing.
            btn -> {
                startActivity(MyWidgetsActivity.createIntent(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mActionBarViewBinding as LayoutActionBarDefaultBinding).apply {
            layoutActionBarTitleTv.text = "小组件"
            layoutActionBarRightTv.run {
                text = "我的"
                visibility = View.VISIBLE
                // Without this registration onClick never sees the right-hand text, and
                // MyWidgetsActivity cannot be opened from it.
                setOnClickListener(this@TestWidgetActivity)
            }
        }
    }

    override fun inflateBodyViewBinding(): ActTestWidgetBinding {
        return ActTestWidgetBinding.inflate(layoutInflater)
    }
}
