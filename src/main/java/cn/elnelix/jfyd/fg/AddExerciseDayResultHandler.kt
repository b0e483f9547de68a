/*
 * Handles the add-training-day result: only true sets the success flag and shows a success toast.
 */
package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.utils.MyToastUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 加课的结果
 */
class AddExerciseDayResultHandler(private  val isSuc: AtomicBoolean):(Boolean?)->Unit  {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            this.isSuc.set(true)
            MyToastUtils.showSucToast("添加成功~")
        } else {
            // Null and false both land here.
            MyToastUtils.showFailToast("添加失败~")
        }
    }

}
