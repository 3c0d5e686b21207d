/*
 * Builds a camera-like luminance frame from a QR code, grants the camera permission, starts the
 * capture activity and creates its preview surface. The frame is then handed straight to the
 * activity's decode handler and the main looper is run. The activity must finish with RESULT_OK
 * and the encoded text in the result extra.
 */
package com.sankuai.ngboss.baselibrary.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.qrcode.decoding.CaptureActivityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scanning: a camera frame that holds a QR code ends the scanner with the code's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** The code as the camera's luminance plane shows it: black modules dark, the rest light. */
    private static byte[] frameOf(String text, int side) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Uses one byte per pixel in row-major order, side*side bytes in all; for a side of 240
        // that is 57600 bytes.
        byte[] frame = new byte[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // 0 marks a dark module and 255 a light one; the cast stores 255 as byte -1, which
                // is 255 when read unsigned.
                frame[y * side + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aFrameWithACodeReturnsItsText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.ng_boss_qrcode_preview_view);
        // The surface callback is invoked directly, and the decode handler is taken only after the
        // scanner's surface set-up has run.
        scanner.surfaceCreated(preview.getHolder());

        ((CaptureActivityHandler) scanner.getDecodeHandler()).decode(frameOf("https://shop.example/t/1024", 240), 240, 240);
        // Idling the main looper delivers the decoded result to the activity, which then finishes.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://shop.example/t/1024", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }
}
