/*
 * Reads device state for display: battery level, storage usage, screen brightness, ringer volume,
 * clock format, and the airplane, Bluetooth, silent and Wi-Fi states. Percentage readers fall back
 * to fixed values when a service is missing or a read fails, and every reader takes the context
 * from AppConstants on each call.
 */
package cn.elnelix.jfyd.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Environment
import android.provider.Settings
import android.text.format.DateFormat

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.SDCardUsedInfo

import com.blankj.utilcode.util.NetworkUtils

/**
 * 部件的工具类
 */
@SuppressLint("MissingPermission")
object MyWidgetUtils {

    private const val TAG="MyWidgetUtils"

    private val ctx: Context
        get() {
            return AppConstants.context
        }

    /**
     * 获取当前电池电量
     */
    fun getBatteryPercent(): Int {
        // If the battery service cannot be obtained, a fixed 50 is returned instead of a real
        // reading.
        val mBatteryManager = ctx.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            ?: return 50
        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * SD 卡使用信息
     */
    fun getSDCardUseInfo(): SDCardUsedInfo {
        val sdCard = Environment.getExternalStorageDirectory()
        val ttL = sdCard.totalSpace
        val fsL = sdCard.freeSpace
        // Used space is derived as total minus free bytes; for example, 64 000 total and 20 000
        // free gives 44 000 used.
        val usedSpace = ttL - fsL
        return SDCardUsedInfo(ttL, fsL, usedSpace)
    }

    /**
     * 获取屏幕亮度
     */
    fun getScreenBrightnessPercent(): Int {
        var brightness: Int = 0
        try {
            brightness = Settings.System.getInt(
                ctx.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            // Readings are capped at 255 before scaling; for example, 128 gives 128 * 100 / 255 =
            // 50.19, truncated to 50, and 300 gives 100. If the setting cannot be read, the method
            // returns 0.
            val max = Math.min(brightness, 255)
            // 亮度最大为255
            return (max * 100 / 255f).toInt()
        } catch (e: Exception) {
        }
        return brightness
    }

    /**
     * 获取声音百分比
     */
    fun getVolumePercent(): Int {
        var percent = 20
        val mAudioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        try {
            // With no audio service the defaults 3 of 15 are used, giving 100 * 3 / 15 = 20
            // percent; a reading of 7 of 15 gives 46.67, truncated to 46.
            val currentVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 3
            val maxVolume = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_RING) ?: 15
            val mPercent = 100.0f * currentVolume / maxVolume
            return mPercent.toInt()
        } catch (e: Exception) {
        }
        return percent
    }

    /**
     * 是否为24小时制
     */
    fun is24HourFormat(): Boolean {
        return android.text.format.DateFormat.is24HourFormat(ctx)
    }

    /**
     * 飞行模式
     */
    fun isAirMode(): Boolean {
        // A missing setting defaults to 0, so the method reports false.
        return Settings.System.getInt(ctx.contentResolver,
            Settings.System.AIRPLANE_MODE_ON, 0) == 1
    }

    /**
     * 手机蓝牙是否打开
     */
    fun isBluetoothEnabled(): Boolean {
        var isEnable = false
        try {
            // A device with no Bluetooth adapter, or a call that throws, reports false.
            isEnable = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        } catch (e: Exception) {
        }
        return isEnable
    }

    /**
     * 获取当前静音模式
     */
    fun isSilentMode(): Boolean {
        val mAudioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val state = mAudioManager?.ringerMode
        // A missing audio service leaves the state null, which is not equal to normal, so the
        // method reports silent.
        return state != AudioManager.RINGER_MODE_NORMAL
    }

    /**
     * wifi
     */
    fun isWifiEnabled(): Boolean {
        var isEnable = false
        try{
            // Any exception from the Wi-Fi query is swallowed and reported as disabled.
            isEnable = NetworkUtils.getWifiEnabled()
        }catch (e:Exception){

        }
        return isEnable
    }
}
