/*
 * Wraps one non-null, mutable SceneInfo reference; equality follows SceneInfo's own equals.
 */
package cn.elnelix.jfyd.model.evt

import cn.elnelix.jfyd.model.fc.SceneInfo

data class SceneInfoEvent(
    var data: SceneInfo
)
