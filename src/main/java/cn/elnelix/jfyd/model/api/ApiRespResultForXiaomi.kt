/*
 * Holds a decoded reply; only code 1 counts as success.
 */
package cn.elnelix.jfyd.model.api

/**
 *
 *   {"code":1,"failMsg":""}
 */
data class ApiRespResultForXiaomi(
    var code:Int = 0,
    var failMsg:String? = ""){

    fun isSuccess():Boolean{
        return code == 1
    }

}
