/*
 * Loads an image URL into an ImageView with Glide, but only while the fragment, activity or
 * context behind the load is still usable. Each public entry point checks its owner, gets a
 * RequestManager from Glide.with, and passes it to loadImpl. loadImpl applies the optional
 * GlideRequestParam as default options on that manager, builds the load, adds fallback,
 * placeholder and error drawables, and starts it into the view. With a null param, Glide's own
 * defaults are used.
 */
package cn.elnelix.jfyd.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import cn.elnelix.jfyd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object MyGlideUtils {
    const val TAG = "MyGlideUtils"

    /**
     * Drawable ids shown on failure, while loading and for a null URL, plus the cache settings
     * passed to Glide.
     */
    data class GlideRequestParam(
        @DrawableRes var errResource: Int = 0,
        @DrawableRes var beforeSuccessResource: Int = 0,
        @DrawableRes var emptyUrlResource: Int = 0,
        var skipMemoryCache: Boolean = false,
        var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ) {

        companion object {
            /**
             * Fills all three drawables with app defaults, keeps memory caching on and leaves disk
             * caching at ALL.
             */
            fun createEmpty(): GlideRequestParam {
                return GlideRequestParam(
                    R.mipmap.b_new_default,
                    R.drawable.base_shape_color_f5_bg_white_8,
                    R.drawable.ic_usr_default_img,
                    false
                )
            }
        }
    }

    private fun checkFragmentIsValid(fg: Fragment): Boolean {
        // Returns false for a fragment that is being removed, is detached or is not yet added, so
        // no load is started for it.
        if (fg.isRemoving || fg.isDetached || fg.isAdded.not()) {
            return false
        }
        return true
    }

    // An Activity that is destroyed or finishing can no longer be used for loading
    private fun checkContextIsValid(ctx: Context?): Boolean {
        if (ctx == null) {
            return false
        }
        // Only an Activity is checked further; any other non-null context passes.
        if (ctx is Activity) {
            if (ctx.isDestroyed) {
                return false
            }
            if (ctx.isFinishing) {
                return false
            }
        }
        return true
    }

    fun loadUrlByFragment(
        fg: Fragment,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        if (!checkFragmentIsValid(fg)) {
            return
        }
        val requests = Glide.with(fg)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    fun loadUrlByActivity(
        act: Activity,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        if (!checkContextIsValid(act)) {
            return
        }
        val requests = Glide.with(act)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    fun loadUrlByContext(
        ctx: Context,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        if (!checkContextIsValid(ctx)) {
            return
        }
        val requests = Glide.with(ctx)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    private fun loadImpl(
        requests: RequestManager,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        // Must run before load(), because the builder takes the manager's default options when it
        // is created.
        applyRequestParam(requests, requestParam)
        // A null imgUrl is allowed; Glide then shows the fallback drawable if one is set.
        val builder = requests.load(imgUrl)
        val request = buildNewGlideRequest(builder, requestParam)
        request.into(iv)
    }

    private fun buildNewGlideRequest(
        request: RequestBuilder<Drawable>,
        param: GlideRequestParam?
    ): RequestBuilder<Drawable> {
        var result = request
        // With no param, the builder is returned unchanged.
        param?.run {
            result = request
                .fallback(param.emptyUrlResource)
                .placeholder(param.beforeSuccessResource)
                .error(param.errResource)
        }
        return result
    }

    private fun applyRequestParam(requests: RequestManager, param: GlideRequestParam?) {
        if (param == null) {
            return
        }
        // Center-crop is added whenever a param is given, whatever its fields hold.
        val options = RequestOptions()
            .skipMemoryCache(param.skipMemoryCache)
            .diskCacheStrategy(param.diskCacheStrategy)
            .centerCrop()
        requests.applyDefaultRequestOptions(options)
    }
}
