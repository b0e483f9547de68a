/*
 * Shared entry point for widget plumbing. It holds a lazily created AppWidgetManager over
 * AppConstants.context and lists the installed widget ids for a provider. It also asks a new
 * SmallProxyHolder to send one of three private update actions, for app start, style change or
 * timer.
 */
package cn.elnelix.jfyd.aw

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import cn.elnelix.jfyd.core.AppConstants

object AwHelper {
    const val PARAM_APP_WIDGET_ID = "_app_widget_id_"
    private const val ACTION_UPDATE_START = "cn.elnelix.jfyd.action.START_UPDATE"
    private const val ACTION_UPDATE_TIMER = "cn.elnelix.jfyd.action.TIMER_UPDATE"
    private const val ACTION_STYLE_CHANGE = "cn.elnelix.jfyd.action.STYLE_CHANGE"
    private val ctx: Context by lazy {
        AppConstants.context
    }
    val widgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(ctx) }

    fun createSmallHolder(): SmallProxyHolder {
        return SmallProxyHolder()
    }

    fun getWidgetIds(provider: ComponentName): IntArray {
        // A null result from the manager becomes an empty array, so callers can loop without a
        // null check.
        return widgetManager.getAppWidgetIds(provider) ?: intArrayOf()
    }

    fun sendBroadcastByAppStart() {
        createSmallHolder().sendUpdateBroadCast(ACTION_UPDATE_START)
    }

    fun sendBroadcastByStyleChanged() {
        createSmallHolder().sendUpdateBroadCast(ACTION_STYLE_CHANGE)
    }

    fun sendBroadcastByTimer() {
        createSmallHolder().sendUpdateBroadCast(ACTION_UPDATE_TIMER)
    }
}
