package com.meituan.sankuai.cep.component.nativephotokit.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Bitmap helpers of the photo kit.
 */
public class ImageUtils {

    /**
     * Scales a bitmap to the given width, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() == 0) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
