/*
 * Checks that a SmartRefreshLayout starts one refresh when its content is dragged down far enough.
 * It must refuse another refresh while that one runs, and accept a new one once the finished
 * refresh's delay has passed. Touches are built in dp, so the pull distance is the same at any
 * screen density.
 */
package com.sankuai.ngboss.ui.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

  @Test
  public void pullingTheContentDownRefreshesOnceUntilTheRefreshIsFinished() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SmartRefreshLayout layout = new SmartRefreshLayout(activity);
    layout.addView(new View(activity));
    activity.setContentView(layout);
    AtomicInteger refreshes = new AtomicInteger();
    // The counter is the test's only record of how many refreshes the layout began.
    layout.setOnRefreshListener(refreshLayout -> refreshes.incrementAndGet());

    // A pull of 190 dp, past the 60 dp header at the layout's drag rate of one half.
    touch(layout, MotionEvent.ACTION_DOWN, 10);
    touch(layout, MotionEvent.ACTION_MOVE, 40);
    touch(layout, MotionEvent.ACTION_MOVE, 200);
    touch(layout, MotionEvent.ACTION_UP, 200);
    assertEquals(1, refreshes.get());
    // While that refresh runs, no other one starts.
    assertFalse(layout.autoRefresh());

    // The refresh finishes after a 300 ms delay; idling 400 ms runs past it, so the layout is idle
    // again, and autoRefresh then starts a second refresh and fires the listener again.
    layout.finishRefresh(300, true, false);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    assertTrue(layout.autoRefresh());
    assertEquals(2, refreshes.get());
  }

  /** A touch at y dp from the layout's top. */
  private static void touch(View view, int action, float y) {
    long now = SystemClock.uptimeMillis();
    float density = view.getResources().getDisplayMetrics().density;
    // Every touch sits at x 50 dp, with down time and event time both now and meta state 0.
    MotionEvent event = MotionEvent.obtain(now, now, action, 50 * density, y * density, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }
}
