/*
 * Checks where a HomeCardGuideView places a custom guide beneath a target view, and that the view
 * makes the guide visible. The guide is built from arrow, text and button children carrying the
 * ids the view looks up, and it starts invisible. Once the target is set, two draw passes first
 * position the guide and then show it. The expected top margin is the target's top on screen plus
 * its 50 px height plus 8 dp.
 */
package com.sankuai.ngboss.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.widgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCardGuideViewTest {

  @Test
  public void theGuideIsPlacedBelowItsTargetAndThenShown() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout screen = new FrameLayout(activity);
    View target = new View(activity);
    screen.addView(target, new FrameLayout.LayoutParams(200, 50));
    HomeCardGuideView guideView = new HomeCardGuideView(activity);
    screen.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    RelativeLayout guide = new RelativeLayout(activity);
    addChild(guide, new View(activity), R.id.ng_card_guide_arrow, 20);
    addChild(guide, new TextView(activity), R.id.ng_card_guide_text, 120);
    addChild(guide, new Button(activity), R.id.ng_card_guide_btn, 100);
    // Starting invisible lets the final assertion tell that the guide view itself turned the guide
    // visible.
    guide.setVisibility(View.INVISIBLE);
    guideView.addView(guide, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    guideView.setCustomGuideView(guide);
    activity.setContentView(screen);
    // Idling lets the screen lay out, giving the target a location and the canvas below a nonzero
    // size to be created with.
    shadowOf(Looper.getMainLooper()).idle();

    guideView.setTargetView(target);
    // The first draw places the guide, the next one shows it there.
    Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    for (int pass = 0; pass < 2; pass++) {
      screen.draw(canvas);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(View.VISIBLE, guide.getVisibility());
    int[] targetAt = new int[2];
    target.getLocationOnScreen(targetAt);
    float density = activity.getResources().getDisplayMetrics().density;
    // For example, a target at screen y 100 on a density of 2.0 gives 100 + 50 + Math.round(16) =
    // 166.
    assertEquals(targetAt[1] + 50 + Math.round(8 * density), ((RelativeLayout.LayoutParams) guide.getLayoutParams()).topMargin);
  }

  /**
   * Gives the child the id the guide view looks for and a fixed size of the given width by 30 px.
   */
  private static void addChild(RelativeLayout guide, View child, int id, int width) {
    child.setId(id);
    guide.addView(child, new RelativeLayout.LayoutParams(width, 30));
  }
}
