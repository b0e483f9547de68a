/*
 * Calls HttpService from a background thread through TestSupport.bg, against StubBackend, and
 * reads the backend's state directly to confirm each effect. The main test walks a new device
 * through getting a user, uploading a profile, creating a plan and recording a weight, checking
 * the derived numbers at each step. The other test checks that an unknown course id comes back as
 * a ServerTipException that carries the id.
 */
package cn.elnelix.jfyd.http;

import static cn.elnelix.jfyd.TestSupport.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.elnelix.jfyd.TestSupport;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/** HttpService as the app calls it (off the main thread, real RetrofitClient and encoding) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpServiceTest {
    /**
     * Held statically so each test can inspect server.state after its calls.
     */
    private static StubBackend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubBackend.shared();
    }

    @Before
    public void appStart() {
        TestSupport.mountStorage();
        // the first steps of the app's start (SuperApplication.onCreate), on the main thread
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
    }

    @Test
    public void newDeviceGetsUserProfileGivesPlanAndWeightIsListed() throws Exception {
        // For a device seen for the first time, the backend registers the device and hands back a
        // temporary user.
        UserInfo user = bg(HttpService.INSTANCE::loadUserInfo);
        assertTrue(server.state.devices.containsValue(user.getUserId()));
        assertTrue(user.isTempUser());

        // The weights and height that the plan numbers below are derived from come from this
        // answered profile.
        UserProfile profile = TestSupport.answeredProfile();
        // bg takes a call that returns a value, so the void upload is wrapped to return null.
        bg(() -> {
            HttpService.INSTANCE.uploadUserProfile(profile);
            return null;
        });
        PlanInfo plan = bg(HttpService.INSTANCE::createPlanInfo);
        // Weights are in 斤. The BMIs below halve them to kilograms and use a 1.6 m height: 65 /
        // 2.56 ≈ 25.39 and 55 / 2.56 ≈ 21.48, each checked to within 0.01.
        assertEquals(130.0, plan.getInitialWeight(), 0);
        assertEquals(110.0, plan.getTargetWeight(), 0);
        assertEquals(65 / (1.6 * 1.6), plan.getBmi(), 0.01);   // 斤 / 2 = kg
        assertEquals(55 / (1.6 * 1.6), plan.getTargetBmi(), 0.01);
        // Reading the plan back must give the plan just created, matched by id.
        assertEquals(plan.getId(), bg(HttpService.INSTANCE::getPlanInfo).getId());

        // The timestamp is kept so the stored record can be compared with it exactly.
        long date = System.currentTimeMillis();
        assertTrue(bg(() -> HttpService.INSTANCE.recordWeight(127.5f, date)));
        List<WeightChangeRecordInfo> weights = bg(HttpService.INSTANCE::getWeightChangeRecordInfoLst);
        // The newest record is expected to be the last one in the list.
        WeightChangeRecordInfo last = weights.get(weights.size() - 1);
        assertEquals(127.5f, last.getWeight(), 0);
        assertEquals(date, last.getDate());
    }

    @Test
    public void unknownIdComesBackAsServerTip() throws Exception {
        try {
            // The backend does not know this id, so the call has to fail.
            bg(() -> HttpService.INSTANCE.getCourseInfo("no-such-course"));
            fail("no error for an unknown course");
        } catch (ServerTipException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("no-such-course"));
        }
    }
}
