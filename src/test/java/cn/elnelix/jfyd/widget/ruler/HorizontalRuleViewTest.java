/*
 * Robolectric test of HorizontalRuleView's value selection. Each run builds a laid-out view and
 * wires both listeners into lists. It then drives the view with setValue, setCurrentValue and
 * synthetic drags, and checks only the newest value each list received.
 */
package cn.elnelix.jfyd.widget.ruler;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HorizontalRuleViewTest {
  private final List<Float> changed = new ArrayList<>();
  private final List<Float> settled = new ArrayList<>();

  private HorizontalRuleView ruler() {
    HorizontalRuleView view = new HorizontalRuleView(RuntimeEnvironment.getApplication());
    // A fixed 600 by 100 px frame puts the drag start at x 300, in the view's middle, and the
    // drag's y of 50 likewise.
    view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 600, 100);
    // The lambdas return Unit.INSTANCE because the listener type expects a Unit result.
    view.setOnValueChangedListener(v -> { changed.add(v); return kotlin.Unit.INSTANCE; });
    view.setOnValueLastChangedListener(v -> { settled.add(v); return kotlin.Unit.INSTANCE; });
    return view;
  }

  /** Drags the finger from x=300 by dx pixels, then lifts it. */
  private static void drag(View view, float dx) {
    long t = SystemClock.uptimeMillis();
    // Down, move and up come 10 ms apart, and the up lands where the move ended, so the finger
    // travels dx in total.
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    float[] xs = {300f, 300f + dx, 300f + dx};
    for (int i = 0; i < 3; i++) {
      MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 50f, 0);
      view.onTouchEvent(e);
      // Recycling returns the event to MotionEvent's pool once the view has handled it.
      e.recycle();
    }
  }

  /**
   * This throws IndexOutOfBoundsException on an empty list, so a listener that never fired makes
   * the test error out.
   */
  private float last(List<Float> values) {
    return values.get(values.size() - 1);
  }

  @Test
  public void dragAndSetCurrentValueSelectTheNearestStepWithinRange() {
    HorizontalRuleView view = ruler();
    // At density 1 a tick is 10 px, so the -10.4 tick drag below moves the finger 104 px left.
    float px = 10 * view.getResources().getDisplayMetrics().density; // one tick
    // The asserts read these as min 60, max 280, start 100 and step 0.1.
    view.setValue(60f, 280f, 100f, 0.1f, 10);
    assertEquals(100f, last(changed), 1e-4);

    // 10.4 ticks to the left: ten steps up, settled on 101.0
    drag(view, -10.4f * px);
    // The -10.4 ticks round to 10 steps, and adding 10 × 0.1 to 100 gives 101.
    assertEquals(101f, last(changed), 1e-4);
    assertEquals(101f, last(settled), 1e-4);

    // a drag far to the right stops at min, far to the left at max
    drag(view, 5000 * px);
    assertEquals(60f, last(settled), 1e-4);
    drag(view, -5000 * px);
    assertEquals(280f, last(settled), 1e-4);

    // 70.04 lies 100.4 steps above 60 and rounds to 100 steps, giving 70. The next call's 10 lies
    // below min and clamps to 60.
    view.setCurrentValue(70.04f);
    assertEquals(70f, last(changed), 1e-4);
    view.setCurrentValue(10f);
    assertEquals(60f, last(changed), 1e-4);

    // steps of 1 from 15: 27.6 rounds to 28
    view.setValue(15f, 50f, 27.6f, 1f, 5);
    // (27.6 − 15) / 1 is 12.6 steps, which rounds to 13, so 15 + 13 gives 28.
    assertEquals(28f, last(changed), 1e-4);
  }
}
