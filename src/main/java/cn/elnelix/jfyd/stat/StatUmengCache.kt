package cn.elnelix.jfyd.stat

/**
 * 保存需要上传失败的消息，因为统计未初始化成功而缓存的次信息
 */
data class StatUmengCache(val evtID: String, val extMap: Map<String, Any>)
