/*
 * Base for queued work whose reversed ordering puts higher priority levels first in WorkManager's
 * queue.
 */
package cn.elnelix.jfyd.task

import android.content.Context

import cn.elnelix.jfyd.kt.KtHttpRequest

abstract class Worker : Comparable<Worker>, KtHttpRequest {

    open fun getType(): Int {
        return 0
    }

    //优先级等级
    //HIGHEST=999，主动触发的任务 ，依次往下递减
    public abstract fun getPriorityLevel(): Int

    public abstract fun startWork(ctx: Context)

    //优先级高的排在前面
    override operator fun compareTo(other: Worker): Int {
        val priorityLevel = this.getPriorityLevel()
        val otherPriorityLevel = other.getPriorityLevel()
        // Comparing 999 against 100 returns -1, so the widget worker sorts ahead of a level-100
        // task.
        if (priorityLevel < otherPriorityLevel) return 1
        return if (priorityLevel > otherPriorityLevel) -1 else 0
    }

}
