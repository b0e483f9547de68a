package cn.elnelix.jfyd.model.fc

import com.blankj.utilcode.util.EncryptUtils

data class SceneDayInfo(
    var exerciseSceneList: MutableList<SceneInfo>,
    var exerciseDayList: MutableSet<Int>
) {


    // MD5 over all scene ids and days, used as a combined identifier
    fun buildUnionId(): String {
        val sb = StringBuilder()
        // Scene order changes the hash, e.g. "1_08:00_09:00_true,#1,3," for one scene and days 1
        // and 3.
        exerciseSceneList.forEach { sb.append(it.buildUnionId()).append(",") }
        sb.append("#")
        // Days follow the set's iteration order, so equal sets iterated differently give different
        // ids.
        exerciseDayList.forEach { sb.append(it).append(",") }
        return EncryptUtils.encryptMD5ToString(sb.toString())
    }


}
