/*
 * Builds the bottom tab bar on its own in a bare Activity, checks its default home label and that
 * the ordering tab is visible, then taps the order tab and checks that the tab is selected, that
 * home is deselected, and that the listener got that tab's position exactly once.
 */
package com.sankuai.ngboss.mainfeature.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class LBMainTabViewTest {

  @Test
  public void bottomBarShowsItsTabsAndSelectsTheTappedOne() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LBMainTabView bar = new LBMainTabView(activity);
    activity.setContentView(bar);
    List<Integer> selected = new ArrayList<>();
    // The listener appends each reported position, so the final list also counts how often it
    // fired: one tap must give exactly one entry.
    bar.setTabSelectListener(selected::add);

    assertEquals("工作台", ((TextView) bar.findViewById(R.id.tab_home)).getText().toString());
    assertEquals(View.VISIBLE, bar.findViewById(R.id.tab_ordering).getVisibility());

    Screen.tap(bar.findViewById(R.id.tab_order));

    assertTrue(bar.findViewById(R.id.tab_order).isSelected());
    assertFalse(bar.findViewById(R.id.tab_home).isSelected());
    assertEquals(List.of(LBMainTabView.TabPosition.TAB_ORDER), selected);
  }
}
