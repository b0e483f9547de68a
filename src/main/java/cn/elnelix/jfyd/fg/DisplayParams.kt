/*
 * Holds the texts for a dialog, with default cancel and OK button labels and an empty title.
 */
package cn.elnelix.jfyd.fg

data class DisplayParams(
    var contentText: String,
    var btnCancelText: String = "取消",
    var btnOkText: String = "确定",
    var titleText: String = "",
)
