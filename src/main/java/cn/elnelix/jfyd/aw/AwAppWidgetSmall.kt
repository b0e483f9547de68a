/*
 * Home-screen widget provider that turns system widget callbacks into redraws and cleanup. Update,
 * option-change and received broadcasts all go into updateAppWidget, which builds a fresh
 * SmallProxyHolder from AwHelper and calls its bindView inside mainScope. Deletion instead
 * launches a coroutine that removes each deleted widget's stored config through WidgetConfigDao on
 * the IO dispatcher.
 */
package cn.elnelix.jfyd.aw

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.v1.dao.WidgetConfigDao
import cn.nb.base.bus.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SmallAppWidgetProvider
 * 处理widget的onReceive,onUpdate,onDeleted等事件
 */
class AwAppWidgetSmall : AppWidgetProvider(), KtHttpRequest {
    private val TAG = AwAppWidgetSmall::class.java.simpleName

    /**
     * Each id is removed in its own IO block, and an exception for one id is printed while the
     * loop goes on; for ids [3, 7] with 3 failing, 7 is still removed.
     */
    private suspend fun removeByAppWidgetIds(ids: IntArray) {
        for (oId in ids) {
            withContext(Dispatchers.IO) {
                try {
                    WidgetConfigDao.get().removeByAppWidgetId(oId)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The from label is only logged here and passed to bindView. No widget ids are forwarded, so
     * every call rebinds through a new holder rather than targeting specific widgets.
     */
    private fun updateAppWidget(from: String, mIntent: Intent? = null) {
        LogUtil.i(TAG, "updateAppWidget(),from=$from")
        mainScope.launch {
            val holder = AwHelper.createSmallHolder()
            holder.bindView(from)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogUtil.i(TAG, "onAppWidgetOptionsChanged()")
        updateAppWidget("onAppWidgetOptionsChanged()")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        LogUtil.i(TAG, "onDeleted()")
        mainScope.launch {
            removeByAppWidgetIds(appWidgetIds)
        }
    }

    override fun onDisabled(context: Context?) {
        LogUtil.i(TAG, "onDisabled()")
    }

    override fun onEnabled(context: Context?) {
        LogUtil.i(TAG, "onEnabled()")
    }

    /**
     * Runs for every intent the provider receives, whatever its action, after super has dispatched
     * it to the matching callback.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        LogUtil.i(TAG, "onReceive(),action=$action")
        updateAppWidget("onReceive(action=$action)")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtil.i(TAG, "onRestored()")
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        LogUtil.i(TAG, "onUpdate()")
        updateAppWidget("onUpdate()")
    }
}
