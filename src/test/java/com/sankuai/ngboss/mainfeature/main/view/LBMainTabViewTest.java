package com.sankuai.ngboss.mainfeature.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LBMainTabViewTest {

  @Test
  public void bottomBarShowsItsTabsAndSelectsTheTappedOne() {
    LBMainTabView bar = new LBMainTabView(RuntimeEnvironment.getApplication());
    List<Integer> selected = new ArrayList<>();
    bar.setTabSelectListener(selected::add);

    assertEquals("工作台", ((TextView) bar.findViewById(R.id.tab_home)).getText().toString());
    assertEquals(View.VISIBLE, bar.findViewById(R.id.tab_ordering).getVisibility());

    bar.findViewById(R.id.tab_order).performClick();

    assertTrue(bar.findViewById(R.id.tab_order).isSelected());
    assertFalse(bar.findViewById(R.id.tab_home).isSelected());
    assertEquals(List.of(LBMainTabView.TabPosition.TAB_ORDER), selected);
  }
}
