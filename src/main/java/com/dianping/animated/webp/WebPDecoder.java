/*
 * Decodes animated WebP data into ARGB_8888 bitmaps by drawing each frame onto one persistent
 * canvas bitmap, following each frame's blend and disposal modes. loadData parses the bytes and
 * sets the frame index to -1, so advance must be called before decodeNextFrame. decodeNextFrame
 * clears the whole canvas or part of it, draws the frame through a scratch frameBitmap, then
 * copies the canvas pixels into an output bitmap. release frees the image and bitmaps and sets
 * status 4; decoding then returns null until loadData succeeds again.
 */
package com.dianping.animated.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.dianping.animated.base.AnimatedImageDecoder;
import com.dianping.animated.base.BitmapPool;
import com.dianping.animated.base.FrameInfo;

public class WebPDecoder implements AnimatedImageDecoder {
    private static final String TAG = "a";

    /**
     * -1 means no frame selected yet; the first advance moves it to 0.
     */
    protected int frameIndex = -1;
    protected int width = 0;
    protected int height = 0;
    protected Bitmap outputBitmap;
    protected Bitmap canvasBitmap;
    protected Bitmap frameBitmap;
    protected int[] pixels;
    protected Canvas canvas;
    protected WebPImage webpImage;
    /**
     * Set to 0 by a successful load or decode, 1 when there is no frame to decode, 2 when loading
     * throws and 4 after release.
     */
    protected int status;

    /**
     * Paints transparent with SRC mode, so drawRect replaces pixels with transparency; a normal
     * blend of transparent would leave them unchanged.
     */
    protected final Paint paint = new Paint();
    protected BitmapPool bitmapPool;

    public WebPDecoder() {
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public WebPDecoder(BitmapPool bitmapPool) {
        this();
        this.bitmapPool = bitmapPool;
    }

    public void advance() {
        // Wraps around; with 3 frames the index goes -1, 0, 1, 2, 0.
        frameIndex = (frameIndex + 1) % getFrameCount();
    }

    public int getFrameDuration(int index) {
        if(webpImage == null || index < 0) {
            return 0;
        }
        // Takes the index modulo the frame count, so index 5 with 3 frames returns frame 2's
        // duration.
        return webpImage.getFrameDurations()[index%webpImage.getFrameCount()];
    }

    public int getCurrentFrameDuration() {
        if(getFrameCount() > 0 && frameIndex >= 0) {
            return getFrameDuration(frameIndex);
        }
        return 0;
    }

    public int getFrameCount() {
        return webpImage != null ? webpImage.getFrameCount() : 0;
    }

    public int getCurrentFrameIndex() {
        return frameIndex;
    }

    public void resetFrameIndex() {
        frameIndex = -1;
    }

    public int getLoopCount() {
        return webpImage != null ? webpImage.getLoopCount() : 0;
    }

    public synchronized Bitmap decodeNextFrame() {
        // Only records the failure; the status check below then returns null. Status stays 1 on
        // later calls until loadData resets it.
        if(webpImage.getFrameCount() <= 0 || frameIndex < 0) {
            Log.d(TAG, "Unable to decode frame, frameCount=" + webpImage.getFrameCount() + ", framePointer=" + frameIndex);
            status = 1;
        }

        if(status == 1 || status == 2 || status == 4) {
            Log.d(TAG, "Unable to decode frame, status=" + status);
            return null;
        }

        status = 0;

        try {
            // The canvas bitmap is created once per load, from the pool if one is set and can
            // supply it, otherwise freshly. The Canvas is bound to it.
            if(canvasBitmap == null){
                if(bitmapPool != null) {
                    canvasBitmap = bitmapPool.obtainBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
                if (canvasBitmap == null) {
                    canvasBitmap = createBlankBitmap();
                }
                canvas = new Canvas(canvasBitmap);
            }
            // A key frame starts from a fully transparent canvas. Otherwise the canvas keeps
            // earlier frames, except that the previous frame's area is cleared if that frame
            // disposes to background.
            if(isKeyFrame(frameIndex) || canvasBitmap == null) {
                canvas.drawColor(0, PorterDuff.Mode.SRC);
            } else if(canvasBitmap != null){
                // frameIndex - 1 is at least 0 here, because frame 0 always counts as a key frame.
                FrameInfo prevFrameInfo = webpImage.getFrameInfo(frameIndex-1);
                if(prevFrameInfo.disposalMode == FrameInfo.DisposalMode.DISPOSE_TO_BACKGROUND) {
                    clearFrameRect(canvas, prevFrameInfo);
                }
            }

            FrameInfo currentFrameInfo = webpImage.getFrameInfo(frameIndex);
            // Without blending, the frame must replace what is under it, so its rectangle is
            // cleared before drawing.
            if(currentFrameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND) {
                clearFrameRect(canvas, currentFrameInfo);
            }

            drawFrame(frameIndex, canvas);
            // The pixel buffer is reused across frames and grows only when it is smaller than
            // width * height.
            if(pixels == null || pixels.length < width*height) {
                pixels = new int[width*height];
            }
            canvasBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Bitmap result;
            // Without a pool, every call returns the same outputBitmap, so the previous result is
            // overwritten. It is rebuilt only when the size changes.
            if(bitmapPool == null) {
                if(outputBitmap == null || outputBitmap.getWidth() != width
                        || outputBitmap.getHeight() != height) {
                    outputBitmap = createBlankBitmap();
                }
                result = outputBitmap;
            } else {
                result = bitmapPool.obtainBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (result == null) {
                    result = createBlankBitmap();
                }
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        } catch(OutOfMemoryError oom) {
            return null;
        }
    }

    /**
     * Returns the canvas bitmap to the pool if one is set, because it may have come from there.
     * frameBitmap is always recycled directly, because it comes from createBitmap.
     */
    public synchronized void release() {
        if(webpImage != null) {
            try {
                webpImage.finalize();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        status = 4;
        if(canvasBitmap != null) {
            if(bitmapPool != null) {
                bitmapPool.recycleBitmap(canvasBitmap);
            } else {
                canvasBitmap.recycle();
            }
            canvasBitmap = null;
        }
        if(frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
    }

    /**
     * Returns 0 on success and 2 on failure. Calling release first drops the canvas sized for the
     * old image, so the next decode allocates one at the new width and height.
     */
    public int loadData(byte[] bytes) {
        try {
            release();
            webpImage = WebPImage.decode(bytes);
            width = webpImage.getWidth();
            height = webpImage.getHeight();
            frameIndex = -1;
            status = 0;
        } catch (Throwable e) {
            status = 2;
            return 2;
        }
        return status;
    }

    /**
     * A frame is a key frame when nothing from earlier frames can show through. That holds for a
     * no-blend frame covering the whole canvas, or when the previous frame covered the whole
     * canvas and was disposed to background.
     */
    protected boolean isKeyFrame(int index) {
        //The first frame is always a key frame.
        if(index == 0) {
            return true;
        }
        FrameInfo currentFrameInfo = webpImage.getFrameInfo(index);
        FrameInfo previousFrameInfo = webpImage.getFrameInfo(index-1);

        // Frame blend operation is SRC and frame size is full canvas.
        if(currentFrameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND
                && isFullCanvas(currentFrameInfo)){
            return true;
        }

        // Previous frame's dispose operation is DISPOSE_TO_BACKGROUND and frame size is full canvas.
        return previousFrameInfo.disposalMode == FrameInfo.DisposalMode.DISPOSE_TO_BACKGROUND
                && isFullCanvas(previousFrameInfo);
    }

    //Return true if frame size is equal to canvas size.
    protected boolean isFullCanvas(FrameInfo frameInfo) {
        // For example, on a 100x80 image, only a frame at offset (0,0) with size 100x80 passes.
        return frameInfo.xOffset == 0 && frameInfo.yOffset == 0
                && frameInfo.width == webpImage.getWidth()
                && frameInfo.height == webpImage.getHeight();
    }

    /**
     * The frame is disposed in finally, so it is released even if rendering throws.
     */
    protected void drawFrame(int frameIndex, Canvas canvas) {
        WebPFrame frame = webpImage.getFrame(frameIndex);
        try {
            if(webpImage.rendersAtOffset()) {
                drawFrameAt(canvas, frame);
            } else {
                drawFrameTranslated(canvas, frame);
            }
        } finally {
            frame.dispose();
        }
    }

    /**
     * Renders the frame into the scratch bitmap's top-left corner, then draws that bitmap at the
     * frame's offset. Locking on this guards frameBitmap, the same lock decodeNextFrame holds.
     */
    protected void drawFrameAt(Canvas canvas, WebPFrame frame) {
        int frameLeft = frame.getXOffset();
        int frameTop = frame.getYOffset();
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();
        synchronized (this) {
            if(frameBitmap == null) {
                frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            frameBitmap.eraseColor(Color.TRANSPARENT);
            frame.renderFrame(frameWidth, frameHeight, frameBitmap);
            canvas.drawBitmap(frameBitmap, frameLeft, frameTop, null);
        }
    }

    /**
     * Reaches the same placement as drawFrameAt by translating the canvas. save and restore keep
     * the translation from affecting later drawing.
     */
    protected  void drawFrameTranslated(Canvas canvas, WebPFrame frame) {
        int xOffset = frame.getXOffset();
        int yOffset = frame.getYOffset();
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();
        synchronized (this) {
            if(frameBitmap == null) {
                frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            frameBitmap.eraseColor(Color.TRANSPARENT);
            frame.renderFrame(frameWidth, frameHeight, frameBitmap);
            canvas.save();
            canvas.translate(xOffset, yOffset);
            canvas.drawBitmap(frameBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    protected void clearFrameRect(Canvas canvas, FrameInfo frameInfo) {
        // A frame at (10,20) with size 30x40 clears the rectangle from (10,20) to (40,60).
        canvas.drawRect(frameInfo.xOffset, frameInfo.yOffset,
                frameInfo.xOffset + frameInfo.width,
                frameInfo.yOffset + frameInfo.height, paint);
    }

    protected Bitmap createBlankBitmap() {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
