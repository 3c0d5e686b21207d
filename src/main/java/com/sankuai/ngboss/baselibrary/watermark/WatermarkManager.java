/*
 * Lays a repeated, rotated, translucent text over an activity's whole window. show builds a
 * WatermarkDrawable from the given text and the manager's color, size, angle and alpha. It then
 * drops any earlier watermark view, found by tag in the decor view, and adds a full-size
 * FrameLayout with that drawable as its background; remove takes that view away again.
 * updateMerchant stores merchant text and recordError only logs. Both show and remove cast the
 * decor view to FrameLayout, so they need a window whose decor view is one.
 */
package com.sankuai.ngboss.baselibrary.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;

public class WatermarkManager {
    /**
     * The tag put on the overlay view so that show and remove can find it again with
     * findViewWithTag.
     */
    private static int tagId = 1001;
    /**
     * Set by updateMerchant; show and createDrawable draw the text passed to them, not this field.
     */
    private String text = "";
    private int textColor = Color.BLACK;
    private float textSize = 12f;
    /**
     * Degrees passed to Canvas.rotate; a negative value turns the text counterclockwise.
     */
    private float rotation = -25f;
    /**
     * Fraction of full opacity; the drawable multiplies it by 255, so 0.1 gives a paint alpha of
     * 25.
     */
    private float alpha = 0.1f;

    private static WatermarkManager instance;

    private WatermarkManager() {
    }

    /**
     * Returns the shared manager and creates it on first use.
     */
    public static WatermarkManager getInstance() {
        if (instance == null) {
            synchronized (WatermarkManager.class) {
                instance = new WatermarkManager();
            }
        }
        return instance;
    }

    /**
     * Removing the previous overlay first keeps one watermark view per window when show is called
     * again, for example with new text.
     */
    public void show(Activity activity, String watermarkText) {
        Drawable drawable = createDrawable(watermarkText);

        FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView();
        View view = layout.findViewWithTag(tagId);
        if (view != null) {
            layout.removeView(view);
            ELog.info("Watermark", "remove old from" + activity.getClass().getSimpleName());
        }

        view = new FrameLayout(activity);
        view.setTag(tagId);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        view.setBackground(drawable);
        // Added last, so it is drawn above the window's other content.
        layout.addView(view);
        ELog.info("Watermark", "show by" + activity.getClass().getSimpleName() + " 水印信息:" + watermarkText);
    }

    /**
     * The watermark text of the store the session is in: its name and merchant number.
     */
    public void updateMerchant(MerchantTO merchant) {
        // A null merchant clears the text to ""; otherwise the name and number are joined with one
        // space.
        text = merchant == null ? "" : merchant.getMerchantName() + " " + merchant.getMerchantNo();
        ELog.info("Watermark", "merchant 水印信息:" + text);
    }

    public void recordError(String message) {
        ELog.e("Watermark", message);
    }

    /**
     * Changes nothing in the layout when no watermark is present, but still logs.
     */
    public void remove(Activity activity) {
        FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView();
        View view = layout.findViewWithTag(tagId);
        if (view != null) {
            layout.removeView(view);
        }
        ELog.info("Watermark", "remove from" + activity.getClass().getSimpleName());
    }

    /**
     * Each call makes a new drawable that takes the style fields as they are at the time of the
     * call.
     */
    public Drawable createDrawable(String watermarkText) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = watermarkText;
        drawable.color = textColor;
        drawable.textSize = textSize;
        drawable.rotation = rotation;
        drawable.alpha = alpha;
        return drawable;
    }

    /**
     * Draws the text in staggered rows across a rotated canvas, using its own fields as set by
     * createDrawable.
     */
    private class WatermarkDrawable extends Drawable {
        private String text;
        private int color;
        private float textSize;
        private float rotation;
        private float alpha;
        private Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            // The size is taken from the right and bottom edges of the bounds.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // The diagonal lets the rows cover the area after rotation. Bounds of 1080 by 1920
            // give sqrt(1166400 + 3686400) ≈ 2202, so the rows lie 2202 / 10 = 220 pixels apart.
            int length = (int) (Math.sqrt(width * width + height * height));

            paint.setColor(color);
            paint.setTextSize(DensityUtils.spToPx(textSize));
            paint.setAntiAlias(true);
            paint.setAlpha((int) (alpha * 255));

            // The text width in pixels, which sets both the stagger offset and the gap between
            // copies.
            float descent = paint.measureText(text);
            canvas.drawColor(Color.TRANSPARENT);
            // save and restore bracket the rotation so it does not stay on the canvas after draw
            // returns.
            canvas.save();
            canvas.rotate(rotation);

            int step = length / 10;
            // An empty text or a tiny area would keep the loops below from ever advancing
            if (step <= 0 || descent <= 0) {
                canvas.restore();
                return;
            }
            // Every other row starts one text width further in, so the rows are staggered
            for (int y = step, i = 0; y <= length; y += step, i++) {
                float offset = descent * (i % 2);
                // Copies sit two text widths apart, one width of text and one of gap, starting one
                // full width to the left so the rotated rows also reach the left edge.
                for (float x = -width + offset; x < width; x += descent * 2) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Translucent because only the text is painted and the rest of the area stays
            // see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
