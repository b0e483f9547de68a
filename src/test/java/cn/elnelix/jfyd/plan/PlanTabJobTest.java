/*
 * Drives the main screen's plan tab against the shared StubBackend and checks that what the tab
 * shows matches what HttpService returns for the same day. Each test gets a fresh account from the
 * setup method. The first test uploads a profile whose exercise days are today and tomorrow,
 * creates and stores a plan, and then walks the date strip. Today and tomorrow must list the
 * backend's courses, the day after is a rest day whose tip button adds courses, and yesterday
 * shows a tip for a day outside the plan. Comparisons pair shown, which reads the first course
 * title in each visible slot, with backend, which fetches the same titles for a day offset.
 */
package cn.elnelix.jfyd.plan;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.activity.BodyCirRecordActivity;
import cn.elnelix.jfyd.activity.CourseDetailActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.MyPlanLstActivity;
import cn.elnelix.jfyd.activity.QaByPubActivity;
import cn.elnelix.jfyd.databinding.FgTabPlanBinding;
import cn.elnelix.jfyd.fg.DialogPlanMoreFragment;
import cn.elnelix.jfyd.fg.TabPlanFragment;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.fc.NodeInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.utils.MySpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

/** The main screen and its plan tab against the backend stand-in: the plan's days, its tips and its actions. */
@RunWith(RobolectricTestRunner.class)
public class PlanTabJobTest {

    /**
     * Read directly by the tests to inspect and change the users and plans the backend holds.
     */
    private StubBackend server;
    private String userId;

    @Before
    public void newUser() throws Exception {
        server = StubBackend.shared();
        // The new account's id is the key into server.state.users.
        userId = TestSupport.newAccount().user.getUserId();
    }

    @Test
    public void planTabShowsTheBackendsPlan() throws Exception {
        UserProfile profile = TestSupport.answeredProfile();
        profile.setExerciseSceneList(new LinkedHashSet<>(Arrays.asList(1)));
        // Only today and tomorrow are exercise days, so the day after tomorrow is a rest day; with
        // seven weekdays it can never equal either of them.
        profile.setExerciseDaysList(new LinkedHashSet<>(Arrays.asList(netDay(0), netDay(1))));
        // The profile is kept locally as well as uploaded, and the created plan is stored the same
        // way below, before the screen starts.
        MySpUtils.INSTANCE.setUserProfile(profile);
        bg(() -> { HttpService.INSTANCE.uploadUserProfile(profile); return null; });
        PlanInfo plan = bg(HttpService.INSTANCE::createPlanInfo);
        MySpUtils.INSTANCE.setPlanInfo(plan);

        TabPlanFragment tab = planTab(startMain());
        FgTabPlanBinding b = tab.getMBinding();
        // backend(0) makes a fresh request on every poll, so the wait ends only when the screen
        // and the backend agree.
        waitFor("today's courses", () -> shown(b).equals(backend(0)));
        // its pages: a course, the body score, my plans through the "more" menu
        courses(b).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CourseDetailActivity.class.getName(), nextPage());
        // A non-empty score text is taken as the sign that the health record has loaded before its
        // layout is clicked.
        waitFor("health record", () -> b.fgPlanCurScoreTv.getText().length() > 0);
        b.fgPlanCurScoreLayout.performClick();
        assertEquals(BodyCirRecordActivity.class.getName(), nextPage());
        b.fgPlanMoreIv.performClick();
        // Idling the main looper lets the dialog's fragment transaction run; get(0) assumes the
        // dialog is then the tab's only child fragment.
        ShadowLooper.idleMainLooper();
        DialogPlanMoreFragment more = (DialogPlanMoreFragment) tab.getChildFragmentManager().getFragments().get(0);
        more.getMBinding().dgPlanMoreTv1.performClick();
        assertEquals(MyPlanLstActivity.class.getName(), nextPage());
        // An offset of 1 selects adapter position 32, the item after today's.
        clickDate(b, 1);
        waitFor("tomorrow's courses", () -> shown(b).equals(backend(1)));
        clickDate(b, 2);
        waitFor("rest day tip", () -> b.fgPlanSceneTipsCLayout.getVisibility() == View.VISIBLE && shown(b).isEmpty());
        b.fgPlanSceneTipsCBtnTv.performClick();
        // Before the day is added both lists are empty, so without the isEmpty check this wait
        // would pass at once.
        waitFor("added day's courses", () -> !shown(b).isEmpty() && shown(b).equals(backend(2)));
        List<String> before = shown(b);
        courses(b).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tpf_child_course_item_completeV).performClick();
        // Requiring a change from before keeps the wait from passing on the list that was still
        // shown before the swap.
        waitFor("swapped course", () -> !shown(b).equals(before) && shown(b).equals(backend(2)));
        clickDate(b, -1);
        waitFor("outside tip", () -> b.fgPlanSceneTipsBLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutPlanOrAfterItTheTipsShow() throws Exception {
        // A fresh account starts with no plans, so the tab must show the no-plan tip.
        assertTrue(server.state.users.get(userId).plans.isEmpty());
        FgTabPlanBinding b = planTab(startMain()).getMBinding();
        waitFor("no-plan tip", () -> b.fgPlanSceneTipsELayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, b.fgPlanMoreIv.getVisibility());
        b.fgPlanSceneTipsEBtnTv.performClick(); // make a plan: the questionnaire
        assertEquals(QaByPubActivity.class.getName(), nextPage());

        // Uploads an empty profile and creates a plan, which becomes the account's first plan at
        // index 0.
        bg(() -> { HttpService.INSTANCE.uploadUserProfile(new UserProfile()); return HttpService.INSTANCE.createPlanInfo(); });
        PlanInfo ended = server.state.users.get(userId).plans.get(0);
        // The plan is moved so that it ran from 60 days ago until 2 days ago, which makes it
        // already over.
        ended.setStartDate(date(-60));
        ended.setEndDate(date(-2));
        // A new main screen is started so the tab loads the changed plan.
        FgTabPlanBinding after = planTab(startMain()).getMBinding();
        waitFor("ended-plan tip", () -> after.fgPlanSceneTipsALayout.getVisibility() == View.VISIBLE
                && after.fgPlanSceneTipsELayout.getVisibility() == View.GONE);
    }

    @Test
    public void backTwiceLeavesTheMainScreen() throws Exception {
        MainActivity main = startMain();
        // The first back press only shows a toast and must leave the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("再按一次退出程序", toast.getText().toString());
        assertFalse(main.isFinishing());
        // A second press right after the first one finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Starts the main screen as the app does. */
    private static MainActivity startMain() throws Exception {
        // setup() takes the activity through create, start and resume; the wait then covers the
        // fragments being added after that.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntentByNormal(RuntimeEnvironment.getApplication(), "test")).setup().get();
        waitFor("plan tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        return main;
    }

    private static TabPlanFragment planTab(MainActivity main) {
        // The tests take the plan tab to be the first fragment in the activity's manager.
        return (TabPlanFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static String nextPage() {
        // Robolectric hands out started intents in order and removes each one it returns, so each
        // call checks the next page opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The courses of the first slot. */
    private static RecyclerView courses(FgTabPlanBinding b) {
        // Looks up the first slot's view holder and then the nested course list inside that item.
        return b.fgPlanSceneNodeRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tpf_node_item_rv);
    }

    /** Day of the week as the backend counts it: 0 = Sunday .. 6 = Saturday. */
    private static int netDay(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        // Calendar counts Sunday as 1 and Saturday as 7, so subtracting 1 gives 0 for Sunday and 6
        // for Saturday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private static long date(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        // Keeps the current time of day and only shifts the date.
        return c.getTimeInMillis();
    }

    private static List<String> backend(int plusDays) {
        try {
            List<String> out = new ArrayList<>();
            // Takes the first course title of each node, the same title that shown reads from each
            // slot.
            for (NodeInfo n : bg(() -> HttpService.INSTANCE.getNodeInfoLst(date(plusDays)))) out.add(n.getCourseInfoList().get(0).getTitle());
            return out;
        } catch (Exception e) {
            // Checked exceptions are rethrown as AssertionError so this method can be called
            // inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private static List<String> shown(FgTabPlanBinding b) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = b.fgPlanSceneNodeRv;
        // Only children currently attached to the list are read, and children without a title view
        // are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tpf_child_course_item_titleTv);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static void clickDate(FgTabPlanBinding b, int plusDays) {
        // The test expects today at adapter position 31 of the date list, so -1 maps to 30 and 2
        // maps to 33.
        b.fgPlanDateRv.findViewHolderForAdapterPosition(31 + plusDays).itemView.performClick();
    }
}
