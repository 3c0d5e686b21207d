/*
 * Lends and takes back bitmaps so the decoder can reuse their memory.
 */
package com.dianping.animated.base;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config type);

    void recycleBitmap(Bitmap bitmap);
}
