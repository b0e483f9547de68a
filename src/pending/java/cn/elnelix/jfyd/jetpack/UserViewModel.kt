/*
 * Builds a UserInfo on the IO dispatcher inside mainScope and publishes it. If construction
 * throws, null is published instead.
 */
package cn.elnelix.jfyd.jetpack

import cn.elnelix.jfyd.model.UserInfo
import cn.nb.base.bus.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserViewModel : SuperViewModel<UserInfo?>() {

    override fun startLoadData(reqParam: Map<String, Any?>?) {
        LogUtil.i(TAG,"startLoadData(),begin")
        mainScope.launch {
            val info = withContext(Dispatchers.IO) {
                try {
                    UserInfo()
                } catch (e: Exception) {
                    null
                }
            }
            LogUtil.i(TAG,"startLoadData(),end")
            // After withContext, execution is back on mainScope's main dispatcher, so setting the
            // value directly is allowed.
            setDataValue(info)
        }
    }

}
