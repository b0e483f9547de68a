/*
 * Opens VipOpenActivity from the user-center source, waits for three price rows and a stored user,
 * then picks a payment method, taps pay and reads the order that StubBackend recorded. WeChat's
 * reply is produced by sending a PayResp through the WeChat SDK's MMessageActV2, taking the intent
 * Robolectric recorded, and building PayEntryActivity from it. Alipay's reply shows up as a
 * failure toast. The paid test sets the order's paid flag itself and resets the user's VIP type
 * afterwards.
 */
package cn.elnelix.jfyd.pay;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.databinding.ActVipOpenBinding;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.elnelix.jfyd.wxapi.PayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.State;
import stub.backend.StubBackend;

/** Opening VIP from the Me tab and paying: the payment services answer unpaid; only this test pays. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @Before
    public void mountStorage() {
        TestSupport.mountStorage();
    }
    private final Application app = RuntimeEnvironment.getApplication();

    private VipOpenActivity open() throws Exception {
        // Getting the shared backend first ensures it is running before the screen loads prices.
        StubBackend.shared();
        VipOpenActivity a = Robolectric.buildActivity(VipOpenActivity.class,
                VipOpenActivity.Companion.createIntent(app, OrderSource.USER_CENTER)).setup().get();
        // Three price rows and a stored user must be present before paying, since pay compares the
        // order's user id with the stored user.
        waitFor("prices and user", () -> binding(a).actVipOpenT7Rv.getAdapter().getItemCount() == 3 && MySpUtils.INSTANCE.getUser() != null);
        return a;
    }

    /** Picks the method, taps pay and returns the order that reached the backend. */
    private State.Order pay(VipOpenActivity a, View method) throws Exception {
        StubBackend server = StubBackend.shared();
        // The order count before the tap; the new order is read at this index, so orders have to
        // be appended in order.
        int before = server.state.orders.size();
        method.performClick();
        binding(a).actVipOpenT9PayChildLayout.performClick();
        waitFor("order", () -> server.state.orders.size() > before);
        State.Order order = server.state.orders.get(before);
        assertEquals(MySpUtils.INSTANCE.getUser().getUserId(), order.userId);
        return order;
    }

    @Test
    public void eachMethodLeavesAnUnpaidOrderAndANonVipUser() throws Exception {
        VipOpenActivity a = open();
        State.Order wx = pay(a, binding(a).actVipOpenT7RbWx);
        // Each order records its method, 1 for WeChat and 0 for Alipay, as the two asserts check.
        assertEquals(1, wx.payMethod);   // WeChat can be chosen
        // A user-cancel answer leaves the WeChat order unpaid.
        weChatAnswers(wx, PayResp.ErrCode.ERR_USER_CANCEL);
        State.Order zfb = pay(a, binding(a).actVipOpenT7RbZfb);
        assertEquals(0, zfb.payMethod);
        waitFor("Alipay's answer", () -> ShadowToast.shownToastCount() > 0);
        // texts joins the text of every TextView in the toast, since its view is a layout and not
        // a bare message.
        assertEquals("支付失败~", texts(ShadowToast.getLatestToast().getView()));
        // Neither order is paid, the user is still not VIP, and the screen stays open.
        assertFalse(wx.paid || zfb.paid);
        assertFalse(bg(HttpService.INSTANCE::loadUserInfo).isVip());
        assertFalse(a.isFinishing());
    }

    @Test
    public void paidWeChatOrderMakesTheUserVipAndClosesTheScreen() throws Exception {
        VipOpenActivity a = open();
        State.Order order = pay(a, binding(a).actVipOpenT7RbWx);
        // The order is marked paid on the backend before WeChat's OK answer arrives, so any order
        // status read afterwards is paid.
        order.paid = true;
        try {
            weChatAnswers(order, PayResp.ErrCode.ERR_OK);
            waitFor("the screen closes", a::isFinishing);
            assertTrue(MySpUtils.INSTANCE.getUser().isVip());
        } finally {
            StubBackend.shared().state.users.get(order.userId).user.setVipType(0);   // the device's user is shared by the tests
        }
    }

    /** WeChat's answer for the order, as the WeChat app sends it to <package>.wxapi.WXPayEntryActivity. */
    private void weChatAnswers(State.Order order, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id ties the answer to this order by its order id.
        resp.prepayId = "wx" + order.orderId;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that is sent to the app.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Robolectric records the activity start instead of launching it, so the intent is taken
        // from the application's shadow next.
        MMessageActV2.send(app, args);
        // The extra carries the token the WeChat SDK looks for when the entry activity handles the
        // intent.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Building PayEntryActivity with that intent delivers the answer to it.
        Robolectric.buildActivity(PayEntryActivity.class, answer).setup();
    }

    private static ActVipOpenBinding binding(VipOpenActivity a) {
        return a.getMBinding();
    }

    /**
     * A TextView gives its own text, a ViewGroup joins its children's texts in order, and any
     * other view gives an empty string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
