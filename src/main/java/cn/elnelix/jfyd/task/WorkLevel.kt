/*
 * Priority constants for workers; higher values are started first.
 */
package cn.elnelix.jfyd.task

object WorkLevel {
  const val LEVEL_BY_TASK_NORMAL = 100

  const val LEVEL_BY_WIDGET = 999
  const val LEVEL_BY_NOTICE = 998
}
