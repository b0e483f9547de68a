/*
 * Hands out distinct integer message codes from one shared counter. Each property runs
 * incrementAndGet once, in declaration order, when the object is first initialized. This makes the
 * values depend purely on their position in the list, so inserting or reordering a line shifts
 * every later code.
 */
package cn.elnelix.jfyd.model

import java.util.concurrent.atomic.AtomicInteger

object WhatHelper {
    private val num = AtomicInteger(0)

    /**
     * The first increment yields 1, so 0 is never handed out and cannot clash with an unset zero.
     */
    val WHAT_TIME_LOOP_SECOND = num.incrementAndGet()

    val WHAT_CLOSE_ALL_ACTIVITY =num.incrementAndGet()
    val WHAT_PAY_SUC = num.incrementAndGet()
    val EVENT_WHAT_SHARE_SUCCESS =num.incrementAndGet()
    val EVENT_WHAT_CHANGE_ACCOUNT =num.incrementAndGet()
    val WHAT_LOGIN_SUC =num.incrementAndGet()
    val WHAT_SCENE_UPDATE_SUC = num.incrementAndGet()
    val WHAT_REFRESH_HEALTH_RECORD_INFO =num.incrementAndGet()
    val WHAT_TIME_LOOP_MILLIS_500 =num.incrementAndGet()
    val WHAT_SPORT_RECORD_UPLOAD_SUC =num.incrementAndGet()
    val WHAT_USER_RELEASE_SUC =num.incrementAndGet()
    val WHAT_PLAN_CREATE_NEW =num.incrementAndGet()  //新建一个计划

    val WHAT_TEMP_DELAY_1 =num.incrementAndGet()  //临时事件 延迟一段时间之后才做的
    val WHAT_UP_REQ_QA_1 =num.incrementAndGet()  //上报问答，第一个
    val WHAT_UP_REQ_QA_GENDER_CHANGED =num.incrementAndGet()  //更新性别
    val WHAT_UP_REQ_QA_2 =num.incrementAndGet()  //上报问答，第二个
    val WHAT_UP_REQ_QA_2_UPDATE =num.incrementAndGet()  //问答2更新了
    val WHAT_UP_REQ_QA_3 =num.incrementAndGet()  //上报问答，第三个
    val WHAT_UP_REQ_QA_3_UPDATE =num.incrementAndGet()  //问答3更新了
    val WHAT_UP_REQ_QA_4 =num.incrementAndGet()  //上报问答，第四个
    val WHAT_UP_REQ_QA_4_UPDATE =num.incrementAndGet()  //问答4更新了
    val WHAT_UP_REQ_QA_5 =num.incrementAndGet()  //上报问答，第五个
    val WHAT_UP_REQ_QA_5_UPDATE =num.incrementAndGet()  //问答5更新了
    val WHAT_UP_REQ_QA_6 =num.incrementAndGet()  //上报问答，第六个
    val WHAT_UP_REQ_QA_6_UPDATE =num.incrementAndGet()  //问答6更新了
    /**
     * Declared last, this code gets 26, and any code appended below it leaves all existing values
     * unchanged.
     */
    val WHAT_SCENE_DAY_INFO_CHANGED =num.incrementAndGet()  //场景的当日数据更新了

}
