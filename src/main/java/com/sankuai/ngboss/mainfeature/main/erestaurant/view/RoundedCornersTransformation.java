/*
 * Draws the source bitmap through a shader into a rounded rectangle of the source's own size,
 * giving a copy with rounded corners. The corner radius is in pixels and fixed per instance.
 */
package com.sankuai.ngboss.mainfeature.main.erestaurant.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded image by the given radius in pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of the same size and config is reused when there is one; when the pool
        // has none it returns null and a new bitmap is made.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP on both axes would repeat edge pixels, but the rectangle drawn matches the bitmap
        // exactly.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the rounded corners are not drawn; a newly created ARGB_8888 bitmap stays
        // transparent there.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the id so Glide caches each radius apart: radius 8 and radius 12
        // give different keys.
        return getClass().getName() + radius;
    }
}
