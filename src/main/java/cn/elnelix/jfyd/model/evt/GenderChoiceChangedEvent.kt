/*
 * Holds one mutable Int, newPosIndex, with data-class equality; its range is not checked.
 */
package cn.elnelix.jfyd.model.evt

data class GenderChoiceChangedEvent(
    var newPosIndex:Int
)
