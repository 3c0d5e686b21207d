/*
 * Checks SpHelper's named preference files. Values written through a named instance land in the
 * SharedPreferences file of that name and are not visible through another name. A blank or null
 * name maps to the default instance. Reads of absent keys return -1 for int and long, false for
 * boolean and an empty string for strings. ApplicationHolder is given the application before each
 * test, because SpHelper is reached without a context.
 */
package com.sankuai.ngboss.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

  @Before
  public void setUp() {
    ApplicationHolder.setApplication(RuntimeEnvironment.getApplication());
  }

  @Test
  public void storedValuesLandInTheNamedPreferenceFile() {
    // The read below goes to SharedPreferences directly, which shows that the value is stored in
    // the file named login_info.
    SpHelper.getInstance("login_info").putString("merchantNo", "M1001", true);
    SpHelper.getInstance("login_info").putInt("poiId", 7, true);
    SpHelper.getInstance("login_info").putBoolean("agreed", true, true);

    assertEquals("M1001", RuntimeEnvironment.getApplication()
        .getSharedPreferences("login_info", Context.MODE_PRIVATE).getString("merchantNo", null));
    assertEquals(7, SpHelper.getInstance("login_info").getInt("poiId"));
    assertTrue(SpHelper.getInstance("login_info").getBoolean("agreed"));
    // Another file does not see them.
    assertEquals("", SpHelper.getInstance("other").getString("merchantNo"));
  }

  @Test
  public void blankNamesShareTheDefaultFileAndMissingValuesReadAsDefaults() {
    // A whitespace-only name returns the very same instance as the default.
    assertSame(SpHelper.getInstance(), SpHelper.getInstance("  "));
    SpHelper.getInstance(null).putLong("t", 5L, true);
    assertEquals(5L, SpHelper.getInstance().getLong("t"));

    assertEquals(-1, SpHelper.getInstance().getInt("absent"));
    assertEquals(-1L, SpHelper.getInstance().getLong("absent"));
    assertFalse(SpHelper.getInstance().getBoolean("absent"));

    // After remove, the long reads as its default, -1, again.
    SpHelper.getInstance().remove("t", true);
    assertEquals(-1L, SpHelper.getInstance().getLong("t"));
  }
}
