package cn.elnelix.jfyd.pay

import cn.yq.pay.order.OrderInfo

/**
 * 支付结果事件的数据: the order whose payment finished.
 */
class OnPayResultEvent(val orderInfo: OrderInfo?)
