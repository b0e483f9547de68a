/*
 * Builds the rows of the about screen in the view model's background step. One "label：value"
 * string is made per fact, drawn from AppConstants, android.os.Build, the push dispatcher, device,
 * ROM and network utilities, and the package's install record. Each string is wrapped as an
 * AboutActivity.AboutInfo row, with a DividerItem placed between consecutive rows.
 */
package cn.elnelix.jfyd.vms

import android.os.Build
import cn.elnelix.jfyd.activity.AboutActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperViewModel
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.v1.push.PushDispatcher
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils

class AboutViewModel : SuperViewModel<List<Any>>() {

    override suspend fun doInBackground(): List<Any> {
        return buildDataLst()
    }

    /**
     * 构建数据
     */
    private fun buildDataLst(): List<Any> {
        // This is null when the package lookup fails. In that case both time rows show the text
        // "null" through the string templates.
        val times = getInstallTime()
        val srcLst = mutableListOf(
            "AppVersionName：${AppConstants.versionName}",
            "AppVersionCode：1021",
            "ServerVersionName：1.0.2",
            "包名：${AppConstants.packageName}",
            "是否为测试包：${AppConstants.isDebugMode}",
            "渠道名称：${AppConstants.channelName}",
            "构建时间：2023-03-17 17:33:05",
            "首次安装时间：${times?.get(0)}",
            "最近更新时间：${times?.get(1)}",
            "AndroidID：${AppConstants.androidID}",
            "UserID：${AppConstants.userID}",
            "OAID：${AppConstants.OAID}",
            "友盟ID：${AppConstants.UMID}",
            "手机型号：${Build.MODEL}",
            "推送平台：${PushDispatcher.getInstance().pushType}",
            "推送Token：${PushDispatcher.getInstance().getToken(AppConstants.context, null)}",
            "RomInfo.name：${RomUtils.getRomInfo().name}",
            "Brand_Manufacturer：[${Build.BRAND}]_[${Build.MANUFACTURER}]",
            "系统版本：${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})",
            "ABIS：${StringUtils.arr2Str(DeviceUtils.getABIs(), ",")}",
            "内网IP：${NetworkUtils.getIPAddress(true)}"
        )
        val returnLst = mutableListOf<Any>()
        // A divider follows every row except the last, so the 21 strings give 41 list items.
        srcLst.forEachIndexed { index, data ->
            returnLst.add(AboutActivity.AboutInfo(data))
            if (index != srcLst.size - 1) {
                returnLst.add(DividerItem())
            }
        }
        return returnLst
    }

    /**
     * 取首次安装时间和最近更新时间
     * @return [0]：首次安装时间；[1]：最近更新时间
     */
    private fun getInstallTime(): Array<String>? {
        try {
            with(AppConstants.context) {
                // The app looks up its own package with no flags. Any lookup failure is caught
                // below and turned into a null result.
                val info = packageManager.getPackageInfo(packageName, 0)
                val installTime = info.firstInstallTime
                val lastUpdateTime = info.lastUpdateTime
                val timeStr = arrayOf("", "")
                // Both PackageInfo times are in epoch milliseconds and are formatted with the same
                // pattern: index 0 is the first install, index 1 the last update.
                timeStr[0] = DateUtils.formatDate(installTime, "yyyy-MM-dd HH:mm:ss")
                timeStr[1] = DateUtils.formatDate(lastUpdateTime, "yyyy-MM-dd HH:mm:ss")
                return timeStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
