package cn.elnelix.jfyd.v1.n0

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's request manager for an activity, under the short name PlanDisplayActivity calls. */
object b {
    fun d(activity: Activity): RequestManager = Glide.with(activity)
}
