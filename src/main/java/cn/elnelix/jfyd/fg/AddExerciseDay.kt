package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.http.HttpService

/**
 * 增加训练日
 */
suspend fun addExerciseDay(selDate:Long): Boolean = HttpService.changePlanExerciseDay(selDate)
