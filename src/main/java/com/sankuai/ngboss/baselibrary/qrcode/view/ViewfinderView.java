/*
 * Draws the camera scanning overlay above the preview, using the scan rectangle that CameraManager
 * returns on each draw. Everything outside that rectangle is covered with a mask. Inside it, the
 * view draws either frameBitmap or, when that is null, corner marks, a one-pixel border, a moving
 * scan line and a hint text. In the second mode each draw moves the line down 5 pixels and posts a
 * redraw of the rectangle 5 ms later, so the view keeps animating itself while the rectangle
 * exists. The hint text is chosen in the constructor from CaptureActivity's static fields and can
 * be replaced later with setScanWarningContent.
 */
package com.sankuai.ngboss.baselibrary.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.meituan.sankuai.cep.component.nativephotokit.utils.ImageUtils;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.qrcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * <p/>
 * 这个Viewfinder是每个人为QR码呈现视图的一部分，这个只是向导。二维码扫描仪能看到这扫描框
 */
public final class ViewfinderView extends View {

    /**
     * Static, so each constructed view overwrites it. It scales cornerLength and the text sizes:
     * at density 3, corners are 60 px long and the hint is 48 px high.
     */
    private static float density;
    private final int maskColor;
    private final int resultColor;
    private final int textBackgroundColor;
    private final int hintColor;
    private final int transparentColor;
    private Paint paint;
    private Bitmap frameBitmap;
    private RectF hintBounds = new RectF();
    private int scanLineY;
    private Collection<ResultPoint> resultPoints;
    private String scanHint;
    /**
     * Set on the first draw that gets a non-null frame. Later changes to the frame do not reset
     * the scan line start.
     */
    boolean rectInitialized;
    Bitmap centerBitmap;
    private int cornerLength;
    private int frameBottom;
    /**
     * Makes the center bitmap get scaled only once, to the frame width minus 20, which leaves a 10
     * px margin on each side.
     */
    private boolean centerBitmapScaled;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取屏幕密度则方法
        density = context.getResources().getDisplayMetrics().density;
        // 四个边角对应的线段的长度
        cornerLength = (int) (20 * density);

        paint = new Paint();
        paint.setAntiAlias(true);


        Resources resources = getResources();
        maskColor = resources
                .getColor(R.color.ng_boss_qrcode_viewfinder_mask);
        resultColor = resources.getColor(R.color.ng_boss_qrcode_result_view);

        textBackgroundColor = resources.getColor(R.color.ng_boss_qrcode_qrcode_text_background);
        hintColor = resources.getColor(R.color.NGMainBackgroundColor);
        transparentColor = resources.getColor(android.R.color.transparent);

        resultPoints = new HashSet<>(5);
        scanHint = getResources().getString(R.string.ng_knb_str_scan_hint);

        // A set result callback switches to the print hint; if manual input is also disabled (flag
        // 0), the literal text below replaces it.
        if (CaptureActivity.resultCallback != null) {
            scanHint = getResources().getString(R.string.ng_knb_str_scan_hint_print);
            if (CaptureActivity.manualInputEnabled == 0) {
                scanHint = "扫一扫小票上的条形码";
            }
        }
        //获取扫码框中扫描线的图片
        Drawable drawable = context.getResources().getDrawable(R.drawable.ng_boss_qrcode_scan_center_icon);
        // Only a BitmapDrawable yields a bitmap. Otherwise centerBitmap stays null and onDraw
        // draws a plain 6 px bar as the scan line.
        if (drawable instanceof BitmapDrawable) {
            centerBitmap = ((BitmapDrawable) drawable).getBitmap();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        //扫码框的位置和大小
        Rect frame = CameraManager.getInstance().getScanFrameRect();
        // With no frame nothing is drawn and no redraw is posted, so the animation stops until
        // something else invalidates the view.
        if (frame == null) {
            return;
        }
        //首次绘制时记录扫描线的起点
        if (!rectInitialized) {
            rectInitialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }

        int width = getWidth();
        int height = getHeight();

        //画一个镂空
        paint.setColor(frameBitmap != null ? resultColor : maskColor);
        // 扫描框周围阴影
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side strips end at frame.bottom + 1 and the right strip starts at frame.right + 1.
        // The uncovered hole therefore includes the frame's right column and bottom row.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width,
                frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (frameBitmap != null) {
            //绘制中间的图片
            paint.setAlpha(255);
            canvas.drawBitmap(frameBitmap, frame.left, frame.top, paint);
        } else {
            //绘制扫描框四个个角的粗线
            paint.setColor(getResources().getColor(R.color.NGPrimaryBorderColor));

            // Each corner is two rectangles, 15 px thick and cornerLength long, that form an L. At
            // density 2 a corner is 40 by 15 px in each direction.
            canvas.drawRect(frame.left, frame.top, frame.left
                    + cornerLength, frame.top + 15, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 15,
                    frame.top + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top,
                    frame.right, frame.top + 15, paint);
            canvas.drawRect(frame.right - 15, frame.top, frame.right, frame.top
                    + cornerLength, paint);
            canvas.drawRect(frame.left, frame.bottom - 15, frame.left
                    + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength,
                    frame.left + 15, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 15,
                    frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 15, frame.bottom - cornerLength,
                    frame.right, frame.bottom, paint);

            // These four one-pixel rectangles outline the frame edge between the corner marks.
            canvas.drawRect(frame.left, frame.top, frame.left + 1, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 1, paint);

            canvas.drawRect(frame.right - 1, frame.top, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right, frame.bottom, paint);
            //绘制扫描线
            // 移动扫描线的位置
            scanLineY += 5;
            // For example, with top 100 and bottom 600 the line advances 105, 110, … and returns
            // to 100 on reaching 600. One sweep takes 100 draws.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;//如果本层扫完则从上层开始继续扫
            }

            if (centerBitmap != null) {
                if (!centerBitmapScaled) {
                    // Scaling runs once. The scaled bitmap replaces the original, so later draws
                    // reuse it.
                    centerBitmap = ImageUtils.scaleBitmap(centerBitmap, frame.right - frame.left - 20);
                    centerBitmapScaled = true;
                }
                // Drawn 10 px in from the left edge, with its top 3 px above scanLineY.
                canvas.drawBitmap(centerBitmap, frame.left + 10, scanLineY - 3, paint);
            } else {
                canvas.drawRect(frame.left + 10, scanLineY - 3, frame.right - 10, scanLineY + 3, paint);
            }

            //画提示文字
            float textSize = 16 * density;
            paint.setTextSize(textSize);
            paint.setAlpha(0x50);
            // The measured text width centers the hint horizontally. With a width of 1080 and a
            // text width of 480, x is 300, and the baseline sits 15 dp plus one text height below
            // the frame.
            float scanPromptLogoLength = paint.measureText(scanHint);
            hintBounds.top = frame.top - 15 * density - textSize * 1.4f;
            hintBounds.left = (width - scanPromptLogoLength) / 2 - textSize;
            hintBounds.bottom = hintBounds.top + 2 * textSize;
            hintBounds.right = hintBounds.left + scanPromptLogoLength + 2 * textSize;


            paint.setColor(hintColor);

            canvas.drawText(
                    scanHint,
                    (width - (scanPromptLogoLength)) / 2,
                    frame.bottom + textSize + 15 * density,
                    paint
            );


            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(5L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }


    /**
     * Invalidates the whole view. The mask switches back to maskColor and the drawing branch that
     * reposts redraws runs again.
     */
    public void clearFrameBitmap() {
        frameBitmap = null;
        invalidate();
    }

    /**
     * Stored in a set, so points that are equal to one already stored are kept only once.
     */
    public void addResultPoint(ResultPoint point) {
        resultPoints.add(point);
    }

    /**
     * Does not invalidate; the new text appears on the next draw.
     */
    public void setScanWarningContent(String message) {
        scanHint = message;
    }

    /**
     * 获取当前扫码框底部的y坐标
     */
    public int getScanAreaBottom() {
        // Returns 0 when the camera has no scan rectangle yet.
        Rect frame = CameraManager.getInstance().getScanFrameRect();
        if (frame != null) {
            return frame.bottom;
        }
        return 0;
    }
}
