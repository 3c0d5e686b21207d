/*
 * Decodes camera frames with ZXing and reports each outcome through messages on the main looper.
 * decode runs one frame through a hybrid binarizer and posts either a success or a failure.
 * handleMessage stops at the first success and hands the result to the activity. The running flag
 * blocks further frames and messages after a success or after quitSynchronously.
 */
package com.sankuai.ngboss.baselibrary.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Decodes preview frames for the scanner: a frame that holds a code ends the scan with its text,
 * any other frame waits for the next one.
 */
public class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by the first handled success or by quitSynchronously; once it is false, decode and
     * handleMessage do nothing.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // With a null or empty format list the hint is left out, so the reader uses its default
        // set of formats.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // Draws the viewfinder once when scanning starts; a restart-preview message draws it
        // again.
        activity.drawViewfinder();
    }

    /**
     * Reads one preview frame (luminance plane first, as the camera gives it).
     */
    public void decode(byte[] data, int width, int height) {
        if (!running) {
            return;
        }
        // Uses the whole frame with no crop and no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState keeps the hints set in the constructor, whereas the reader's plain
            // decode would reset them.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            obtainMessage(R.id.ng_boss_qrcode_decode_succeeded, result).sendToTarget();
        } catch (ReaderException e) {
            // handleMessage has no branch for this message, so a frame without a code is ignored
            // and scanning continues with the next frame.
            obtainMessage(R.id.ng_boss_qrcode_decode_failed).sendToTarget();
        } finally {
            // Clears the reader's per-decode state whether or not a code was found.
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.ng_boss_qrcode_decode_succeeded) {
            // Cleared before the activity is called, so a second success already in the queue is
            // dropped.
            running = false;
            activity.onScanSuccess((Result) message.obj, null);
        } else if (message.what == R.id.ng_boss_qrcode_restart_preview) {
            activity.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        running = false;
        // Passing null removes every pending message, including a queued success, so nothing
        // reaches the activity after quitting.
        removeCallbacksAndMessages(null);
    }
}
