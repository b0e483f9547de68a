package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.CourseInfo

/**
 * 更换当天课表
 */
suspend fun changePlanCourse(pm: MutableMap<String, Any>): CourseInfo

 = HttpService.changePlanCourse(pm)
