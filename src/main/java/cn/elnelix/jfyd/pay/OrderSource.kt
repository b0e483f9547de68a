/*
 * Maps order-source codes 1–5 to named sources, with UNKNOWN (code 0) as the fallback.
 */
package cn.elnelix.jfyd.pay

/**
 * <pre>
 *     desc   : 下单来源
 * </pre>
 */
enum class OrderSource(val code: Int, val msg: String) {
    FIRST(1, "前置"),
    USER_CENTER(2, "个人中心"),
    COURSE_DETAIL(3, "课程详情"),
    POSE_DETAIL(4, "动作详情"),
    BODY_SCORE(5, "评分"),
    UNKNOWN(0, "未知");

    companion object {
        /**
         * Scans values() in order; an unmatched code such as 9 returns UNKNOWN.
         */
        fun valueOfByInt(code: Int): OrderSource {
            for (`val` in values()) {
                if (`val`.code == code) {
                    return `val`
                }
            }
            return UNKNOWN
        }
    }
}
