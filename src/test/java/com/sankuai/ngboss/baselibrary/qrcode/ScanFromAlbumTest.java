/*
 * Encodes a URL into a 240x240 QR code and saves it as a PNG in the app's cache directory. The
 * capture activity is then opened with the album button enabled and that button is tapped. The
 * test answers the GET_CONTENT request that the tap starts with the file's URI, then waits for the
 * activity to finish and reads the text from its result intent. Native graphics mode makes the
 * bitmap pixels and the PNG compression real.
 */
package com.sankuai.ngboss.baselibrary.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scanner's album button asks the system's picker for an image; the picked picture's code
 * ends the scanner with its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFromAlbumTest {

    @Test
    public void aPickedPictureOfACodeReturnsItsText() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://shop.example/t/2048", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Dark modules become opaque black and all other pixels opaque white, giving the
                // decoder full contrast.
                picture.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and the saved file keeps every
            // module.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The show_album extra set to true makes the scanner offer the album button that is tapped
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("show_album", true);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        Screen.tap(scanner.findViewById(R.id.ng_boss_qrcode_choose_from_album));
        // The picker request may be started after the tap returns, so the test polls until it
        // appears and only then consumes it.
        ChooseStoreTest.waitFor(() -> shadowOf(scanner).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Delivers the picked file back as a RESULT_OK result for the same request intent.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Finishing is the signal that the picture has been decoded and the result intent is set.
        ChooseStoreTest.waitFor(scanner::isFinishing);

        assertEquals("https://shop.example/t/2048", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }
}
