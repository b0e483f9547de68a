/*
 * Worker that opens the widgets screen for one widget id at widget priority.
 */
package cn.elnelix.jfyd.task

import android.content.Context

import cn.elnelix.jfyd.activity.MyWidgetsActivity

class WorkerByGoToMyWidgets(private val widgetId: Int) : Worker() {
    override fun getType(): Int {
        // A non-zero type lets it start even while a dialog is showing.
        return 2;
    }


    override fun startWork(ctx: Context) {
        ctx.startActivity(MyWidgetsActivity.createIntentByChoice(ctx, widgetId))
    }

    override fun getPriorityLevel(): Int {
        return WorkLevel.LEVEL_BY_WIDGET
    }


}
