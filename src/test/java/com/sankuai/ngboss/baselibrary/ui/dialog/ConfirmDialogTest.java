/*
 * Builds a ConfirmDialog in web mode with a URL on a fresh activity. It checks that the web
 * container is shown, that the text message view is hidden, and that the container's first child
 * WebView last loaded that URL.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sankuai.ngboss.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

  @Test
  public void aWebDialogOpensItsUrlInAWebViewInsteadOfShowingItAsText() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ConfirmDialog dialog = ConfirmDialog.builder().setUrl("https://page.test/terms").setWebMode(true).build(activity);
    dialog.show();

    ViewGroup web = dialog.findViewById(R.id.ng_fl_web);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.ng_base_dialog_message).getVisibility());
    // The WebView is expected to be the container's first child.
    assertEquals("https://page.test/terms", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    // Dismissed so the dialog window does not outlive the activity.
    dialog.dismiss();
  }
}
