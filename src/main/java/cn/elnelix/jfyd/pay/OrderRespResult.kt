/*
 * Holds the server's order response, deserialized by Gson; the SerializedName alternates also
 * accept the lower-case "noncestr" and "partnerid" keys and map "package" to packageValue. Every
 * field is mutable and nullable. Neither toOrderInfo nor toWxMap checks the fields, so
 * checkRespParamIsValid is the only step that rejects missing values. toOrderInfo combines these
 * fields with the request's OrderParam into the payment library's OrderInfo. toWxMap exposes the
 * WeChat fields as a string map.
 */
package cn.elnelix.jfyd.pay

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.MyGsonUtils
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.google.gson.annotations.SerializedName

/**
 * 服务端返回的订单实体，包括 阿里支付码、微信所需参数
 */
data class OrderRespResult(
    // 服务端返回的订单id
    var orderId: String? = null,
    // 微信支付 返回
    var prepayId: String? = null,
    var appId: String? = null,
    /**
     * 兼容后台的大小写字段
     */
    @SerializedName(value = "nonceStr", alternate = ["noncestr"])
    var nonceStr: String? = null,
    var timestamp: String? = null,
    /**
     * 兼容后台的大小写字段
     */
    @SerializedName(value = "partnerId", alternate = ["partnerid"])
    var partnerId: String? = null,
    var sign: String? = null,
    @SerializedName(value = "packageValue", alternate = ["package"])
    var packageValue: String? = null,
    // 阿里支付 返回
    var body: String? = null,
    // 特殊情况下，可能存在直接返回 html 的字段
    var html: String? = null
) {

    /**
     * 验证 参数是否有效
     *
     * @param payMethod 订单支付方式
     */
    fun checkRespParamIsValid(payMethod: Int) {
        // orderId is required for every payMethod, so it is checked before branching.
        if (orderId.isNullOrEmpty()) {
            throw RuntimeException("orderId is empty")
        }

        // Each check throws a RuntimeException on the first null or empty field and stops there.
        // Method 0 needs only body. Method 1 needs all seven WeChat fields. Any other value passes
        // once orderId is present.
        if (payMethod == 0) {
            if (body.isNullOrEmpty()) {
                throw RuntimeException("\u652f\u4ed8\u5b9d\uff0cbody is empty")
            }
        } else if (payMethod == 1) {
            // The checks run in a fixed order, so a response missing both appId and sign reports
            // only appId.
            if (appId.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0cappId is empty")
            }
            if (partnerId.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0cpartnerId is empty")
            }

            if (prepayId.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0cprepayId is empty")
            }

            if (packageValue.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0cpackageValue is empty")
            }

            if (nonceStr.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0cnonceStr is empty")
            }

            if (timestamp.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0ctimestamp is empty")
            }

            if (sign.isNullOrEmpty()) {
                throw RuntimeException("\u5fae\u4fe1\uff0csign is empty")
            }
        }
    }

    /**
     * 转换为 OrderInfo
     */
    fun toOrderInfo(param: OrderParam): OrderInfo {
        // The type's name becomes the title text, except BUY, which gets a fixed label instead.
        val orderType = Order_Type.intValueOf(param.orderType)
        var orderTypeName = orderType.name
        if (orderType == Order_Type.BUY) {
            orderTypeName = "购买"
        }

        // The format "[%s]%s" puts the app name in brackets before the label, so an app name A
        // with a BUY order gives "[A]购买".
        val orderTitle =
            String.format(DateUtils.getDefaultLocale(), "[%s]%s", AppConstants.appName, orderTypeName)

        // 构造的 OrderInfo 实例对象
        val orderInfo: OrderInfo
        // Unlike checkRespParamIsValid, this branch sends every non-zero payMethod down the WX
        // path. The first constructor argument is orderId when payMethod is 0 and prepayId
        // otherwise; the second is always orderId.
        if (param.payMethod == 0) {
            orderInfo = OrderInfo(
                orderId,
                orderId,
                orderTitle,
                param.money,
                Order_Type.intValueOf(param.orderType),
                Pay_Method.ZFB     // 支付方式
            )
        } else {
            orderInfo = OrderInfo(
                prepayId,
                orderId,
                orderTitle,
                param.money,
                Order_Type.intValueOf(param.orderType),
                Pay_Method.WX     // 支付方式
            )
        }
        // 下单参数的 json 字符串
        orderInfo.orderParamJsonStr = MyGsonUtils.getGson().toJson(param)

        // The returned info also carries param serialized to JSON through the shared Gson
        // instance.
        return orderInfo
    }

    /**
     * 微信支付所需参数，空值以空串代替
     */
    fun toWxMap(): MutableMap<String, String> {
        // The keys are fixed and null fields become "", so the map always has seven entries even
        // if validation was skipped.
        val map = mutableMapOf<String, String>()
        try {
            map["appId"] = appId ?: ""
            map["partnerId"] = partnerId ?: ""
            map["prepayId"] = prepayId ?: ""
            map["packageValue"] = packageValue ?: ""
            map["nonceStr"] = nonceStr ?: ""
            map["timestamp"] = timestamp ?: ""
            map["sign"] = sign ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
