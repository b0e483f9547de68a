/*
 * Holds one divider height, which defaults to zero.
 */
package cn.elnelix.jfyd.model.pub

data class DividerItem(
        var dividerHeight:Int=0
){
}
