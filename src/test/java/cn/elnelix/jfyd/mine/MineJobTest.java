/*
 * Builds real activities with Robolectric against StubBackend, taps their views, and checks the
 * activities started, the user data stored through MySpUtils, or the backend's state. The user
 * comes from loadUserInfo run off the main thread with bg, and waitFor polls until asynchronous
 * loads reach the views. The helpers send a full back key press, find the first WebView in a view
 * tree, and read a TextView's text.
 */
package cn.elnelix.jfyd.mine;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.tap;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.elnelix.jfyd.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.activity.AboutUSActivity;
import cn.elnelix.jfyd.activity.LoginActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.MyCourseLstActivity;
import cn.elnelix.jfyd.activity.MyPlanLstActivity;
import cn.elnelix.jfyd.activity.UserInfoActivity;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.activity.WebViewActivity;
import cn.elnelix.jfyd.fg.DialogPubSwitchFragment;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.utils.MySpUtils;
import stub.backend.State;
import stub.backend.StubBackend;

/** The Me tab, login, the account screen and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @Before
    public void mountStorage() {
        TestSupport.mountStorage();
    }

    @Test
    public void meTabShowsBackendStatsAndUid() throws Exception {
        StubBackend server = StubBackend.shared();
        UserInfo user = bg(HttpService.INSTANCE::loadUserInfo);
        // The account is edited directly on the backend so that the completed-plan count shown is
        // known in advance.
        State.Account account = server.state.users.get(user.getUserId());
        // Clearing first leaves only the two plans added below to be counted.
        account.plans.clear();
        account.plans.add(new PlanInfo());
        account.plans.add(new PlanInfo()); // both ended (endDate 0): two completed plans
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion
                .createIntentByNormal(RuntimeEnvironment.getApplication(), "test")).setup().get();
        ((ViewPager2) main.findViewById(R.id.act_main_vp2)).setCurrentItem(3, false);
        // The Me fragment's views exist only after the pager has created its page, so the lookup
        // is polled.
        waitFor("the Me tab", () -> main.findViewById(R.id.fg_mine_item_left_num_tv) != null);
        TextView plans = main.findViewById(R.id.fg_mine_item_left_num_tv);
        // The stats are filled by an asynchronous load; waiting for "2" matches the two plans
        // added above.
        waitFor("the stats", () -> "2".equals(plans.getText().toString()));
        // The full-width colon in "UID：" has to match the app's label exactly.
        assertEquals("UID：" + user.getUserNumber(), text(main, R.id.fg_mine_value_id_tv));
        // the VIP card, the two stats and the last row each open their page
        RecyclerView rows = main.findViewById(R.id.fg_mine_rv);
        View[] taps = {main.findViewById(R.id.fg_mine_top_card_layout), main.findViewById(R.id.fg_mine_item_left_layout),
                main.findViewById(R.id.fg_mine_item_right_layout), rows.findViewHolderForAdapterPosition(4).itemView};
        Class<?>[] pages = {VipOpenActivity.class, MyPlanLstActivity.class, MyCourseLstActivity.class, AboutUSActivity.class};
        // getNextStartedActivity consumes the recorded intent, so each check sees only the tap
        // just made; when no intent was started, the comparison fails against null instead of
        // throwing.
        for (int i = 0; i < taps.length; i++) {
            tap(taps[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void qqLoginNeedsTheAgreementThenStoresTheBackendUser() throws Exception {
        StubBackend server = StubBackend.shared();
        // The user id before login, used to show the backend user is untouched while the agreement
        // is unticked.
        String before = bg(HttpService.INSTANCE::loadUserInfo).getUserId();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        tap(login.findViewById(R.id.login_qq_ll));
        // Idling runs the UI work posted by the click before the checks below.
        ShadowLooper.idleMainLooper();
        // A refused login shows as red agreement text, with the screen still open and no QQ id
        // stored.
        assertEquals(login.getColor(cn.nb.base.R.color.red), ((TextView) login.findViewById(R.id.user_agreement_tv)).getCurrentTextColor());
        assertFalse(login.isFinishing());
        assertNull(server.state.users.get(before).user.getQqIdentifyId());

        // Ticks the agreement checkbox, then the same QQ button is tapped again.
        login.findViewById(R.id.user_agree_checked_iv).performClick();
        tap(login.findViewById(R.id.login_qq_ll));
        // The activity finishes once the login has gone through.
        waitFor("the login", login::isFinishing);
        // The backend user is looked up by the id now stored locally, whose nick name must start
        // with "QQ" and match the local copy.
        UserInfo back = server.state.users.get(MySpUtils.INSTANCE.getUser().getUserId()).user;
        assertNotNull(back.getQqIdentifyId());
        assertTrue(back.getNickName().startsWith("QQ"));
        assertEquals(back.getNickName(), MySpUtils.INSTANCE.getUser().getNickName());
    }

    @Test
    public void deletingTheAccountClearsPlanAndProfileAndGivesANewUser() throws Exception {
        StubBackend server = StubBackend.shared();
        String old = bg(HttpService.INSTANCE::loadUserInfo).getUserId();
        // A local plan and the profile-completed flag are stored first so the deletion has
        // something to clear.
        MySpUtils.INSTANCE.setPlanInfo(new PlanInfo());
        MySpUtils.INSTANCE.setUserProfileIsCompleted();
        Activity act = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        tap(act.findViewById(R.id.destroy_account_tv));
        // Idling lets the confirmation dialog fragment be added before it is searched for.
        ShadowLooper.idleMainLooper();
        DialogPubSwitchFragment dialog = (DialogPubSwitchFragment) ((FragmentActivity) act)
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogPubSwitchFragment).findFirst().get();
        // Clicking this dialog button is what goes on with the deletion, after which the screen
        // finishes.
        dialog.getDialog().findViewById(R.id.dialog_pub_btn_cancel_tv).performClick();
        waitFor("the deletion", act::isFinishing);
        assertNull(MySpUtils.INSTANCE.getPlanInfo());
        assertFalse(MySpUtils.INSTANCE.checkUserProfileIsCompleted());
        // A new user id replaces the old one locally, and the old account is gone from the
        // backend.
        assertNotEquals(old, MySpUtils.INSTANCE.getUser().getUserId());
        assertFalse(server.state.users.containsKey(old));
    }

    @Test
    public void backGoesBackInThePageBeforeClosing() throws Exception {
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), "https://a.example/", "t", 0)).setup().get();
        // The WebView is found by walking the tree under the root layout, not by an id.
        WebView web = findWebView(act.findViewById(R.id.act_wb_root_layout));
        // Two history entries make back navigation possible and leave the second URL as the
        // current page.
        shadowOf(web).pushEntryToHistory("https://a.example/");
        shadowOf(web).pushEntryToHistory("https://a.example/next"); // a link followed in the page
        // The first back goes back in the page's history, so the screen stays open and the URL
        // returns to the first entry.
        pressBack(act);
        assertFalse(act.isFinishing());
        assertEquals("https://a.example/", web.getUrl());
        // With no history left, back closes the screen.
        pressBack(act);
        assertTrue(act.isFinishing());
    }

    private static void pressBack(Activity act) {
        // Both the down and the up event are sent, as a real key press sends both.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when there
     * is none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
