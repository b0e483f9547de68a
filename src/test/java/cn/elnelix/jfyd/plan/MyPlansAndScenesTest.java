/*
 * Each test starts from a new backend account with an empty profile and one plan, both created off
 * the main thread. The plan test edits the account's plans directly, opens MyPlanLstActivity,
 * deletes the ended plan through its row, and checks both the list and the backend. The scene
 * tests open MySceneLstActivity, change a slot's time, a slot switch and weekday cells, then leave
 * through the lifecycle so the page saves. They compare the saved JSON and what the next visit
 * shows. row() forces a tall layout so that off-screen rows get view holders, and tapDay finds the
 * weekday grid in the last row.
 */
package cn.elnelix.jfyd.plan;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.activity.MyPlanLstActivity;
import cn.elnelix.jfyd.activity.MySceneLstActivity;
import cn.elnelix.jfyd.activity.QaByPubActivity;
import cn.elnelix.jfyd.databinding.DialogBySceneEditBinding;
import cn.elnelix.jfyd.fg.DialogSceneEditFragment;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.fc.Answer7;
import cn.elnelix.jfyd.model.fc.SceneInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.SamplePlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.State;
import stub.backend.StubBackend;

/** My plans (list, delete, new) and my exercise times (slots, days, saved on leaving). */
@RunWith(RobolectricTestRunner.class)
public class MyPlansAndScenesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set for each test by newAccount; the tests read and edit its plans and sceneDay directly.
     */
    private State.Account account;

    @Before
    public void userWithPlan() throws Exception {
        account = TestSupport.newAccount();
        bg(() -> {
            // An empty profile is uploaded so that createPlanInfo has a profile to build from; the
            // lambda returns the plan only to satisfy bg.
            HttpService.INSTANCE.uploadUserProfile(new UserProfile());
            return HttpService.INSTANCE.createPlanInfo();
        });
    }

    /** The row at an adapter position, laid out tall enough to hold every row. */
    private static View row(RecyclerView rv, int pos) {
        // An exact 1080 by 20000 pixel size lays out and binds every row, so that
        // findViewHolderForAdapterPosition finds rows that would otherwise be off-screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void deletedEndedPlanIsGoneFromListAndBackend() throws Exception {
        PlanInfo ended = account.plans.get(0);
        // The start moves back 60 days (60 × 86,400,000 ms) and the end is set to yesterday, so
        // the first plan counts as ended.
        ended.setStartDate(ended.getStartDate() - 60 * 86_400_000L);
        ended.setEndDate(System.currentTimeMillis() - 86_400_000L);
        // The second plan becomes the current one, giving three list rows.
        bg(HttpService.INSTANCE::createPlanInfo); // the current plan
        MyPlanLstActivity page = Robolectric.buildActivity(MyPlanLstActivity.class, MyPlanLstActivity.Companion.createIntent(app)).setup().get();
        RecyclerView rv = page.getMBinding().actMyPlanLstRv;
        BaseBinderAdapter rows = (BaseBinderAdapter) rv.getAdapter();
        waitFor("plans", () -> rows.getData().size() == 3); // current, divider, ended
        assertEquals(ended.getId(), ((SamplePlanInfo) rows.getData().get(2)).getId());
        // A running plan's delete button is hidden.
        assertTrue(row(rv, 0).findViewById(R.id.cl_jf_cv_delete_btn).getVisibility() != View.VISIBLE); // still running

        row(rv, 2).findViewById(R.id.cl_jf_cv_delete_btn).performClick();
        // Waits until no SamplePlanInfo row carries the ended plan's id.
        waitFor("deleted", () -> rows.getData().stream().noneMatch(o -> o instanceof SamplePlanInfo
                && ((SamplePlanInfo) o).getId().equals(ended.getId())));
        assertEquals(1, account.plans.size());
        assertFalse(account.plans.contains(ended));
        // Only the current plan's row remains.
        assertEquals(1, rows.getData().size()); // its divider went with it

        page.getMActionBarViewBinding().layoutActionBarRightTv.performClick(); // 新建计划
        assertEquals(QaByPubActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private ActivityController<MySceneLstActivity> openScenes() throws Exception {
        ActivityController<MySceneLstActivity> c = Robolectric.buildActivity(MySceneLstActivity.class,
                MySceneLstActivity.Companion.createIntent(app)).setup();
        BaseBinderAdapter rows = (BaseBinderAdapter) c.get().getMBinding().actMySceneLstRv.getAdapter();
        // Slot rows appear only after the asynchronous load.
        waitFor("slots", () -> !rows.getData().isEmpty());
        return c;
    }

    /** Taps the cell of a weekday (Monday first) in the training-day row. */
    private static void tapDay(RecyclerView rv, int cell) {
        // The training-day row is the last adapter row; cell i in its inner list stands for
        // weekday i + 1.
        RecyclerView days = row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.qaTrainingDaysRv);
        days.findViewHolderForAdapterPosition(cell).itemView.performClick();
    }

    @Test
    public void editedSlotAndDaysAreSavedOnLeavingAndShownNextVisit() throws Exception {
        ActivityController<MySceneLstActivity> c = openScenes();
        MySceneLstActivity page = c.get();
        RecyclerView rv = page.getMBinding().actMySceneLstRv;
        row(rv, 0).findViewById(R.id.scene_start).performClick();
        waitFor("time dialog", () -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogSceneEditFragment));
        DialogSceneEditFragment dialog = (DialogSceneEditFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSceneEditFragment).findFirst().get();
        DialogBySceneEditBinding d = dialog.getMBinding();
        // Wheel positions 8 and 15 produce the "08:15" start time checked after saving.
        d.actSetYearWheelView.setCurrentItem(8);
        d.actSetMonthWheelView.setCurrentItem(15);
        d.dgSceneEditBtnOk.performClick();
        // Waiting for the dialog to close ensures the chosen time has been applied before going
        // on.
        waitFor("dialog closed", () -> !dialog.isAdded());
        row(rv, 1).findViewById(R.id.scene_enable).performClick(); // the second slot off
        tapDay(rv, 1); // Tuesday on
        tapDay(rv, 5); // Saturday on
        // Days start as {1, 3, 5}: Tuesday adds 2, Saturday adds 6, then Monday removes 1, giving
        // {2, 3, 5, 6}. Monday comes last because removing it from {1, 3, 5} first would leave two
        // days and be refused.
        tapDay(rv, 0); // Monday off

        // The save runs asynchronously after leaving, so sceneDay is polled.
        c.pause().stop().destroy(); // leaving saves
        waitFor("saved", () -> account.sceneDay != null);
        JsonObject first = account.sceneDay.getAsJsonArray("exerciseSceneList").get(0).getAsJsonObject();
        assertEquals("08:15", first.get("startTime").getAsString());
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 5, 6)), days(account.sceneDay));

        // A fresh visit loads from the backend, which shows what was saved.
        List<Object> again = rowsOf(openScenes());
        assertEquals("08:15", ((SceneInfo) again.get(0)).getStartTime());
        // The second slot stays switched off as it was toggled.
        assertFalse(((SceneInfo) again.get(1)).getEnable());
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 5, 6)), ((Answer7) again.get(again.size() - 1)).getExerciseDayList());
    }

    @Test
    public void leavingAfterAFailedLoadKeepsTheStoredTimes() throws Exception {
        StubBackend server = StubBackend.shared();
        // Naming the call in the down set makes the backend fail it; the finally block clears the
        // set so later tests are unaffected.
        server.state.down.add("getSceneDayInfo");
        try {
            ActivityController<MySceneLstActivity> c = Robolectric.buildActivity(MySceneLstActivity.class,
                    MySceneLstActivity.Companion.createIntent(app)).setup();
            View retry = c.get().findViewById(R.id.act_root_retry_layout);
            // The retry view shows once the load has failed.
            waitFor("the retry view", () -> retry.getVisibility() == View.VISIBLE);
            c.pause().stop().destroy();
            // A fixed sleep is used because there is no event to wait for when nothing should be
            // saved.
            Thread.sleep(1000); // the save would run on a background thread
            // sceneDay still being null means nothing overwrote the stored times.
            assertNull(account.sceneDay);
        } finally {
            server.state.down.clear();
        }
    }

    @Test
    public void fewerThanThreeDaysAreRefused() throws Exception {
        ActivityController<MySceneLstActivity> c = openScenes();
        RecyclerView rv = c.get().getMBinding().actMySceneLstRv;
        List<Object> rows = rowsOf(c);
        tapDay(rv, 0); // Monday off: three days are left, so it is refused
        waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its message is read from the title TextView.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id._base_tv_image_title);
        assertEquals("每周的训练日不能低于3天哦~", tip.getText().toString());
        // After the refused tap the days stay {1, 3, 5}.
        assertEquals(new HashSet<>(Arrays.asList(1, 3, 5)), ((Answer7) rows.get(rows.size() - 1)).getExerciseDayList());
    }

    private static List<Object> rowsOf(ActivityController<MySceneLstActivity> c) {
        return ((BaseBinderAdapter) c.get().getMBinding().actMySceneLstRv.getAdapter()).getData();
    }

    private static HashSet<Integer> days(JsonObject sceneDay) {
        HashSet<Integer> out = new HashSet<>();
        // The ints of exerciseDayList are collected into a set so their order does not matter.
        sceneDay.getAsJsonArray("exerciseDayList").forEach(e -> out.add(e.getAsInt()));
        return out;
    }
}
