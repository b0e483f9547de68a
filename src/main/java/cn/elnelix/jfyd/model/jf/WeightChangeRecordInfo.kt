/*
 * A serializable weight value paired with the Long date it was recorded.
 */
package cn.elnelix.jfyd.model.jf

import java.io.Serializable

data class WeightChangeRecordInfo(
    var date: Long,
    var weight: Float
) : Serializable
