/*
 * Holds one image URL string, empty by default, in a mutable data class.
 */
package cn.elnelix.jfyd.model.jf

data class PoseItemPicture(
    var imgUrl: String = "",
)
