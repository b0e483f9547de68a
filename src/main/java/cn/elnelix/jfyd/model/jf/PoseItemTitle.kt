/*
 * Holds one title string, empty by default, in a mutable data class.
 */
package cn.elnelix.jfyd.model.jf

data class PoseItemTitle(
    var title: String = "",
)
