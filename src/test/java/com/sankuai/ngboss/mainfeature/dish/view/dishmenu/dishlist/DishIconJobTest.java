/*
 * Two tests change dish 2001's image from the dish library, once with an album picture and once
 * with a camera photo. Each finds the "宫保鸡丁" row by climbing from its text view to the view whose
 * data binding is a DishMenuItemBaseBinding. It then taps that row's dishImage and picks a dialog
 * item: 0 for the album, 1 for the camera. The activity that was started for a result is answered
 * by hand. Success is read from the server through DishPages.menuDish, not from the page: the
 * dish's first multimedia fileUrl must lie under the host's "/images/" path.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.ngboss.databinding.DishMenuItemBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Changing one dish's image from the library: its icon, then the album; the picked picture is
 * cropped, uploaded, and its server crops become the dish's pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DishIconJobTest {

    @Test
    public void aPictureFromTheAlbumBecomesTheDishsImage() throws Exception {
        StandInServer.shared();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Red here and blue in the camera test, so the two pictures differ.
        picture.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        // The list loads asynchronously, so the text lookup below would fail if it ran before the
        // dish shows.
        DishPages.await(() -> DishPages.shows(library, "宫保鸡丁"));

        View name = DishPages.text(library.getView(), "宫保鸡丁");
        // DataBindingUtil.getBinding returns null for views that are not a binding's root, so the
        // loop climbs until it reaches the row's root, whose binding exposes dishImage.
        while (!(DataBindingUtil.getBinding(name) instanceof DishMenuItemBaseBinding)) {
            name = (View) name.getParent();
        }
        DishPages.tap(((DishMenuItemBaseBinding) DataBindingUtil.getBinding(name)).dishImage);
        // Item 0 is the album choice, which the action check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // ACTION_GET_CONTENT confirms that item 0 led to the album rather than to the camera.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The wait ends only once the server's record of dish 2001 holds multimedias, which shows
        // that the upload and the dish update have both reached it.
        DishPages.await(() -> DishPages.menuDish(2001).has("multimedias"));
        String original = DishPages.menuDish(2001).getAsJsonArray("multimedias").get(0).getAsJsonObject().get("fileUrl").getAsString();
        assertTrue(original, original.startsWith(System.getProperty("ngboss.host") + "/images/"));
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
    }

    @Test
    public void aPhotoTakenWithTheCameraBecomesTheDishsImage() throws Exception {
        StandInServer.shared();
        // The shared server may already hold an image for dish 2001, so the wait below looks for a
        // change from this value rather than for any image at all.
        String before = imageOf(2001);
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "宫保鸡丁"));

        View name = DishPages.text(library.getView(), "宫保鸡丁");
        while (!(DataBindingUtil.getBinding(name) instanceof DishMenuItemBaseBinding)) {
            name = (View) name.getParent();
        }
        DishPages.tap(((DishMenuItemBaseBinding) DataBindingUtil.getBinding(name)).dishImage);
        // Item 1 is the camera choice, which the ACTION_IMAGE_CAPTURE check confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes its photo where the picker asked.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // EXTRA_OUTPUT is the Uri the page put in the capture intent; the content resolver writes
        // the JPEG there, as a camera app would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, as a camera writing to EXTRA_OUTPUT may return, so the page
        // must read the photo from its own output Uri.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Waiting for a change from "before" keeps an earlier image from passing the check below.
        DishPages.await(() -> !imageOf(2001).equals(before));
        assertTrue(imageOf(2001), imageOf(2001).startsWith(System.getProperty("ngboss.host") + "/images/"));
        host.finish();
    }

    /**
     * Returns "" when the dish has no multimedias, so the first uploaded URL always differs from
     * the starting value.
     */
    private static String imageOf(long dishId) {
        return DishPages.menuDish(dishId).has("multimedias")
                ? DishPages.menuDish(dishId).getAsJsonArray("multimedias").get(0).getAsJsonObject().get("fileUrl").getAsString() : "";
    }
}
