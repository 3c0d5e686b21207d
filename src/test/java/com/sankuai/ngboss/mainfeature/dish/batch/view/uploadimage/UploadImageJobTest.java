package com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;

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
 * Batch image upload from /batchEditDishImage with the chosen dishes: a dish's row offers the
 * picture matching, the album and the camera, and 删除 when it has an image; the album's picture is
 * uploaded and becomes that dish's image on the server; 全部上传 then ends the batch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadImageJobTest {

    @Test
    public void aDishsPictureFromTheAlbumIsUploadedAsItsImage() throws Exception {
        StandInServer.shared();
        // A 400×300 bitmap filled green and saved as a PNG at quality 100 gives the album result a
        // real file to return.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "batch.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DishPages.HostActivity host = DishPages.host();
        // The dish list is URL-encoded so its quotes, braces and Chinese name survive the query
        // string.
        Fragment page = DishPages.open(host, "/batchEditDishImage?dishList="
                + Uri.encode("[{\"spuId\":2002,\"type\":1,\"name\":\"鱼香肉丝\"}]"));

        DishPages.tap(page, "鱼香肉丝");
        // Item 1 is the album, following the dialog order of matching, album and camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // Answering the pending request with RESULT_OK and the file's Uri plays the part of the
        // user picking that picture.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The has("imgUrls") check comes first because getAsJsonArray gives null for a missing
        // key, and size() on it would throw.
        DishPages.await(() -> DishPages.menuDish(2002).has("imgUrls") && DishPages.menuDish(2002).getAsJsonArray("imgUrls").size() == 1);
        String url = DishPages.menuDish(2002).getAsJsonArray("imgUrls").get(0).getAsString();
        // The URL is also the failure message, so a wrong host shows in the report.
        assertTrue(url, url.startsWith(System.getProperty("ngboss.host") + "/images/"));
        DishPages.tap(page, "全部上传");
        // Its page was the host's only one, so the host is done.
        DishPages.await(host::isFinishing);
    }

    @Test
    public void aDishsImageIsClearedFromItsRow() throws Exception {
        StandInServer.shared();
        Fragment page = DishPages.open(DishPages.host(), "/batchEditDishImage?dishList="
                + Uri.encode("[{\"spuId\":2002,\"type\":1,\"name\":\"鱼香肉丝\",\"imgUrl\":\"http://img.example/a.png\"}]"));

        DishPages.tap(page, "鱼香肉丝");
        CharSequence[] options = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // 删除 must be the last option, so its index comes from the array length rather than a fixed
        // number.
        assertEquals("删除", options[options.length - 1].toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(options.length - 1);

        DishPages.await(() -> DishPages.menuDish(2002).has("imgUrls") && DishPages.menuDish(2002).getAsJsonArray("imgUrls").size() == 0);
    }
}
