/*
 * Announces a finished payment on the app's event bus as an event carrying the order, so listeners
 * for code 29047 can react to it.
 */
package cn.elnelix.jfyd.pay;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.nb.base.bus.BaseEvent;
import cn.nb.base.bus.EventBus;
import cn.nb.base.bus.EventLocation;
import cn.yq.pay.order.OrderInfo;

/**
 * 支付完成回调
 */
public class OnPayResultCallback {

    private static final String TAG = OnPayResultCallback.class.getSimpleName();

    public static final int RESULT_OK = 0;

    public static void onPayComplete(@NonNull OrderInfo sxOrder) {
        Log.d(TAG, "onPayComplete(),sxOrderId=" + sxOrder.getSxOrderId());

        // Subscribers must match this same code and read the order back through the
        // OnPayResultEvent set as the event's data.
        BaseEvent baseEvent = new BaseEvent(EventLocation.any, 29047);
        baseEvent.setData(new OnPayResultEvent(sxOrder));
        EventBus.get().sendEvent(baseEvent);
    }
}
