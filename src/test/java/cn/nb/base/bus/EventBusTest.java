/*
 * Robolectric test of EventBus delivery and timing. One listener records each event's what value
 * and the thread that ran it. It is registered before every test and unregistered after, and
 * events reach it through an EventLocation built from it. The tests step the main looper's clock
 * with idle and idleFor and check which deliveries have run after each step.
 */
package cn.nb.base.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {
    /**
     * Both lists gain one entry per delivery, in order, so index 0 of threads belongs to the first
     * what.
     */
    private final List<Integer> whats = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final EventHandListener listener = new EventHandListener() {
        @Override
        public void executeEvent(@NonNull BaseEvent event) {
            whats.add(event.getWhat());
            threads.add(Thread.currentThread());
        }
    };
    /**
     * It is built from the listener object, and the events that carry it are addressed to that
     * listener.
     */
    private final EventLocation to = EventLocation.createByObject(listener);

    @Before
    public void setUp() {
        EventBus.get().register(listener);
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance, and so a new listener, for each test; this keeps the old one
        // from staying registered.
        EventBus.get().unRegister(listener);
    }

    private static void idleFor(long millis) {
        // This advances the main looper's clock by millis and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void sentAndDelayedEventsReachTheListenerOnTheMainThread() {
        EventBus.get().sendEvent(new BaseEvent(to, 1));
        EventBus.get().sendEvent(new BaseEvent(to, 2), 500, TimeUnit.MILLISECONDS);
        // idle() runs only what is due now, so event 1 arrives but the event due at 500 ms does
        // not.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1), whats);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));

        // At 499 ms the delayed event is still one millisecond short. The next idleFor(1) reaches
        // 500 and delivers it.
        idleFor(499);
        assertEquals(Arrays.asList(1), whats);
        idleFor(1);
        assertEquals(Arrays.asList(1, 2), whats);
    }

    @Test
    public void repeatingEventsRepeatUntilCancelled() {
        WorkerEvent rate = EventBus.get().sendEventWithFixedRate(new BaseEvent(to, 3), 100, 200, TimeUnit.MILLISECONDS);
        WorkerEvent delay = EventBus.get().sendEventWithFixedDelay(new BaseEvent(to, 4), 100, 300, TimeUnit.MILLISECONDS);
        idleFor(99);
        assertTrue(whats.isEmpty());
        // Total elapsed time is now 700 ms. Fixed-rate events fall every 200 ms from 100, and
        // fixed-delay ones 300 ms after each run, since the handler takes no clock time.
        idleFor(1 + 600);
        // rate at 100, 300, 500, 700; delay at 100, 400, 700
        assertEquals(4, whats.stream().filter(w -> w == 3).count());
        assertEquals(3, whats.stream().filter(w -> w == 4).count());

        rate.cancel();
        delay.cancel();
        idleFor(2000);
        // The 4 + 3 deliveries stay at 7, so nothing more arrives in the 2000 ms after cancel.
        assertEquals(7, whats.size());
    }

    @Test
    public void unRegisteredListenerGetsNothing() {
        EventBus.get().unRegister(listener);
        // Neither an addressed event nor one built with only a what value may reach the listener
        // once it is unregistered here.
        EventBus.get().sendEvent(new BaseEvent(to, 5));
        EventBus.get().sendEvent(new BaseEvent(6));
        idleFor(1000);
        assertTrue(whats.isEmpty());
    }
}
