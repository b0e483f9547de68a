/*
 * Forwards to utilcode's PathUtils for the app-specific external cache, files and download
 * directory paths.
 */
package cn.nb.base.utils

import com.blankj.utilcode.util.PathUtils

object MyPathUtils {

    fun getCachePath(): String {
        return PathUtils.getExternalAppCachePath()
    }

    fun getFilesPath(): String {
        return PathUtils.getExternalAppFilesPath()
    }

    fun getDownloadPath(): String {
        return PathUtils.getExternalAppDownloadPath()
    }
}
