/*
 * Supplies the QQ and WX SharePlatform implementations, each taken from its class's getInstance
 * accessor.
 */
package cn.elnelix.jfyd.share

import cn.elnelix.jfyd.v1.share.QqShareManager
import cn.elnelix.jfyd.v1.share.SharePlatform

object ShareFactoryZh {
    fun createShareImplQQ(): SharePlatform = QqShareManager.getInstance()

    fun createShareImplWx(): SharePlatform = ShareImplByWX.getInstance()
}
