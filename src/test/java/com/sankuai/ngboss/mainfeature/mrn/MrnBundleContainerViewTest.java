package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MrnBundleContainerViewTest {

  @Test
  public void homeCardTakesTheHeightItsOwnBundleSets() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout card = new FrameLayout(activity);
    MrnBundleContainerView view = new MrnBundleContainerView(activity);
    card.addView(view);
    activity.setContentView(card, new ViewGroup.LayoutParams(480, 100));
    shadowOf(Looper.getMainLooper()).idle();

    JavaOnlyMap params = new JavaOnlyMap();
    params.putInt("height", 120);
    // Sent from another bundle's React context: ignored.
    EventBus.getDefault().post(new MrnContainerEvent("another-context", "HomeMrnContainerSetLayout", params));
    assertEquals(100, card.getLayoutParams().height);

    // No bundle runs here, so the container's own context key is null.
    EventBus.getDefault().post(new MrnContainerEvent(null, "HomeMrnContainerSetLayout", params));
    assertEquals(DensityUtils.dp2px(120), card.getLayoutParams().height);
    assertEquals(480, card.getLayoutParams().width);

    // Destroyed as the home list destroys it: no longer hears layout events.
    view.onDestroy(null);
    params.putInt("height", 48);
    EventBus.getDefault().post(new MrnContainerEvent(null, "HomeMrnContainerSetLayout", params));
    assertEquals(DensityUtils.dp2px(120), card.getLayoutParams().height);
  }
}
