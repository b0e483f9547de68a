/*
 * Walks the first run through real activities under Robolectric, against the shared StubBackend.
 * Each test first resets the process-wide state that the app keeps in static fields (init state,
 * cached user and profile), because the JVM and StubBackend outlive a single test. The main test
 * follows the intents the app itself starts: guide and privacy dialog, questionnaire pages in a
 * ViewPager2, plan making, plan page, VIP page. Then a relaunch checks what was stored. The other
 * two tests cover refusing the agreement and a failing plan call. Taps are repeated inside waitFor
 * because the app ignores taps that come too close together.
 */
package cn.elnelix.jfyd.activity;

import static cn.elnelix.jfyd.TestSupport.tap;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseBinderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cn.elnelix.jfyd.AppStart;
import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.fc.QaPlaceInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;
import stub.backend.State.Account;
import stub.backend.StubBackend;

/** The first run: privacy agreement, the questionnaire, the plan made on the backend and shown. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Tag under which the guide's fragment manager holds the privacy dialog; the relaunch asserts
     * it is absent once consent is stored.
     */
    private static final String PRIVACY = "DialogPrivacyAgreementFragment";

    /** A first run is a new process: this application, no init done yet, no user or profile cached by earlier tests. */
    @Before
    public void newProcess() throws Exception {
        TestSupport.mountStorage();
        // Gives utilcode its application before any app code runs, as a launched process would
        // have.
        Utils.init(RuntimeEnvironment.getApplication());
        // The field is read reflectively because it is not accessible; get(null) works because it
        // is static, and setting the AtomicInteger to 0 makes the app run its start-up work again
        // instead of keeping the state of an earlier test.
        Field init = AppConstants.class.getDeclaredField("appInitState");
        init.setAccessible(true);
        ((AtomicInteger) init.get(null)).set(0);
        // Both caches are static, so f.set(null, null) passes no receiver and clears the held
        // value.
        for (String cache : new String[]{"usr", "usrProfile"}) {
            Field f = MySpUtils.class.getDeclaredField(cache);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void newUserAgreesAnswersAndSeesThePlanTheBackendMadeFromTheAnswers() throws Exception {
        // The backend's accounts and plans build up across tests, so the test looks up records by
        // the id the app received, never by position from zero.
        StubBackend server = StubBackend.shared();
        FragmentActivity guide = (FragmentActivity) AppStart.launch();
        DialogFragment privacy = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag(PRIVACY);
        // Agreeing must store the consent and finish the guide; both are asserted at once, before
        // any looper work.
        privacy.requireDialog().findViewById(R.id.dialog_pub_btn_agree_tv).performClick();
        assertTrue(MySpUtils.INSTANCE.checkUserIsAgreed());
        assertTrue(guide.isFinishing());
        privacy.dismissAllowingStateLoss(); // as the finished guide's end would: its looping video stops
        // The user is created by a request off the main thread, so this polls while letting the
        // main looper run.
        waitFor("the user made on the backend", () -> MySpUtils.INSTANCE.getUser() != null);
        // Kept to check later what the app uploaded for this account.
        Account account = server.state.users.get(MySpUtils.INSTANCE.getUser().getUserId());

        // Consumes the guide's pending intent and fails unless it targets the questionnaire.
        FragmentActivity qa = (FragmentActivity) started(guide, QaByPubActivity.class);
        ViewPager2 pages = qa.findViewById(R.id.qa_by_pub_body_vp2);
        // gender (the man's card) and age
        Fragment genderAge = qa.getSupportFragmentManager().findFragmentByTag("f0");
        // Lets the gender/age page create its nested pager's fragments before "f0" is looked up
        // inside it.
        idle(100);
        // The first card of the nested pager; the profile assertion below expects gender 1 from
        // this tap.
        genderAge.getChildFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.fg_qa_gender_info_iv).performClick();
        // Lets the card tap settle before the age ruler is set to 31.
        idle(500);
        ((HorizontalRuleView) genderAge.requireView().findViewById(R.id.qa_by_ge_age_ruler_view)).setCurrentValue(31f);
        // move taps until the pager starts moving, so a tap that is dropped just costs another
        // round.
        move(qa, R.id.qa_by_pub_btn_next_tv, 1);
        // height: the ruler is scrolled until its cursor reads 178
        View height = page(qa, 1);
        // The page derives the cursor text from the scroll position, so the test scrolls instead
        // of setting a value.
        ScrollView ruler = height.findViewById(R.id.act_jetpack_scroll_view);
        TextView cursor = height.findViewById(R.id.act_jetpack_cursor_tv);
        // Scrolls one pixel at a time, stopping at the first position that reads 178 or after 3000
        // pixels.
        for (int y = 0; y < 3000 && !"178".contentEquals(cursor.getText()); y++) ruler.setScrollY(y);
        // The failure message gives the content height and the final scroll, so a content too
        // short to reach 178 can be told apart from a wrong mapping.
        assertEquals(ruler.getChildAt(0).getHeight() + " " + ruler.getScrollY(), "178", cursor.getText().toString());
        move(qa, R.id.qa_by_pub_btn_next_tv, 2);
        // current weight in 斤; "previous" goes back a page and the answer stays
        ((HorizontalRuleView) page(qa, 2).findViewById(R.id.qa_by_wa_weight_ruler_view)).setCurrentValue(152.4f);
        // Next, previous, next: going back to page 2 and returning must keep 152.4, which the
        // profile assertion checks.
        move(qa, R.id.qa_by_pub_btn_next_tv, 3);
        move(qa, R.id.qa_by_pub_btn_pre_tv, 2);
        move(qa, R.id.qa_by_pub_btn_next_tv, 3);
        ((HorizontalRuleView) page(qa, 3).findViewById(R.id.qa_by_wa_weight_ruler_view)).setCurrentValue(135f);
        // The target weight of 135 was set on page 3 just before this move.
        move(qa, R.id.qa_by_pub_btn_next_tv, 4);
        // places (men's cards A..D: 4, 3, 5, 1; 3 is checked at first): none is refused, so is a fourth
        View places = page(qa, 4);
        // Card B is place 3, the one checked at first, so this tap leaves no place chosen.
        tap(places.findViewById(R.id.act_qa_by_place_item_b_card_layout));
        // With no place chosen, next must raise a toast and the pager must stay on page 4.
        refused(qa, R.id.qa_by_pub_btn_next_tv);
        assertEquals(4, pages.getCurrentItem());
        // A, C and D add places 4, 5 and 1 in that order, which is the order asserted for the
        // profile and the plan page.
        for (int card : new int[]{R.id.act_qa_by_place_item_a_card_layout, R.id.act_qa_by_place_item_c_card_layout,
                R.id.act_qa_by_place_item_d_card_layout}) {
            tap(places.findViewById(card));
        }
        // B would be a fourth place, so the tap must be refused with a toast and the set stays [4,
        // 5, 1].
        refused(qa, R.id.act_qa_by_place_item_b_card_layout);
        move(qa, R.id.qa_by_pub_btn_next_tv, 5);
        // habits: a little sport, eating with control
        tap(page(qa, 5).findViewById(R.id.act_qa_by_habit_rb_a_2));
        // Together with the tap above, these choices are asserted as sport level 2 and eating
        // level 3.
        tap(page(qa, 5).findViewById(R.id.act_qa_by_habit_rb_b_3));
        // The last page has no page after it, so the test waits until the profile counts as
        // complete; click always returns true, so only the second condition decides.
        waitFor("the last answer", () -> click(qa, R.id.qa_by_pub_btn_next_tv) && MySpUtils.INSTANCE.checkUserProfileIsCompleted());
        UserProfile p = MySpUtils.INSTANCE.getUserProfile();
        // The initial weight is rounded because 152.4f widened to a double is 152.39999389…; ×10
        // gives 1523.999…, which rounds to 1524, and /10.0 gives 152.4. 135f is exact, so it is
        // compared as it is.
        assertEquals(Arrays.asList(1, 31, 178, 152.4, 135.0, "[4, 5, 1]", 2, 3), Arrays.asList(p.getGender(), p.getAge(),
                p.getHeight(), Math.round(p.getInitialWeight() * 10) / 10.0, p.getTargetWeight(),
                p.getExercisePlaceList().toString(), p.getSportLevel(), p.getEatFullLevel()));

        // the plan is made on the backend from the uploaded answers and stored
        Activity making = started(qa, SetSportDActivity.class);
        // A one-slot array lets the lambda hand the consumed intent out, because captured locals
        // must be effectively final.
        Intent[] show = new Intent[1];
        // idle always returns true and only advances the clock; getNextStartedActivity removes the
        // intent, so it is kept the first time it is non-null.
        waitFor("the plan", () -> idle(20) && (show[0] = shadowOf(making).getNextStartedActivity()) != null);
        // Reading the height from the backend's copy of the profile proves the answers were
        // uploaded before the plan was made.
        assertEquals(178, account.profile.get("height").getAsInt());
        // The newest plan is the last in the account's list; the app must have stored that same
        // plan.
        PlanInfo plan = account.plans.get(account.plans.size() - 1);
        assertEquals(plan.getId(), MySpUtils.INSTANCE.getPlanInfo().getId());

        ShadowChoreographer.setPaused(true); // the plan page's danmaku run for ever
        // Built from the intent that the plan-making page started, so the plan id it carries comes
        // from the app.
        Activity shown = Robolectric.buildActivity(PlanShowActivity.class, show[0]).setup().get();
        // Polls until the first week label has text, then reads all the values at once.
        waitFor("the plan shown", () -> idle(20) && text(shown, R.id.act_plan_show_part_d_week_tv_1).length() > 0);
        // 152.4 - 135 = 17.4 斤: 18, 9 and 6 weeks; BMI 76.2 kg / 1.78² and 67.5 kg / 1.78²
        assertEquals(Arrays.asList("152.4斤", "135.0斤", "24.1", "21.3", "18周", "9周", "6周"), Arrays.asList(
                text(shown, R.id.act_plan_show_weight_cur_num_tv), text(shown, R.id.act_plan_show_weight_tar_num_tv),
                text(shown, R.id.act_plan_show_bmi_cur_num_tv), text(shown, R.id.act_plan_show_bmi_tar_num_tv),
                text(shown, R.id.act_plan_show_part_d_week_tv_1), text(shown, R.id.act_plan_show_part_d_week_tv_2),
                text(shown, R.id.act_plan_show_part_d_week_tv_3)));
        // The binder adapter mixes item types; only the QaPlaceInfo rows are collected, in list
        // order.
        List<Integer> focus = new ArrayList<>();
        for (Object item : ((BaseBinderAdapter) ((RecyclerView) shown.findViewById(R.id.act_plan_show_part_d_rv))
                .getAdapter()).getData()) if (item instanceof QaPlaceInfo) focus.add(((QaPlaceInfo) item).getNumValue());
        assertEquals(Arrays.asList(4, 5, 1), focus);

        // the second difficulty is sent; not a VIP: on to the VIP page
        shown.findViewById(R.id.act_plan_show_part_d_hot_vv_2).performClick();
        // With the second difficulty chosen, OK must send a user who is not VIP to the VIP page.
        shown.findViewById(R.id.act_plan_show_btn_ok_layout).performClick();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        // plan is the backend's own object, so this sees the choice as soon as the backend records
        // it.
        waitFor("the choice on the backend", () -> plan.getCheckedPlan() == 2);

        // a second start: no agreement again, straight on to the plan
        Activity again = AppStart.launch();
        // Stored consent means no privacy dialog on the second launch.
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag(PRIVACY));
        // peek leaves the intent in place, so every poll can look at it again.
        waitFor("the plan page", () -> idle(20) && PlanShowActivity.class.getName().equals(
                next(again)));
    }

    @Test
    public void refusingClosesTheAppAndStoresNothing() throws Exception {
        FragmentActivity guide = (FragmentActivity) AppStart.launch();
        DialogFragment privacy = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag(PRIVACY);
        // A real touch through the dialog's window rather than performClick.
        tap(privacy.requireDialog().findViewById(R.id.dialog_pub_btn_refuse_tv));
        privacy.dismissAllowingStateLoss();
        // Lets the refusal's posted work run before the effects are checked.
        idle(100);
        assertTrue(guide.isFinishing());
        // Refusing must leave no consent, no user and no screen started after the guide.
        assertFalse(MySpUtils.INSTANCE.checkUserIsAgreed());
        assertNull(MySpUtils.INSTANCE.getUser());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void planMakingOffersRetryWhenTheBackendFails() throws Exception {
        StubBackend server = StubBackend.shared();
        // A default profile with height 165 and weights of 130 and 120 is stored locally only, so
        // plan making has complete input.
        UserProfile p = UserProfile.Companion.createDefault();
        p.setHeight(165);
        p.setInitialWeight(130);
        p.setTargetWeight(120);
        MySpUtils.INSTANCE.setUserProfile(p);
        // Adding the call name to down makes the backend fail createPlanInfo until it is removed.
        server.state.down.add("createPlanInfo");
        // The finally block clears down even when an assertion fails, because the backend is
        // shared with later tests.
        try {
            Activity making = Robolectric.buildActivity(SetSportDActivity.class,
                    SetSportDActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View retry = making.findViewById(R.id.act_set_sport_c_retry_tv);
            // The retry button appearing is the page's sign that the plan call failed.
            waitFor("the retry button", () -> idle(20) && retry.getVisibility() == View.VISIBLE);
            // After the failure, neither a next screen nor a stored plan may exist.
            assertNull(shadowOf(making).getNextStartedActivity());
            assertNull(MySpUtils.INSTANCE.getPlanInfo());
            // The backend is restored before the retry, so the second attempt must succeed.
            server.state.down.remove("createPlanInfo");
            retry.performClick();
            waitFor("the plan page", () -> idle(20) && PlanShowActivity.class.getName().equals(next(making)));
            // The stored plan must carry the target weight of 120 from the local profile.
            assertEquals(120.0, MySpUtils.INSTANCE.getPlanInfo().getTargetWeight(), 0);
        } finally {
            server.state.down.clear();
        }
    }

    /**
     * Returns the class name of the pending started intent without removing it, or null while
     * there is none.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Consumes the pending intent, fails if it targets another class, then builds that activity
     * through setup so it is created, started and resumed.
     */
    private static Activity started(Activity from, Class<? extends Activity> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which here is
     * its position.
     */
    private static View page(FragmentActivity qa, int index) {
        return qa.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due; it returns true so it can
     * lead an && inside waitFor conditions.
     */
    private static boolean idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        return true;
    }

    /** One tap, then a little time; the app drops taps too close together, so callers repeat it. */
    private static boolean click(Activity a, int id) {
        tap(a.findViewById(id));
        // 50 ms between rounds keeps repeated taps from all falling inside the app's drop window.
        return idle(50);
    }

    /** Taps the button until the app answers with a toast. */
    private static void refused(Activity a, int id) throws InterruptedException {
        // The count is taken before any tap, so only a toast raised by these taps ends the wait.
        int toasts = ShadowToast.shownToastCount();
        waitFor("a refusal", () -> click(a, id) && ShadowToast.shownToastCount() > toasts);
    }

    /** Taps "next" or "previous" until the questionnaire moves, then lets it reach the given page. */
    private static void move(FragmentActivity qa, int button, int page) throws InterruptedException {
        ViewPager2 pages = qa.findViewById(R.id.qa_by_pub_body_vp2);
        // The wait ends once a fake drag has begun (the tap was taken) or the pager is already on
        // the page.
        waitFor("page " + page, () -> click(qa, button) && (pages.isFakeDragging() || pages.getCurrentItem() == page));
        // A second of clock lets the fake drag finish before the page is asserted.
        idle(1000);
        assertEquals(page, pages.getCurrentItem());
    }
}
