/*
 * Checks push registration and notification links with the device maker changed in setup.
 * tokenReachesBackendOnce launches the app and accepts the agreement dialog. It then waits for the
 * token in the backend's state and checks its push type, token and user. After that it initialises
 * PushDispatcher again and expects no second upload. notificationLinksOpenWebPageAndVipScreen
 * opens GuideActivity with notification-style intents over a running MainActivity and checks which
 * screen starts next: WebViewActivity for a web link, VipOpenActivity for the first intent_uri
 * scheme, and nothing for the second.
 */
package cn.elnelix.jfyd.push;

import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.elnelix.jfyd.TestSupport;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import cn.elnelix.jfyd.AppStart;
import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.activity.GuideActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.activity.WebViewActivity;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.elnelix.jfyd.v1.push.PushDispatcher;
import stub.backend.State;
import stub.backend.StubBackend;

/**
 * Push on a Xiaomi phone: registration after the user loads, the token upload, and the links a
 * notification opens. The phone's maker is read once per process (NotchUtil, PushDispatcher), so
 * this class runs in a class loader of its own (the instrumented package sets it apart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.melvirex")
public class PushTest {
    private StubBackend server;
    private Application app;

    @Before
    public void xiaomiPhone() throws Exception {
        // Storage is prepared through TestSupport before any app code runs.
        TestSupport.mountStorage();
        // MANUFACTURER and BRAND are static final fields, so they are set by reflection before any
        // code reads them.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        server = StubBackend.shared();
        app = RuntimeEnvironment.getApplication();
        // The blankj Utils helpers need the application set before they are used.
        Utils.init(app);
    }

    @Test
    public void tokenReachesBackendOnce() throws Exception {
        FragmentActivity guide = (FragmentActivity) AppStart.launch();
        // The agree button is searched for in every fragment, because the agreement dialog is one
        // of them; fragments without a view are skipped.
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            View agree = f.getView() == null ? null : f.getView().findViewById(R.id.dialog_pub_btn_agree_tv);
            if (agree != null) agree.performClick();
        }
        waitFor("the push token at the backend", () -> !server.state.tokens.isEmpty());
        State.Token sent = server.state.tokens.get(0);
        // The push type recorded by the backend is the maker string set in setup.
        assertEquals("Xiaomi", sent.pushType);
        assertEquals(PushDispatcher.getInstance().getToken(app, null), sent.token);
        assertEquals(MySpUtils.INSTANCE.getUser().getUserId(), sent.userId);
        // After the upload, the app keeps the token as the last one uploaded.
        waitFor("the token kept as sent", () -> sent.token.equals(MySpUtils.INSTANCE.getLastUploadToken()));

        // the next start registers again and gets the same token back
        PushDispatcher.getInstance().init(app);
        // There is no event that marks a missing upload, so the test waits 1.5 seconds of
        // wall-clock time before it counts the tokens.
        long settled = System.currentTimeMillis() + 1500;
        waitFor("a second upload, if any", () -> System.currentTimeMillis() > settled);
        // The token matches the one kept as last uploaded, and the backend must still hold exactly
        // one token.
        assertEquals(1, server.state.tokens.size());
    }

    /** Opens GuideActivity as a notification does; what the home screen starts then. */
    private Intent tapNotification(Activity home, Intent notification) {
        // setClass redirects the intent to GuideActivity but keeps its data and extras.
        Robolectric.buildActivity(GuideActivity.class, notification.setClass(app, GuideActivity.class)).setup();
        // The result is null when the notification started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void notificationLinksOpenWebPageAndVipScreen() throws Exception {
        // The agreement is marked as accepted before MainActivity starts.
        MySpUtils.INSTANCE.setUserIsAgreed();
        Activity home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntentByNormal(app, "test")).setup().get();

        String url = "https://example.org/news?action_title=News";
        Intent page = tapNotification(home, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The page must load the whole URL, including its action_title query parameter.
        assertEquals(url, shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());

        Intent vip = tapNotification(home, new Intent().putExtra("intent_uri", "aotu://cn.elnelix.jfyd?action=OpenVIP"));
        assertEquals(VipOpenActivity.class.getName(), vip.getComponent().getClassName());

        // Same host and action but a different scheme: the test expects no activity to start.
        assertNull(tapNotification(home, new Intent().putExtra("intent_uri", "market://cn.elnelix.jfyd?action=OpenVIP")));
    }

    private static WebView findWebView(View v) {
        // Depth-first search of the view tree; the ViewGroup check in the loop condition stops it
        // at leaf views, and it returns null when no WebView is found.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
