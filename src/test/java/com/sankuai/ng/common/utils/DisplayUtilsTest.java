/*
 * Switches Robolectric's qualifiers between portrait and landscape and checks that DisplayUtils
 * swaps which side, height or width, is the longer.
 */
package com.sankuai.ng.common.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

  @Test
  public void screenSizeFollowsTheOrientation() {
    RuntimeEnvironment.setQualifiers("port");
    Context context = RuntimeEnvironment.getApplication();
    assertTrue(DisplayUtils.getScreenHeight(context) > DisplayUtils.getScreenWidth(context));

    RuntimeEnvironment.setQualifiers("land");
    // The application is fetched again after the change, so the context carries the landscape
    // configuration.
    context = RuntimeEnvironment.getApplication();
    assertTrue(DisplayUtils.getScreenWidth(context) > DisplayUtils.getScreenHeight(context));
  }
}
