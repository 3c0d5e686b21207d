/*
 * Runs the menu photo import end to end. menuPhoto builds a PNG that carries the menu text in a
 * text chunk. The test writes it to the app's cache and returns it as the album's result. The page
 * then uploads it, lists the dishes read from it and saves them, and the saved dishes are read
 * back from the server's 拍照录入 category. Native graphics mode lets Bitmap really encode the PNG.
 */
package com.sankuai.ngboss.mainfeature.dish.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.server.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Importing the dishes of a menu photo from /menuRecognitionRecord: the album's photo is uploaded
 * and read, its dishes are listed, and saving them puts them in the dish library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DishPhotoJobTest {

    @Test
    public void theDishesOfAMenuPhotoAreSavedToTheLibrary() throws Exception {
        StandInServer.shared();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "menu.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(menuPhoto("水煮鱼片 68\n清炒时蔬 18.5"));
        }
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/menuRecognitionRecord");
        DishPages.tap(page, "开始识别");
        DishPages.tap(page, "从相册选择");
        // Choosing from the album starts an activity for result; the test waits for that request,
        // then answers it with the photo file's URI as the picked image.
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // 重新选择 appears once the photo is loaded, and 开始识别 then sends it to be read.
        DishPages.await(() -> DishPages.shows(page, "重新选择"));
        DishPages.tap(page, "开始识别");

        DishPages.await(() -> DishPages.shows(page, "保存菜品") && DishPages.shows(page, "水煮鱼片"));
        DishPages.tap(page, "保存菜品");
        // Saving swaps the page's container to the dish list, which marks the save as done.
        DishPages.await(() -> page.getChildFragmentManager().findFragmentById(R.id.tpr_container) instanceof DishListFragment);
        // Index 1 is the second menu line, and its written price 18.5 is stored as 1850, a hundred
        // times the value.
        JsonObject saved = DishPages.menuCategory("拍照录入").getAsJsonArray("spus").get(1).getAsJsonObject();
        assertEquals("清炒时蔬", saved.get("name").getAsString());
        assertEquals(1850, saved.get("price").getAsLong());
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
    }

    /** A photo that carries the menu's text, as the stand-in's recognizer reads it. */
    private static byte[] menuPhoto(String menu) {
        // A blank white 300x400 image is enough, because only the inserted text chunk carries the
        // menu.
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();
        // The iTXt data holds the keyword Description and its null terminator. A zero compression
        // flag and a zero method follow, then empty language and translated-keyword fields, each
        // ended by a null, and finally the UTF-8 text.
        byte[] data = ("Description\0\0\0\0\0" + menu).getBytes(StandardCharsets.UTF_8);
        // A chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC, which is 12 bytes
        // plus the data; the CRC is filled in below.
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length).putInt(data.length).put("iTXt".getBytes(StandardCharsets.US_ASCII)).put(data);
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data only, so it starts at offset 4, past the length
        // field.
        crc.update(chunk.array(), 4, 4 + data.length);
        // The chunk is spliced in at byte 33, which is the 8-byte signature plus the 25-byte IHDR
        // chunk (13 data bytes with length, type and CRC).
        chunk.putInt((int) crc.getValue());
        // After the signature and the header chunk.
        return ByteBuffer.allocate(image.length + chunk.capacity()).put(image, 0, 33).put(chunk.array()).put(image, 33, image.length - 33).array();
    }
}
