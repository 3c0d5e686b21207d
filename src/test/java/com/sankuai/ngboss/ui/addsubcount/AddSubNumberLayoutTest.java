/*
 * Checks that an AddSubNumberLayout's inflated child carries a data binding that mirrors the
 * layout. A set value shows in the step text, tapping the add button raises the value by one and
 * shows it, and turning handling off disables the subtract button.
 */
package com.sankuai.ngboss.ui.addsubcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.widgets.databinding.AddSubNumberBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSubNumberLayoutTest {

  @Test
  public void theInflatedBindingShowsTheValueAndFollowsItsChanges() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AddSubNumberLayout layout = new AddSubNumberLayout(activity);
    activity.setContentView(layout);
    // The binding is looked up on the layout's first child, the view the layout inflates.
    AddSubNumberBinding binding = DataBindingUtil.getBinding(layout.getChildAt(0));

    layout.setValue(3);
    // Binding updates reach the views through the main looper, so each change is followed by
    // idling it before any view is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("3", binding.stepText.getText().toString());

    Screen.tap(binding.stepAddButton);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, layout.getValue());
    assertEquals("4", binding.stepText.getText().toString());

    layout.setCanHandle(false);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(binding.stepSubButton.isEnabled());
  }
}
