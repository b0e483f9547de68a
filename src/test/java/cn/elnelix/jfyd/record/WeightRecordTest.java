/*
 * Exercises MainActivity's record tab for an account whose profile and plan are created in setup
 * and whose waist and hip values are written straight into the backend's account. Weights are
 * entered through the ruler dialog opened from a card, with an optional day picked on the date
 * wheel. The tests then read the account's stored weights and plans and the tab's texts and chart.
 * The values the backend stores are twice the ones shown: a stored target of 110 shows as 55.0,
 * and 52 entered is stored as 104.0. Body circumferences are saved from BodyCirRecordActivity,
 * which stores them for a VIP user and opens the VIP screen otherwise.
 */
package cn.elnelix.jfyd.record;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.tap;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.activity.BodyCirRecordActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.databinding.DialogByDateChoiceBinding;
import cn.elnelix.jfyd.databinding.DialogByWeightRecordBinding;
import cn.elnelix.jfyd.databinding.FgTabRecordBinding;
import cn.elnelix.jfyd.fg.DialogDateChoiceFragment;
import cn.elnelix.jfyd.fg.DialogWeightRecordFragment;
import cn.elnelix.jfyd.fg.TabRecordFragment;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;

import com.github.mikephil.charting.data.Entry;
import cn.elnelix.jfyd.model.fc.BodyCirInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.State;

/** The record tab: weights through the ruler dialog, the week chart, body circumferences. */
@RunWith(RobolectricTestRunner.class)
public class WeightRecordTest {
    /**
     * The backend's record for this user; the tests read its weights, plans and body JSON
     * directly.
     */
    private State.Account account;
    private TabRecordFragment tab;
    /**
     * Kept so one test can recreate the activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void userWithPlanOnRecordTab() throws Exception {
        account = TestSupport.newAccount();
        UserProfile profile = new UserProfile();
        profile.setHeight(160);
        profile.setInitialWeight(130.0);
        profile.setTargetWeight(110.0);
        bg(() -> {
            HttpService.INSTANCE.uploadUserProfile(profile);
            return HttpService.INSTANCE.createPlanInfo();
        });
        // These values are written straight into the backend's body JSON, so the tab must read
        // them from there.
        account.body.addProperty("waistLine", 82.0); // stored circumferences
        account.body.addProperty("hipLine", 98.0);
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntentByNormal(app, "test")).setup();
        MainActivity main = controller.get();
        // Selects the second tab; its fragment is then found by the tag f1.
        main.getMBinding().actMainTabLayout.getTabAt(1).select();
        waitFor("record tab", () -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        tab = (TabRecordFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // 55.0 is half of the stored target of 110; the wait ends once the tab has applied the
        // health info.
        waitFor("health info", () -> tab.getMBinding().fgTabRecordWeightTargetTv.getText().toString().equals("55.0"));
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) throws Exception {
        // Waits until a fragment of the class is in the manager, then returns the first one found.
        waitFor(cls.getSimpleName(), () -> fm.getFragments().stream().anyMatch(cls::isInstance));
        return cls.cast(fm.getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    /** Opens the weight dialog from a card, sets the ruler, optionally picks a wheel day, saves. */
    private void recordWeight(View card, float value, Integer wheelItem) throws Exception {
        tap(card);
        DialogWeightRecordFragment dialog = shown(tab.getChildFragmentManager(), DialogWeightRecordFragment.class);
        DialogByWeightRecordBinding b = dialog.getMBinding();
        b.itemQAAnswer34RulerViewA.setCurrentValue(value);
        if (wheelItem != null) {
            // The date text opens the date chooser as a child of the weight dialog, so it is
            // looked up in the dialog's own fragment manager.
            b.dgFgWeightRecordDateTv.performClick();
            DialogDateChoiceFragment dates = shown(dialog.getChildFragmentManager(), DialogDateChoiceFragment.class);
            DialogByDateChoiceBinding d = dates.getMBinding();
            d.actSetYearWheelView.setCurrentItem(wheelItem);
            d.dgDateChoiceBtnOk.performClick();
        }
        b.dgFgWeightRecordBtnOk.performClick();
        // Saving is only counted as done once the dialog has been removed.
        waitFor("dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void twoCurrentWeightsOnTwoDaysAreChartedAndShown() throws Exception {
        FgTabRecordBinding b = tab.getMBinding();
        // The score before saving, so the test can later see it change.
        String score = b.fgTabRecordScoreTv.getText().toString();
        recordWeight(b.fgTabRecordWeightCurrentLayout, 63f, 0); // Monday of this week
        recordWeight(b.fgTabRecordWeightCurrentLayout, 62.5f, null); // today
        // on a Monday this week has that one day only, and the second weight replaces the first
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday = 1
        assertEquals(today == 1 ? 1 : 2, account.weights.size());
        // 62.5 shown is stored as 125, twice the value entered.
        assertEquals(125f, account.weights.get(account.weights.size() - 1).getWeight(), 0);
        waitFor("current weight", () -> b.fgTabRecordWeightCurrentTv.getText().toString().equals("62.5"));
        waitFor("the score of the new weight", () -> !b.fgTabRecordScoreTv.getText().toString().equals(score));
        // Data set 1 holds the weight points; the wait ends when it has one point per stored
        // weight.
        waitFor("chart", () -> b.fgTabRecordChartVv.getData() != null
                && b.fgTabRecordChartVv.getData().getDataSets().get(1).getEntries().size() == account.weights.size());
        List<Entry> points = b.fgTabRecordChartVv.getData().getDataSets().get(1).getEntries();
        Entry first = points.get(0), last = points.get(points.size() - 1);
        // The week chart puts Monday at x = 1, and today's point at the x value computed above.
        assertEquals(1f, first.getX(), 0);
        // On a Monday the only point is the replacing 62.5, so the first point equals the last.
        assertEquals(today == 1 ? 62.5f : 63f, first.getY(), 0);
        assertEquals(today, last.getX(), 0);
        assertEquals(62.5f, last.getY(), 0);
    }

    @Test
    public void targetWeightChangesThePlan() throws Exception {
        FgTabRecordBinding b = tab.getMBinding();
        recordWeight(b.fgTabRecordWeightTargetLayout, 52f, null);
        PlanInfo plan = account.plans.get(account.plans.size() - 1);
        assertEquals(104.0, plan.getTargetWeight(), 0);
        // Only the target changes; the initial weight stays at 130.
        assertEquals(130.0, plan.getInitialWeight(), 0);
        // Changing the target records no weight.
        assertTrue(account.weights.isEmpty());
        waitFor("target weight", () -> b.fgTabRecordWeightTargetTv.getText().toString().equals("52.0"));
    }

    @Test
    public void targetDialogRecreatedWithTheScreenStillChangesThePlan() throws Exception {
        tap(tab.getMBinding().fgTabRecordWeightTargetLayout);
        shown(tab.getChildFragmentManager(), DialogWeightRecordFragment.class);
        // Recreating the activity destroys the old tab, so the tab and dialog are looked up again
        // in the new activity's fragment manager.
        controller.recreate();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        waitFor("record tab", () -> fm.findFragmentByTag("f1") != null);
        tab = (TabRecordFragment) fm.findFragmentByTag("f1");
        // The open dialog must come back as a child of the new tab after recreation.
        DialogWeightRecordFragment dialog = shown(tab.getChildFragmentManager(), DialogWeightRecordFragment.class);
        dialog.getMBinding().itemQAAnswer34RulerViewA.setCurrentValue(52f);
        dialog.getMBinding().dgFgWeightRecordBtnOk.performClick();
        waitFor("dialog closed", () -> !dialog.isAdded());
        assertEquals(104.0, account.plans.get(account.plans.size() - 1).getTargetWeight(), 0);
        assertTrue(account.weights.isEmpty());
    }

    @Test
    public void nonVipSavingACircumferenceOpensVipAndStoresNothing() throws Exception {
        // The tab shows the stored waist value of 82.
        assertTrue(tab.getMBinding().fgTabRecordFuBuNumTv.getText().toString().startsWith("82"));

        // The waist text opens the page with a single row.
        BodyCirRecordActivity page = openBodyPage(tab.getMBinding().fgTabRecordFuBuHotTv); // waist only
        BaseBinderAdapter rows = (BaseBinderAdapter) page.getMBinding().actBodyCirRecordRv.getAdapter();
        assertEquals(1, rows.getData().size());
        BodyCirInfo waist = (BodyCirInfo) rows.getData().get(0);
        assertEquals("腰围", waist.getTitle());
        assertEquals(82.0, waist.getCurrentValue(), 0);

        // A deep copy, so the comparison below sees any change made to the account's body JSON.
        JsonObject before = account.body.deepCopy();
        page.getMBinding().actBodyCirRecordBtnOk.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipOpenActivity.class.getName(), next.getComponent().getClassName());
        // A non-VIP save must leave the stored body values exactly as they were.
        assertEquals(before, account.body);
    }

    @Test
    public void vipSavesCircumferencesAndTheTabShowsThem() throws Exception {
        account.user.setVipType(1); // paid, as only test code may make it
        // 86,400,000 ms is one day, so the membership expires a day from now.
        account.user.setVipExpireTime(System.currentTimeMillis() + 86_400_000L);
        // Reloading the user lets the app see the new VIP status before the page opens.
        bg(HttpService.INSTANCE::loadUserInfo);
        BodyCirRecordActivity page = openBodyPage(tab.getMBinding().fgTabRecordTiWeiLayout); // all parts
        RecyclerView rv = page.getMBinding().actBodyCirRecordRv;
        // Measuring and laying out the list with a 20000-pixel height gives every row a view
        // holder, so position 2, the waist row here, can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        HorizontalRuleView waist = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bciRuleView);
        waist.setCurrentValue(76f);
        page.getMBinding().actBodyCirRecordBtnOk.performClick();
        waitFor("saved and closed", page::isFinishing);
        assertEquals(76.0, account.body.get("waistLine").getAsDouble(), 0);
        // Rows left untouched are saved with the value the page shows for them, 95 for the chest.
        assertEquals(95.0, account.body.get("chestCir").getAsDouble(), 0); // the default, as shown
        waitFor("tab", () -> tab.getMBinding().fgTabRecordFuBuNumTv.getText().toString().startsWith("76"));
    }

    private BodyCirRecordActivity openBodyPage(View hot) throws Exception {
        tap(hot);
        // Robolectric records the started intent instead of opening it, so the page is built from
        // that intent here.
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        BodyCirRecordActivity page = Robolectric.buildActivity(BodyCirRecordActivity.class, open).setup().get();
        BaseBinderAdapter rows = (BaseBinderAdapter) page.getMBinding().actBodyCirRecordRv.getAdapter();
        // Rows load after setup, so the page is returned only once its adapter has data.
        waitFor("rows", () -> !rows.getData().isEmpty());
        return page;
    }
}
