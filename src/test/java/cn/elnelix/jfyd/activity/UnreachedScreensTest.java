package cn.elnelix.jfyd.activity;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.*;

import android.app.Application;

import cn.elnelix.jfyd.AppStart;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StubBackend.shared();
        Application app = RuntimeEnvironment.getApplication();
        bg(HttpService.INSTANCE::loadUserInfo);
        UserProfile profile = new UserProfile();
        profile.setGender(2);
        profile.setAge(30);
        profile.setHeight(160);
        profile.setInitialWeight(130.0);
        profile.setTargetWeight(110.0);
        profile.setExercisePlaceList(new LinkedHashSet<>(Arrays.asList(3, 5)));
        bg(() -> { HttpService.INSTANCE.uploadUserProfile(profile); return null; });
        bg(HttpService.INSTANCE::createPlanInfo);
        PlanInfo plan = bg(HttpService.INSTANCE::getPlanInfo);
        System.out.println("PLAN " + plan);
        PlanDisplayActivity pd = Robolectric.buildActivity(PlanDisplayActivity.class, PlanDisplayActivity.Companion.createIntent(app, 2)).setup().get();
        waitFor("x", () -> { try { Thread.sleep(2000);} catch (Exception e){} return true; });
        System.out.println("PD TEXTS " + AppStart.screenTexts());
        pd.finish();
        QaActivity qa = Robolectric.buildActivity(QaActivity.class, QaActivity.Companion.createIntent(app, 2)).setup().get();
        waitFor("x", () -> { try { Thread.sleep(1000);} catch (Exception e){} return true; });
        System.out.println("QA TEXTS " + AppStart.screenTexts());
        qa.finish();
        EmptyActivity e = Robolectric.buildActivity(EmptyActivity.class, EmptyActivity.Companion.createIntent(app)).setup().get();
        MineActivity m = Robolectric.buildActivity(MineActivity.class, MineActivity.Companion.createIntent(app)).setup().get();
        waitFor("x", () -> { try { Thread.sleep(500);} catch (Exception ex){} return true; });
        System.out.println("EM TEXTS " + AppStart.screenTexts());
    }
}
