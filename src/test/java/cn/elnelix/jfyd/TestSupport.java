package cn.elnelix.jfyd;

import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowEnvironment;

import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.utils.MySpUtils;
import stub.backend.State;
import stub.backend.StubBackend;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: waiting for the app's background work while the main looper runs. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Mounts external storage, as a phone has it: the app keeps its files there (MyPathUtils), and
     * unmounted it would write them into the file system's root, where they outlive the test.
     */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A new temporary account, signed in on mounted storage: the stand-in forgets this device. */
    public static State.Account newAccount() throws Exception {
        mountStorage();
        StubBackend server = StubBackend.shared();
        MySpUtils.INSTANCE.setUser(null);
        server.state.devices.clear();
        return server.state.users.get(bg(HttpService.INSTANCE::loadUserInfo).getUserId());
    }

    /** The questionnaire's answers: a woman of 30, 160 cm, 65 kg aiming at 55, training at places 3 and 5. */
    public static UserProfile answeredProfile() {
        UserProfile profile = new UserProfile();
        profile.setGender(2);
        profile.setAge(30);
        profile.setHeight(160);
        profile.setInitialWeight(130.0);
        profile.setTargetWeight(110.0);
        profile.setExercisePlaceList(new LinkedHashSet<>(Arrays.asList(3, 5)));
        return profile;
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the view as a finger does: scrolls it into sight as a user would, then a touch down and up
     * at its centre, dispatched through its window. A view with no size, outside the window or covered
     * there gets no tap, and the job's test fails.
     */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs a call off the main thread, as the app runs HttpService, and returns its result. */
    public static <T> T bg(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        try {
            return task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        }
    }
}
