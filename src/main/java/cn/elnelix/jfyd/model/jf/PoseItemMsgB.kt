/*
 * Wraps a single msg string, empty unless one is given.
 */
package cn.elnelix.jfyd.model.jf

data class PoseItemMsgB(var msg: String = "")
