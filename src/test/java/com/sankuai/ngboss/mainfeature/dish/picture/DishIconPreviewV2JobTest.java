/*
 * Opens the image preview the way a React Native caller does, with edit permission and the dish's
 * name and image link in the query. It deletes the image through the confirm dialog and reads what
 * the page hands back to its host activity.
 */
package com.sankuai.ngboss.mainfeature.dish.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dish's image in the image preview, version 2 (/dishIconPreviewV2, as the React Native pages
 * open it): 删除, confirmed, tells the caller that the image is deleted (type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class DishIconPreviewV2JobTest {

    @Test
    public void aDeletedImageIsReportedToTheCaller() throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        // Both query values are URI-encoded; the image link points at a path on the host named by
        // the ngboss.host system property.
        Fragment page = DishPages.open(host, "/dishIconPreviewV2?fromMRN=1&editPermission=true&name=" + Uri.encode("宫保鸡丁")
                + "&imageUrl=" + Uri.encode(System.getProperty("ngboss.host") + "/images/library/0.jpg"));
        DishPages.await(() -> DishPages.shows(page, "删除"));
        DishPages.tap(page, "删除");
        DishPages.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's confirm button is also labelled 删除, so it is looked up inside the dialog's
        // window rather than on the page.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");

        DishPages.await(() -> shadowOf(host).getResultIntent() != null);
        // The result extra is a JSON string, and its type field must be 4.
        JsonObject result = new JsonParser().parse(shadowOf(host).getResultIntent().getStringExtra("result")).getAsJsonObject();
        assertEquals(4, result.get("type").getAsInt());
    }
}
