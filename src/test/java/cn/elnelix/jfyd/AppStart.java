package cn.elnelix.jfyd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.elnelix.jfyd.core.SuperApplication;
import stub.backend.StubBackend;

/**
 * The start: runs the app in its host, Robolectric, against the backend stand-in on this machine.
 * The application and the launcher activity are the ones the manifest declares; it prints the
 * visible texts of every window the app shows. As a test it checks what a new user meets.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Starts the manifest's launcher activity and lets the main looper run. */
    public static Activity launch() throws Exception {
        StubBackend.shared();
        TestSupport.mountStorage();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(
                found.get(0).activityInfo.packageName, cls.getName())).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The visible texts of all the app's windows, top window last. */
    public static List<String> screenTexts() throws Exception {
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        Field views = wmg.getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(global))) collect((View) root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void newUserMeetsPrivacyAgreement() throws Exception {
        Activity activity = launch();
        assertTrue(activity.getApplication() instanceof SuperApplication);
        List<String> texts = screenTexts();
        for (String t : texts) System.out.println(t);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("隐私")));
    }
}
