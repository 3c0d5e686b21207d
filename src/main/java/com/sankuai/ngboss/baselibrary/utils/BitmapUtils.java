package com.sankuai.ngboss.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A copy of the source with the logo drawn at (left, top) with the given alpha (0-255); without
     * a logo, a plain copy.
     */
    public static Bitmap addLogo(Bitmap source, Bitmap logo, int left, int top, int alpha) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAlpha(alpha);
            new Canvas(result).drawBitmap(logo, left, top, paint);
        }
        return result;
    }
}
