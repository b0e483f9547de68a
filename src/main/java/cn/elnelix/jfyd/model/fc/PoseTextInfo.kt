/*
 * Selectable number option with a toggleable checked flag, built by the companion.
 */
package cn.elnelix.jfyd.model.fc

data class PoseTextInfo(
    var numValue: Int,
    var checked: Boolean = false
) {
    companion object {
        fun buildDataList(): MutableList<PoseTextInfo> {
            // A new list and new entries on each call, so toggling one list leaves others
            // untouched.
            return mutableListOf<PoseTextInfo>().apply {
                add(PoseTextInfo(1))
                add(PoseTextInfo(2))
                add(PoseTextInfo(3))
                add(PoseTextInfo(4))
            }
        }

        // Entry with value 0 standing for all items, selected by default
        fun createByALL(): PoseTextInfo {
            return PoseTextInfo(0, checked = true)
        }
    }


}
