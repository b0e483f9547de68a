/*
 * Runs after an add-training-day request: reloads the plan only when the success flag is set.
 */
package cn.elnelix.jfyd.fg

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 添加训练日结束
 */
class AddExerciseDayDone(private  val isSuc:AtomicBoolean,private  val fragment:TabPlanFragment):()->Unit {
    override fun invoke() {
        if (isSuc.get()) {
            //成功的统一刷新计划
            fragment.startLoadPlanInfo("handBtnByAddExerciseDay()")
        }
        // Runs on failure too.
        fragment.stopReq()
    }
}
