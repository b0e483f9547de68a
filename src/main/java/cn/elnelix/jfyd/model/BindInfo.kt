/*
 * Holds user binding details as nullable strings, all null by default.
 */
package cn.elnelix.jfyd.model

data class BindInfo(
    var userId: String? = null,
    var unionId: String? = null,
    var userSource: String? = null,
    var nickName: String? = null,
)
