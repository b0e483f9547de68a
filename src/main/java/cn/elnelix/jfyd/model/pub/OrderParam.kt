/*
 * Describes a purchase order request and flattens it into a string-keyed map.
 */
package cn.elnelix.jfyd.model.pub

import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

data class OrderParam(
        var productId: String = "",//商品id
        var payMethod: Int  = 1,
        var tipPrize: String = "",
        var orderSource: Int = 0,
        var orderType: Int = 1,
        var productType: Int = 2,
        var configType: Int = 1,
        var money: Float = 1f
) {
    /**
     * createParam copies id, configType and curPrice from a RechargeInfo and takes the payment
     * method's value.
     */
    companion object {
        fun createParam(info: RechargeInfo, pay_method: Pay_Method, tipPrize: String, orderSource: Int): OrderParam {
            // Arguments are positional: orderType is always Order_Type.BUY's value, productType is
            // always 2, and curPrice becomes money.
            return OrderParam(info.id, pay_method.value, tipPrize, orderSource, Order_Type.BUY.value, 2, info.configType, info.curPrice)
        }
    }

    /**
     * The map holds six keys; configType and money stay only on the object.
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["productId"] = productId
        map["payMethod"] = payMethod
        map["tipPrize"] = tipPrize
        map["orderSource"] = orderSource
        map["orderType"] = orderType
        map["productType"] = productType
        return map
    }
}
