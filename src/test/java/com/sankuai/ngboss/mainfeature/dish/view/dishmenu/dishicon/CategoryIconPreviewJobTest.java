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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A category's pictures from their previews, as the React Native pages open them: a replaced icon
 * (/categoryIconPreview) or banner (/categoryBannerPreview) is cropped to its ratio and uploaded,
 * and the page hands back the uploads; a GIF icon (/categoryIconGifPreview) is handed back as it
 * is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryIconPreviewJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void aReplacedIconComesBackCroppedWithItsOriginal() throws Exception {
        String result = replaced("/categoryIconPreview?fromMRN=1&name=" + Uri.encode("热菜") + "&editPermission=true&fixedRatio=1:1&imageUrl=" + image());
        assertTrue(result, result.contains("\"type\":2") && result.contains("/clip_") && result.contains("1:1"));
    }

    @Test
    public void aReplacedBannerComesBackCroppedWithItsOriginal() throws Exception {
        String result = replaced("/categoryBannerPreview?fromMRN=1&name=" + Uri.encode("热菜") + "&editPermission=true&fixedRatio=55:14&imageUrl=" + image());
        assertTrue(result, result.contains("\"type\":2") && result.contains("\"contentType\":220") && result.contains("/images/"));
    }

    @Test
    public void aGifIconIsHandedBackAsItIs() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/categoryIconGifPreview?imageUrl=" + image());
        DishPages.tap(page.getView().findViewById(R.id.tv_operation));
        String result = shadowOf(host).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("\"type\":2") && result.contains("/images/library/0.jpg"));
    }

    private static String image() {
        return Uri.encode(System.getProperty("ngboss.host") + "/images/library/0.jpg");
    }

    /** Replaces the page's picture with one from the album and returns what the page hands back. */
    private static String replaced(String route) throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "category.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, route);
        DishPages.tap(page.getView().findViewById(R.id.tv_replace));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        DishPages.await(() -> shadowOf(host).getResultIntent() != null);
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
        return shadowOf(host).getResultIntent().getStringExtra("result");
    }
}
