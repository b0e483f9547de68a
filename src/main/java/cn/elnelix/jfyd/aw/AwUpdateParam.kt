/*
 * Carries the widget ids an update targets, null by default.
 */
package cn.elnelix.jfyd.aw

data class AwUpdateParam(var appWidgetIdLst: List<Int>? = null)
