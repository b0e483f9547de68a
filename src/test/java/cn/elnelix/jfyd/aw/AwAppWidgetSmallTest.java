/*
 * Each test places a widget through ShadowAppWidgetManager and runs the configure screen with the
 * widget's id. It picks the template of the wanted type there, then checks the saved config in
 * WidgetConfigDao and the widget's view. The first test also follows the widget's tap through
 * GuideActivity and MainActivity, using the intents each one starts.
 */
package cn.elnelix.jfyd.aw;

import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elnelix.jfyd.TestSupport;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.activity.GuideActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.MyWidgetsActivity;
import cn.elnelix.jfyd.activity.TestActivity;
import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.elnelix.jfyd.v1.dao.WidgetConfigDao;
import stub.backend.StubBackend;

/**
 * The home-screen widget: placed by the launcher, configured on MyWidgetsActivity, drawn by
 * SmallProxyHolder from its stored config and template. ObjectBox (the widget store) runs on
 * x86-64 only.
 */
@RunWith(RobolectricTestRunner.class)
public class AwAppWidgetSmallTest {
    /**
     * Set again before each test, as is the manager shadow below.
     */
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void appStart() {
        TestSupport.mountStorage();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app); // what utilcode's own manifest provider does on a phone
        // The shadow of the manager the app itself uses, so widgets created here are the ones the
        // app updates.
        widgets = shadowOf(AwHelper.INSTANCE.getWidgetManager());
    }

    /** Places a widget, picks the template of the given type on the configure screen; the widget's view. */
    private View placeAndConfigure(AwType type) throws Exception {
        // The id from the shadow manager is the one the configure intent and the stored config
        // must use.
        int id = widgets.createWidget(AwAppWidgetSmall.class, R.layout.layout_aw_small);
        WidgetConfigDao.get().removeByAppWidgetId(id); // the store outlives a test; the launcher's ids restart
        // The configure intent a launcher sends, carrying the new widget's id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, MyWidgetsActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity screen = Robolectric.buildActivity(MyWidgetsActivity.class, configure).setup().get();
        RecyclerView list = screen.findViewById(R.id.act_my_widgets_rv);
        // Waits until templates are loaded and more than one row is laid out, because only
        // laid-out children are searched.
        waitFor("the templates", () -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        WidgetTemplateInfo chosen = null;
        // Only visible children are scanned; the first whose template type matches the type's
        // database value is clicked, and chosen != null stops the loop.
        for (int i = 0; i < list.getChildCount() && chosen == null; i++) {
            WidgetTemplateInfo t = (WidgetTemplateInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter())
                    .getItem(list.getChildAdapterPosition(list.getChildAt(i)));
            if (t.getAwType() == type.getDbValue()) {
                chosen = t;
                list.getChildAt(i).performClick();
            }
        }
        // The type's name is the failure message when no visible template matches.
        assertNotNull(type.name(), chosen);
        waitFor("the configure screen to close", screen::isFinishing);
        // The result must be OK and echo the widget id, as the launcher needs to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The stored config must hold the chosen template and type for this widget id.
        WidgetConfigInfo config = WidgetConfigDao.get().getConfigInfoByAppWidgetId(id);
        assertEquals(chosen.getTemplateId(), config.getTemplateId());
        assertEquals(type.getDbValue(), config.getAwType());
        // Drawing happens after the screen closes, so the view is polled until its background
        // image view exists.
        waitFor("the widget drawn", () -> widgets.getViewFor(id).findViewById(R.id.iv_bg) != null);
        return widgets.getViewFor(id);
    }

    @Test
    public void firstClockShowsTimeAndDateAndItsTapGoesToTestScreen() throws Exception {
        View widget = placeAndConfigure(AwType.CLOCK_1);
        // The time must read as HH:mm and the date as yyyy-MM-dd.
        assertTrue(((TextView) widget.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) widget.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertNotNull(((ImageView) widget.findViewById(R.id.iv_bg)).getDrawable());

        widget.findViewById(R.id.fl_aws_content).performClick();
        // The widget is not in an activity, so the started intent is read from the application's
        // shadow.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), tap.getComponent().getClassName());

        // Storing consent makes the guide move straight on to the main page instead of showing the
        // agreement.
        MySpUtils.INSTANCE.setUserIsAgreed();
        Activity guide = Robolectric.buildActivity(GuideActivity.class, tap).setup().get();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        StubBackend.shared();
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main page built from the widget's intent must go on to TestActivity.
        assertEquals(TestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondClockShowsItsBackgroundOnly() throws Exception {
        View widget = placeAndConfigure(AwType.CLOCK_2);
        assertNotNull(((ImageView) widget.findViewById(R.id.iv_bg)).getDrawable());
        // The second clock's layout has no time or date views at all, so both lookups return null.
        assertNull(widget.findViewById(R.id.tv_time));
        assertNull(widget.findViewById(R.id.tv_date));
    }
}
