package com.sankuai.ng.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NgTitlebarTest {

  @Test
  public void titleBarInflatesItsLayoutAndShowsTheTitle() {
    NgTitlebar bar = new NgTitlebar(RuntimeEnvironment.getApplication());
    bar.setTitle("门店设置");

    TextView title = bar.findViewById(R.id.widget_title_tvleft);
    assertSame(title, bar.getChildAt(1));
    assertEquals("门店设置", title.getText().toString());
    assertSame(bar.findViewById(R.id.widget_title_ivIcon), bar.getChildAt(0));
  }
}
