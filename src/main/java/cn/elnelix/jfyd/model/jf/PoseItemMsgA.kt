/*
 * Holds one msg string; equality compares only that string.
 */
package cn.elnelix.jfyd.model.jf

data class PoseItemMsgA(var msg: String = "")
