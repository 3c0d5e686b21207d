/*
 * Replaces a dish's image on its preview page and checks what the page hands back. The test writes
 * a 400 by 300 blue PNG to the app's cache and opens /dishIconPreview with an encoded image URL.
 * It then taps the replace control and takes the dialog's first choice. The activity the page
 * starts for a result is answered with the file's Uri. Once the host has a result intent, its
 * "result" extra must mention "/images/" and "1:1".
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Replacing a dish's image from its preview (/dishIconPreview, as the React Native pages open
 * it): the album's picture is uploaded and the page hands back the server's crops of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DishIconPreviewJobTest {

    @Test
    public void aReplacedImageComesBackWithItsCrops() throws Exception {
        StandInServer.shared();
        // At 400 by 300 the picture is not square, so a "1:1" in the result cannot simply echo the
        // picture's own shape.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The file sits in the app's own cache directory, so Uri.fromFile gives a file Uri the
        // page can open; PNG ignores the quality of 100.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DishPages.HostActivity host = DishPages.host();
        // The image URL is encoded with Uri.encode so that its slashes, colon and query cannot
        // split the route's own query string; the "ngboss.host" system property supplies the
        // server base.
        Fragment page = DishPages.open(host, "/dishIconPreview?fromMRN=1&name=" + Uri.encode("宫保鸡丁") + "&editPermission=true&responseType=1&imageUrl="
                + Uri.encode(System.getProperty("ngboss.host") + "/images/library/0.jpg"));

        DishPages.tap(page.getView().findViewById(R.id.ll_replace));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The page starts its activity only after it handles the dialog tap, hence the wait; peek
        // leaves the start queued so the next line can take it.
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // RESULT_OK with the file Uri as data is what the page's result handler receives in place
        // of an album.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The result intent appears only after the page finishes its asynchronous work, so it is
        // polled rather than read at once.
        DishPages.await(() -> shadowOf(host).getResultIntent() != null);
        String result = shadowOf(host).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("/images/") && result.contains("1:1"));
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
    }
}
