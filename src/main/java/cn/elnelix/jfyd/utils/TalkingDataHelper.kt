/*
 * Reports order creation, payment outcome and a one-time user registration to the TalkingData
 * analytics SDK. Each method reads the stored user through MySpUtils and returns without sending
 * or logging anything when there is no userId. Any exception is caught and only logged, so a
 * reporting failure never reaches the payment or login caller. Both order methods convert
 * OrderParam.money into integer fen and describe the purchase as one item at that price. Pay
 * completion does not receive the OrderParam; it rebuilds it from the JSON kept on the OrderInfo.
 */
package cn.elnelix.jfyd.utils

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.MyGsonUtils
import cn.nb.base.utils.StringUtils
import cn.yq.pay.order.OrderInfo
import com.blankj.utilcode.util.DeviceUtils
import com.tendcloud.tenddata.TalkingDataOrder
import com.tendcloud.tenddata.TalkingDataProfile
import com.tendcloud.tenddata.TalkingDataProfileType
import com.tendcloud.tenddata.TalkingDataSDK
import kotlin.math.roundToInt

/**
 * @describe 事件统计工具
 */
object TalkingDataHelper {

    private const val TAG = "TalkingDataHelper"

    fun handOnOrderCreated(info: OrderInfo, param: OrderParam) {
        try {
            val userInfo: UserInfo? = MySpUtils.getUser()
            val userId = userInfo?.userId ?: return
            val orderId = info.sxOrderId
            // The amount is scaled to fen and rounded rather than truncated, so a product that
            // lands just under a whole number still counts; money 19.9 gives 1990.
            val priceFen = (param.money * 100).roundToInt()
            val order =
                TalkingDataOrder.createOrder(orderId, priceFen, "CNY")
            // There is one line item with quantity 1 at the full price, so the item total always
            // equals the order total passed to createOrder.
            order.addItem(param.productId, "会员购买", param.tipPrize, priceFen, 1)
            TalkingDataSDK.onPlaceOrder(order, userId)
            LogUtil.i(
                TAG,
                "handOnOrderCreated(),orderId=$orderId,price=$priceFen,itemId=${param.productId}"
            )
        } catch (e: Exception) {
            LogUtil.e(TAG, "handOnOrderCreated(),errMsg=${e.message}")
        }
    }

    fun handOnOrderPayComplete(info: OrderInfo, isSuc: Boolean) {
        try {
            val jsonStr = info.orderParamJsonStr
            if (jsonStr.isNullOrEmpty()) {
                LogUtil.e(TAG, "handOnOrderPayComplete(),jsonStr is null or empty")
                return
            }
            // A malformed string makes Gson throw, which the catch below turns into a log line, so
            // no event is sent.
            val param = MyGsonUtils.getGson().fromJson(jsonStr, OrderParam::class.java)
            val userInfo: UserInfo? = MySpUtils.getUser()
            val userId = userInfo?.userId ?: return
            val orderId = info.sxOrderId
            val priceFen = (param.money * 100).roundToInt()
            val order =
                TalkingDataOrder.createOrder(orderId, priceFen, "CNY")
            order.addItem(param.productId, "会员购买", param.tipPrize, priceFen, 1)
            // Only a successful payment is reported as paid, together with the stored payMethod;
            // any other outcome is reported as a cancellation of the same order id.
            if (isSuc) {
                LogUtil.i(
                    TAG,
                    "handOnOrderPayComplete_suc(),orderId=$orderId,price=$priceFen,itemId=${param.productId}"
                )
                TalkingDataSDK.onOrderPaySucc(order, info.payMethod, userId)
            } else {
                LogUtil.w(
                    TAG,
                    "handOnOrderPayComplete_fail(),orderId=$orderId,price=$priceFen,itemId=${param.productId}"
                )
                TalkingDataSDK.onCancelOrder(order)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "handOnOrderPayComplete(),errMsg=${e.message}")
        }
    }

    fun handOnUserRegister() {
        try {
            // A persisted flag makes registration report at most once per install. The flag is
            // read before the user lookup, so an already-reported user costs nothing.
            if (MySpUtils.getTdUploadRegister()) return
            val userInfo: UserInfo? = MySpUtils.getUser()
            val userId = userInfo?.userId ?: return
            // When no channel name is stored, "normal" is used for both the profile and the extra
            // data.
            val channelId = MySpUtils.getChannelName() ?: "normal"

            val profile = TalkingDataProfile.createProfile()
            //register profile
            val today = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
            // The model string is cleaned once and reused for both the profile name and property3.
            // The name then takes the form yyyyMMdd_model.
            val model = StringUtils.replaceTrim_R_N(DeviceUtils.getModel())
            profile.name = "${today}_$model"
            profile.type = TalkingDataProfileType.ANONYMOUS

            profile.property1 = DeviceUtils.getSDKVersionName()
            profile.property2 = StringUtils.replaceTrim_R_N(DeviceUtils.getManufacturer())
            profile.property3 = model
            profile.property4 = AppConstants.androidID
            profile.property5 = AppConstants.versionName
            profile.property6 = channelId
            profile.property7 = today

            val dataMaps = mutableMapOf<String, Any>()
            dataMaps["android_id"] = AppConstants.androidID
            dataMaps["channel_id"] = channelId
            dataMaps["version_name"] = AppConstants.versionName
            // 获取oaid的值
            val oaid = AppConstants.OAID
            // The OAID goes into the extra data only when AppConstants.isValidOAID accepts it. The
            // UMID below is added whenever it is non-null.
            if (AppConstants.isValidOAID(oaid)) {
                dataMaps["oa_id"] = oaid
            }
            // 获取友盟的值
            val umid = AppConstants.UMID
            if (umid != null) {
                dataMaps["um_id"] = umid
            }
            TalkingDataSDK.onRegister(userId, profile, "a2", dataMaps)
            // The flag is set only after onRegister returns without throwing, so a failed attempt
            // is retried on a later call.
            MySpUtils.setTdUploadRegister()
        } catch (e: Exception) {
            LogUtil.e(TAG, "handOnUserRegister(),errMsg=${e.message}")
        }
    }
}
