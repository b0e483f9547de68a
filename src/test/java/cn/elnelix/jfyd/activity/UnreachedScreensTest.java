/*
 * Opens screens that the app's navigation never starts: it builds them from their createIntent
 * methods or shows dialogs directly. Each test mounts storage first. The pay test prepares a user,
 * a profile and a plan on the shared StubBackend through HttpService on a background thread. It
 * then checks the plan display's values and counts the backend orders that its two pay paths
 * create. The other tests check screen texts through AppStart.screenTexts and how a scene-answer
 * row behaves when it is bound again.
 */
package cn.elnelix.jfyd.activity;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.elnelix.jfyd.AppStart;
import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.ah.T7RechargeAdapter;
import cn.elnelix.jfyd.databinding.ActPlanDisplayBinding;
import cn.elnelix.jfyd.fg.DialogPayFragment;
import cn.elnelix.jfyd.fg.DialogPubConfirmFragment;
import cn.elnelix.jfyd.fg.DisplayParams;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.fc.Answer6;
import cn.elnelix.jfyd.model.fc.QaSceneInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.yq.pay.order.OrderInfo;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.State;
import stub.backend.StubBackend;

/** The screens no menu or route reaches, started by intents and shown by code. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Before
    public void mountStorage() {
        TestSupport.mountStorage();
    }
    /**
     * JUnit makes a new instance for each test, so this initializer runs once per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void planDisplayShowsThePlanAndBothItsPayButtonsCanChooseWeChat() throws Exception {
        StubBackend server = StubBackend.shared();
        // Loads or creates the user the following calls act for.
        bg(HttpService.INSTANCE::loadUserInfo);
        UserProfile profile = TestSupport.answeredProfile();
        // One background call keeps the order: the profile must be on the backend before the plan
        // is made from it.
        bg(() -> {
            HttpService.INSTANCE.uploadUserProfile(profile);
            return HttpService.INSTANCE.createPlanInfo();
        });
        PlanInfo plan = bg(HttpService.INSTANCE::getPlanInfo);   // stored where the screen reads it

        PlanDisplayActivity pd = Robolectric.buildActivity(PlanDisplayActivity.class,
                PlanDisplayActivity.Companion.createIntent(app, 2)).setup().get();
        ActPlanDisplayBinding b = pd.getMBinding();
        // Three price rows in the recharge list show that the prices have loaded.
        waitFor("prices", () -> b.actPlanDisplayT7Rv.getAdapter().getItemCount() == 3);
        assertEquals("训练日" + plan.getTotalDay() + "天", b.actPlanDisplayT1Value2Tv.getText().toString());
        // The answered profile's target of 110.0 in 斤 is 110 / 2 = 55 kg.
        assertEquals("55kg", b.actPlanDisplayT2Value2Tv.getText().toString());
        assertEquals(plan.getSamplePoseInfoList().size(), b.actPlanDisplayT5SportRv.getAdapter().getItemCount());

        // Orders from earlier tests stay in the shared backend, so only the orders after this
        // index are checked.
        int before = server.state.orders.size();
        b.actPlanDisplayT7RbWx.performClick();
        b.actPlanDisplayT9BtnOkTv.performClick();
        // The && short-circuits, so get(before) runs only once the new order exists; the app must
        // also have stored it locally under "wx" plus the order id.
        waitFor("the screen's order", () -> server.state.orders.size() > before
                && OrderInfo.getWxOrderInfoByWxOrderId("wx" + server.state.orders.get(before).orderId) != null);

        // A dialog for the first price row, which must show ￥30.
        DialogPayFragment dlg = DialogPayFragment.Companion.create(pd.getSupportFragmentManager(), ((T7RechargeAdapter) b.actPlanDisplayT7Rv.getAdapter()).getItem(0));
        dlg.startShow(pd.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertTrue(dlg.getDialog().isShowing());
        assertEquals("￥30", dlg.getMBinding().actPlanDisplayT9TargetPriceTv.getText().toString());
        dlg.getMBinding().actPlanDisplayT7RbWx.performClick();
        dlg.getMBinding().actPlanDisplayT9PayLayout.performClick();
        // The dialog's order is the second new order after before.
        waitFor("the dialog's order", () -> server.state.orders.size() > before + 1);
        // subList(before, before + 2) takes exactly the screen's order and the dialog's order;
        // both must carry payMethod 1.
        for (State.Order o : server.state.orders.subList(before, before + 2)) assertEquals(1, o.payMethod);
    }

    @Test
    public void questionsEmptyMineAndConfirmOpenWithTheirTexts() throws Exception {
        StubBackend.shared();
        Robolectric.buildActivity(QaActivity.class, QaActivity.Companion.createIntent(app, 2)).setup();
        Robolectric.buildActivity(EmptyActivity.class, EmptyActivity.Companion.createIntent(app)).setup();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, MineActivity.Companion.createIntent(app)).setup().get();
        DialogPubConfirmFragment.Companion.create(mine.getSupportFragmentManager(), new DisplayParams("确认删除?", "取消", "删除", "")).startShow(mine.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // The assertions carry the whole list as their message, so a failure shows every text that
        // was found.
        List<String> texts = AppStart.screenTexts();
        // The question is matched by substring, because its text may hold more than this phrase.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("请先告诉我你的性别")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("xxx", "我的", "确认删除?", "删除")));
    }

    @Test
    public void sceneAnswerRowBoundAgainKeepsTheChosenSceneTicked() throws Exception {
        QaActivity qa = Robolectric.buildActivity(QaActivity.class, QaActivity.Companion.createIntent(app, 2)).setup().get();
        RecyclerView list = qa.getMBinding().actQARv;
        BaseBinderAdapter rows = (BaseBinderAdapter) list.getAdapter();
        // The row starts with no chosen scene.
        Answer6 answer = new Answer6("确定", new LinkedHashSet<>());
        rows.addData(answer);
        // Header rows come before the data in adapter positions, so their count is added to the
        // data index.
        int at = rows.getHeaderLayoutCount() + rows.getData().indexOf(answer);
        RecyclerView scenes = sceneList(list, at);
        // Clicking the scene at position 1 must add scene 2 to the answer's set.
        scenes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[2]", answer.getExerciseSceneList().toString());

        rows.notifyItemChanged(at); // bound again, as when the row scrolls back into sight
        // The nested list is looked up again, because binding again can give the row a different
        // child view.
        scenes = sceneList(list, at);
        QaSceneInfo second = (QaSceneInfo) ((BaseQuickAdapter<?, ?>) scenes.getAdapter()).getItem(1);
        // The rebound row must show the scene as ticked, reading it from the item rather than the
        // view.
        assertTrue(second.getChecked());
        // A second click unticks it: the set empties and the item's flag clears.
        scenes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(answer.getExerciseSceneList().isEmpty());
        assertFalse(second.getChecked());
    }

    /**
     * Brings the row at position at into a laid-out view holder and returns the row's nested scene
     * list.
     */
    private static RecyclerView sceneList(RecyclerView list, int at) {
        list.scrollToPosition(at);
        ShadowLooper.idleMainLooper();
        // An exact 1080 by 2400 pixel measure and layout makes the list bind the row, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.id_scene_tab);
    }
}
