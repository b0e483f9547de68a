/*
 * Page implements KtHttpRequest from Java by forwarding each member to the interface's
 * DefaultImpls, so each Page runs the interface's default behaviour on its own instance. Two pages
 * each launch a request whose block returns the page's name and whose success callback adds that
 * name to a shared list. One page cancels before the main looper has run, and only the other
 * page's name may reach the list. The loop idles the main looper and sleeps between rounds so
 * background work can post its results.
 */
package cn.elnelix.jfyd.kt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** launchCancel() stops what launchStart() began on the same object; another object is untouched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KtHttpRequestTest {

    /** A page as Kotlin classes get it: every member is the interface's own. */
    static class Page implements KtHttpRequest {
        @Override
        public CoroutineScope getMainScope() {
            // Kotlin keeps the bodies of interface default methods in DefaultImpls as static
            // methods that take the instance first, so Java has to forward each one explicitly.
            return KtHttpRequest.DefaultImpls.getMainScope(this);
        }

        @Override
        public void launchCancel() {
            KtHttpRequest.DefaultImpls.launchCancel(this);
        }

        @Override
        public <T> void launchStart(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
                                    Function1<? super T, Unit> success, Function1<? super Exception, Unit> error,
                                    Function0<Unit> pre, Function0<Unit> complete) {
            KtHttpRequest.DefaultImpls.launchStart(this, block, success, error, pre, complete);
        }

        void start(String name, List<String> results) {
            // The block ignores its scope and continuation and returns the name, so it finishes
            // without suspending; the error, pre and complete callbacks do nothing.
            this.<String>launchStart((scope, cont) -> name, r -> {
                results.add(r);
                return Unit.INSTANCE;
            }, e -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        }
    }

    @Test
    public void launchCancelStopsTheRequestsStartedOnIt() throws Exception {
        // The list is synchronized because the callbacks may add to it from a thread other than
        // the test's.
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        Page page = new Page();
        Page other = new Page();
        page.start("page", results);
        other.start("other", results);
        // Cancelled straight after starting and before the main looper has run, so page's success
        // callback must never fire.
        page.launchCancel();

        // Twenty rounds of idling with 20 ms pauses, about 400 ms in all, give other's coroutine
        // time to finish and post its result.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Comparing the exact list rules out both page's result and a duplicate of other's.
        assertEquals(Collections.singletonList("other"), results);
    }
}
