/*
 * Contract for widget holders: a layout id, RemoteViews and a suspending bindView, with ctx
 * defaulting to AppConstants.context.
 */
package cn.elnelix.jfyd.aw

import android.content.Context
import android.widget.RemoteViews

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.KtHttpRequest

interface AwBaseHolder : KtHttpRequest {
    fun buildRemoteViews(): RemoteViews
    fun resLayoutId(): Int
    suspend fun bindView(from: String)
    val ctx: Context
        get() = AppConstants.context
}
