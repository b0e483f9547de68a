package cn.elnelix.jfyd.task

import cn.elnelix.jfyd.model.LgTaskInfo

import java.util.concurrent.Future

/**
 * 属性包装器
 */

data class LgWrapperInfo(
    var taskId: Long,
    var lgTaskInfo: LgTaskInfo,
    var lgTask: LgTask,
    var future: Future<*>
) {

}
