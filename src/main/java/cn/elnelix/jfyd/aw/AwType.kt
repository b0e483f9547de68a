/*
 * Widget styles, each with the integer code stored for it.
 */
package cn.elnelix.jfyd.aw

enum class AwType(val dbValue: Int) {
    NONE(0), CLOCK_1(1), CLOCK_2(2);

    companion object {
        /**
         * Linear search by code, where unmatched codes fall back to NONE; 2 gives CLOCK_2 and 5
         * gives NONE.
         */
        fun valueOfByInt(vv: Int): AwType {
            var type = NONE
            for (t in values()) {
                if (vv == t.dbValue) {
                    type = t
                    break
                }
            }
            return type
        }
    }
}
