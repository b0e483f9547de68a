package cn.elnelix.jfyd.v1.image

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's request managers under the names these screens call. */
object ImageLoader {
    fun with(context: Context): RequestManager = Glide.with(context)

    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    fun fromActivity(activity: Activity): RequestManager = Glide.with(activity)

    fun fromContext(context: Context): RequestManager = Glide.with(context)
}
