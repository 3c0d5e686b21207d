/*
 * Stacks a zoomable, pannable image view under a ClipImageBorderView and turns the area inside the
 * border into a bitmap. setClipImage gives the border its aspect ratio and loads the image. Once
 * the border fixes its size on first draw, onComputePadding passes matching pan margins to the
 * image view. clip either snapshots the drawn layout (clipView) or decodes the matching region
 * straight from the source file (clipWithAlpha), and falls back to the snapshot if decoding
 * throws.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.meituan.sankuai.cep.component.nativephotokit.utils.ImageUtils;

import subscaleview.SubsamplingScaleImageView;

public class ClipImageLayout extends RelativeLayout implements ClipImageBorderView.OnComputePaddingListener {
    private SubsamplingScaleImageView subsamplingImageView;
    private ClipImageBorderView borderView;
    /**
     * 水平方向的padding
     */
    private int horizontalPadding = 20;

    /**
     * 比例
     */
    private float ratio = 1f;

    private boolean clipAlpha;

    private boolean fixSize = false;

    private Uri imageUri;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        subsamplingImageView = new SubsamplingScaleImageView(context);
        borderView = new ClipImageBorderView(context);
        borderView.setOnComputePaddingListener(this);

        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);

        // The border view is added second, so it draws on top of the image and its overlay covers
        // it.
        this.addView(subsamplingImageView, lp);
        this.addView(borderView, lp);
        subsamplingImageView.setDoubleTapZoomScale(2.0f);

        // Always true for the default of 20. The dp conversion therefore runs, and the same pixel
        // padding goes to both children, so the drawn border and the image's pan settings share
        // one horizontal inset.
        if (horizontalPadding > 0) {
            horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding,
                    getResources().getDisplayMetrics());
            borderView.setHorizontalPadding(horizontalPadding);
            subsamplingImageView.setHorizontalPadding(horizontalPadding);
            subsamplingImageView.setPanEnabled(true);
            subsamplingImageView.setPanLimit(4);
        }
    }

    /**
     * Passes the value to the border view unconverted, so it must already be in pixels. It only
     * takes effect if called before the border's first draw, and the image view's padding is left
     * as it was.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        if (borderView != null) {
            borderView.setHorizontalPadding(horizontalPadding);
        }
    }

    /**
     * 设置布局显示的图片
     *
     * @param imageUri 图片
     * @param ratio    图片的宽高比
     * @param format   图片的格式
     */
    public void setClipImage(Uri imageUri, float ratio, String format) {
        this.imageUri = imageUri;
        this.ratio = ratio;
        borderView.setRatio(ratio);
        subsamplingImageView.setImage(subscaleview.a.a(imageUri), format);
    }

    public void setClipAlpha(boolean clipAlpha) {
        this.clipAlpha = clipAlpha;
    }

    public void setFixSize(boolean fixSize) {
        this.fixSize = fixSize;
    }

    /**
     * 裁切边框内的图片
     *
     * @param format 图片的格式
     * @return 裁切后的图片，失败时为null
     */
    public Bitmap clip(String format) {
        // Either flag selects region decoding from the source file; otherwise the on-screen pixels
        // are copied.
        if (clipAlpha || fixSize)
            return clipWithAlpha(format);
        return clipView();
    }

    /**
     * 裁切布局内的内容
     */
    private Bitmap clipView() {
        // Renders the whole layout, overlay included, into an RGB_565 bitmap of the layout's size
        // and cuts out the rectangle inside the border. Any throwable, such as a zero size or
        // running out of memory, is logged and yields null.
        Bitmap bitmap = null;
        try {
            // 布局的宽
            int w = getWidth();
            // 布局的高
            int h = getHeight();
            Bitmap tp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(tp);
            this.draw(canvas);
            int borderWidth = borderView.getBorderWidth();
            int borderheight = borderView.getBorderHeight();
            // The crop origin assumes the border is centred: for a 1080x1500 layout and a 960x960
            // border it starts at (60, 270). RGB_565 has no alpha channel, so transparency is lost
            // in this path.
            bitmap = Bitmap.createBitmap(tp, (w - borderWidth) / 2, (h - borderheight) / 2,
                    borderWidth, borderheight);

        } catch (Throwable throwable) {
            Log.i("ClipImageLayout", "clip()", throwable);
        }
        return bitmap;
    }

    /**
     * 使用BitmapRegionDecoder实现裁切图片
     *
     * @param format 图片后缀
     */
    private Bitmap clipWithAlpha(String format) {
        // Maps the border rectangle from view coordinates back to source-image pixels: add the
        // padding, subtract the image's view translation, divide by the current scale, then undo
        // the orientation. Example: padding (60,270), translation (-200,-100), scale 0.5 and a
        // 960x960 border give the view rectangle (260,370)-(1220,1330) and the source rectangle
        // (520,740)-(2440,2660).
        Bitmap bitmap = null;
        BitmapRegionDecoder decoder = null;
        try {
            String temp = ImageUtils.resolveUriPath(getContext(), imageUri, format);

            // 实例化BitmapRegionDecoder
            decoder = BitmapRegionDecoder.newInstance(temp, false);
            // 缩放比例
            float scale = subsamplingImageView.getScale();

            // 得到图片被截取到的区域
            int borderWidth = borderView.getBorderWidth();
            int borderHeight = borderView.getBorderHeight();
            int mHorizontalPadding = borderView.getmHorizontalPadding();
            int mVerticalPadding = borderView.getmVerticalPadding();

            //  平移的距离
            PointF vTis = subsamplingImageView.getvTranslate();

            float left = mHorizontalPadding - vTis.x;
            float top = mVerticalPadding - vTis.y;
            float right = left + borderWidth;
            float bottom = top + borderHeight;

            // 放大后的图片截取的区域
            RectF rectF = new RectF(left, top, right, bottom);
            // 缩小后的图片截取的区域
            RectF displayRect = new RectF(rectF.left / scale, rectF.top / scale, rectF.right / scale, rectF.bottom / scale);
            // 如果图片有旋转的话，按图片的方向把截取区域换算到原图上
            rotateRect(displayRect);

            // Fractional edges are truncated toward zero when converting to integer pixels.
            Rect rect = new Rect((int) displayRect.left,
                    (int) displayRect.top,
                    (int) displayRect.right,
                    (int) displayRect.bottom);
            // 设置解码格式
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps any alpha channel the source image has.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 解码截取区域
            bitmap = decoder.decodeRegion(rect, options);

            // 如果图片有旋转的话，对图片进行相应的旋转处理
            Matrix matrix = new Matrix();
            // rotateRect mapped the region into the stored image's own coordinates, so rotating
            // the decoded bitmap by the orientation turns it back to the displayed direction.
            matrix.setRotate(subsamplingImageView.getsOrientation());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Log.i("ClipImageLayout", "clipWithAlpha()", e);
            // Any failure while resolving, decoding or rotating falls back to the snapshot. The
            // result then has no alpha, is limited to screen resolution, and may be null.
            bitmap = clipView();
        } finally {
            if (decoder != null) {
                // Runs on every path, including the fallback, to release the decoder's native
                // resources.
                decoder.recycle();
            }
        }
        return bitmap;
    }

    /**
     * 如果图片有旋转的话，对截取区域进行相应的旋转处理
     */
    private void rotateRect(RectF displayRect) {
        // Rewrites the rectangle in place for orientations of 90, 180 and 270, using the source
        // width and height reported by the image view; any other value leaves it unchanged.
        // Example for 90 with imageHeight 3000: (100,200)-(400,600) becomes left 200, right 600,
        // top 3000-400 = 2600, bottom 3000-100 = 2900.
        int sOrientation = subsamplingImageView.getsOrientation();
        int imageWidth = subsamplingImageView.getSWidth();
        int imageHeight = subsamplingImageView.getSHeight();
        float left = displayRect.left;
        float right = displayRect.right;
        float top = displayRect.top;
        float bottom = displayRect.bottom;
        if (sOrientation == 90) {
            displayRect.left = top;
            displayRect.right = bottom;
            displayRect.top = imageHeight - right;
            displayRect.bottom = imageHeight - left;
        } else if (sOrientation == 180) {
            displayRect.left = imageWidth - right;
            displayRect.right = imageWidth - left;
            displayRect.top = imageHeight - bottom;
            displayRect.bottom = imageHeight - top;
        } else if (sOrientation == 270) {
            displayRect.left = imageWidth - bottom;
            displayRect.right = imageWidth - top;
            displayRect.top = left;
            displayRect.bottom = right;
        }
    }


    @Override
    public void onComputePadding() {
        // Called by the border view once its size is fixed. The pan margins are the gaps between
        // the layout edges and the centred border, for example (1080-960)/2 = 60 and (1500-960)/2
        // = 270.
        int width = this.getWidth();
        int height = this.getHeight();
        int borderwidth = this.borderView.getBorderWidth();
        int borderheight = this.borderView.getBorderHeight();
        int panWidthPadding = (width - borderwidth) / 2;
        int panHeightPadding = (height - borderheight) / 2;
        this.subsamplingImageView.setPanWidthPadding(panWidthPadding);
        this.subsamplingImageView.setPanHeightPadding(panHeightPadding);
    }
}
