/*
 * Refreshes every placed instance of the small app widget. bindView asks AwHelper for the widget
 * ids registered under AwAppWidgetSmall, then updates each one in turn. For each id it reads the
 * stored config and template on the IO dispatcher. It then picks a child holder from the
 * template's awType and nests the child's RemoteViews inside this holder's layout. Finally it
 * attaches a click intent and pushes the result through the AppWidgetManager. sendUpdateBroadCast
 * sends an explicit broadcast to the same widget component.
 */
package cn.elnelix.jfyd.aw

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.RemoteViews
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.GuideActivity
import cn.elnelix.jfyd.activity.TestActivity
import cn.elnelix.jfyd.model.WidgetTemplateInfo
import cn.elnelix.jfyd.v1.dao.WidgetConfigDao
import cn.elnelix.jfyd.v1.dao.WidgetTemplateDao
import cn.nb.base.bus.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmallProxyHolder : AwBaseHolder {

    private val TAG = SmallProxyHolder::class.java.simpleName

    override fun resLayoutId(): Int {
        return R.layout.layout_aw_small
    }

    private fun buildComponentName(): ComponentName {
        return ComponentName(ctx, AwAppWidgetSmall::class.java)
    }

    /**
     * The widget id serves as the request code, so each widget instance gets its own
     * PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an existing one that has the same
     * id. The TestActivity intent is passed to GuideActivity.createIntentByWidget, which builds
     * the intent actually launched.
     */
    private fun buildPendingIntent(appWidgetId: Int): PendingIntent {
        val pendingIntentOut = TestActivity.createIntent(ctx)
        val intent = GuideActivity.createIntentByWidget(ctx, pendingIntentOut)
        return PendingIntent.getActivity(
            ctx,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getWidgetManager(): AppWidgetManager {
        return AwHelper.widgetManager
    }


    /**
     * 获取当前ComponentName下的所有appWidgetId，逐个更新
     */
    override suspend fun bindView(from: String) {
        val ids = AwHelper.getWidgetIds(buildComponentName())
        // With no instances placed on the home screen there is nothing to update, so it only logs
        // and returns.
        if (ids.isEmpty()) {
            LogUtil.w(TAG, "bindView(),ids is empty,from=$from")
            return
        }
        LogUtil.i(TAG, "bindView(),ids.size=${ids.size},from=$from")
        // Updates run one after another, because each updateById suspends on its database read
        // before the next id starts.
        ids.forEach {
            updateById(it, from)
        }
    }

    private suspend fun updateById(appWidgetId: Int, from: String) {
        LogUtil.i(TAG, "updateById_begin(),appWidgetId=$appWidgetId")
        //通过widgetId，从本地读取配置，得到配置对应的模板
        val templateInfo = withContext(Dispatchers.IO) {
            // A missing config and a missing template both fall back to
            // WidgetTemplateInfo.createEmpty(), so templateInfo is never null.
            val configInfo = WidgetConfigDao.get().getConfigInfoByAppWidgetId(appWidgetId)
            when (configInfo) {
                null -> {
                    LogUtil.e(TAG, "updateById(),configInfo is null")
                    val info = WidgetTemplateInfo.createEmpty()
                    info
                }
                else -> {
                    val templateId = configInfo.templateId
                    LogUtil.i(TAG, "updateById(),configInfo.templateId=${configInfo.templateId}")
                    var info = WidgetTemplateDao.get().getTemplateInfoById(templateId)
                    if (info == null) {
                        info = WidgetTemplateInfo.createEmpty()
                    }
                    return@withContext info
                }
            }
        }


        //根据模板的AwType选择对应的子holder
        val smallHolder:AwBaseHolder = when (templateInfo.awType) {
            // Any awType other than the CLOCK_1 or CLOCK_2 dbValue goes to
            // SmallChildHolderByEmpty.
            AwType.CLOCK_1.dbValue-> SmallChildHolderByClock1(templateInfo)
            AwType.CLOCK_2.dbValue-> SmallChildHolderByClock2(templateInfo)
            else -> SmallChildHolderByEmpty()
        }

        //第一步：绑定子holder的View数据，此处可能在协程中会做一些未知的逻辑，所以必须执行一次
        val childViews = smallHolder.buildRemoteViews()
        // childViews is taken before the child's bindView runs, but that bindView is still awaited
        // before the outer views are assembled and sent.
        smallHolder.bindView(from)

        //第二步，绑定总的holder的View数据
        val rv = buildRemoteViews()
        // Clearing the container first leaves the child view as its only content.
        rv.removeAllViews(R.id.fl_aws_content)
        rv.addView(R.id.fl_aws_content, childViews)//把子holder的View添加到总的holder的View中
        rv.setOnClickPendingIntent(R.id.fl_aws_content, buildPendingIntent(appWidgetId))

        //进行绑定和更新
        getWidgetManager().updateAppWidget(appWidgetId, rv)
        // valueOfByInt maps the stored int back to an AwType only so its name can be logged.
        LogUtil.i(TAG, "updateById_end(),appWidgetId=$appWidgetId,awType=${AwType.valueOfByInt(templateInfo.awType).name}")
    }

    override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(ctx.packageName, resLayoutId())
    }

    fun sendUpdateBroadCast(action: String) {
        val intent = Intent(action)
        //显式广播：指定组件名，发送给本widget的receiver
        intent.component = buildComponentName()
        ctx.sendBroadcast(intent)
    }


}
