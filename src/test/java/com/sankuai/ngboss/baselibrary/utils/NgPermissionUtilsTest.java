/*
 * Calls checkAndRequestPermission for the camera twice on the same activity, granting the camera
 * permission between the two calls. The callback must report false for the first call and true for
 * the second.
 */
package com.sankuai.ngboss.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NgPermissionUtilsTest {

  @Test
  public void theActionRunsOnlyOnceThePermissionIsGranted() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Boolean> results = new ArrayList<>();

    // The permission is not yet granted, so this callback reports false.
    NgPermissionUtils.Companion.checkAndRequestPermission(activity, "Camera", "test", false,
        (granted, permissionId, retCode) -> results.add(granted));
    shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
    // The permission is now granted, so this callback reports true.
    NgPermissionUtils.Companion.checkAndRequestPermission(activity, "Camera", "test", false,
        (granted, permissionId, retCode) -> results.add(granted));

    // Exactly two callbacks are expected, in call order.
    assertEquals(List.of(false, true), results);
  }
}
