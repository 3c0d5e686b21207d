/*
 * Draws the crop overlay: a translucent dark frame around a clear rectangle whose height is its
 * width times a ratio, outlined by a thin white stroke. On the first draw, computePadding fits
 * that rectangle into the view. It either centres the rectangle vertically or, if it is too tall,
 * shrinks it to leave fixed top and bottom margins. It then notifies a listener so the owning
 * layout can read the final border size and padding. Horizontal padding must be set before that
 * first draw, because once paddingComputed is true, later setRatio or padding-setter calls no
 * longer change the computed border.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
    /**
     * 水平方向与View的边距
     */
    private int horizontalPadding;
    /**
     * 垂直方向与View的边距
     */
    private int verticalPadding;


    /**
     * 绘制的矩形的宽度
     */
    private int borderWidth;

    /**
     * 绘制的矩形的高度
     */
    private int borderHeight;

    /**
     * 边框的颜色
     */
    private int strokeColor = Color.parseColor("#FFFFFF");

    /**
     * 边框的宽度 单位dp
     */
    private int strokeWidth = 1;

    private Paint paint;

    /**
     * 高宽的比例
     */
    private float ratio = 1f;

    /**
     * 是否已经测量padding值
     */
    boolean paddingComputed;

    private OnComputePaddingListener listener;


    /**
     * Only triggers a redraw. The new ratio changes the border only if the padding has not yet
     * been computed.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 默认1dp
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth, getResources().getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computePadding();
        // Semi-transparent black shades everything outside the crop rectangle in four strips:
        // full-height left and right bands, plus top and bottom bands between them, so no strip
        // overlaps another.
        paint.setColor(Color.parseColor("#aa000000"));
        paint.setStyle(Paint.Style.FILL);
        // 左边的黑色区域
        canvas.drawRect(0, 0, horizontalPadding, getHeight(), paint);
        // 右边的黑色区域
        canvas.drawRect(getWidth() - horizontalPadding, 0, getWidth(), getHeight(), paint);
        // 上边的区域
        canvas.drawRect(horizontalPadding, 0, getWidth() - horizontalPadding, verticalPadding,
                paint);
        // 下边的区域
        canvas.drawRect(horizontalPadding, getHeight() - verticalPadding, getWidth()
                - horizontalPadding, getHeight(), paint);

        // The same paint is reused for the outline, so its colour, width and style must all be
        // reset after the fill.
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(horizontalPadding, verticalPadding, getWidth() - horizontalPadding,
                getHeight() - verticalPadding, paint);

    }

    /**
     * Runs its body only once. Example: width 1080, horizontalPadding 60 and ratio 1 give a
     * 960x960 border, and in a 1500-high view verticalPadding becomes (1500-960)/2 = 270.
     */
    private void computePadding() {
        if (paddingComputed) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        borderWidth = width - horizontalPadding * 2;
        borderHeight = (int) (borderWidth * ratio);
        // Case where the border is taller than the view. At density 3, verticalPadding is 25*3 =
        // 75 px. For height 800 and a 960x960 border, scale = (800-150)/960 ≈ 0.677, so the width
        // shrinks to 650, horizontalPadding becomes (1080-650)/2 = 215 and the height becomes 650,
        // keeping the ratio.
        if (height < borderHeight) {
            // 如果边框高度超出View高度，设置固定的padding
            // 固定预留竖直方向的50dp大小
            verticalPadding = (int) (50 / 2 * getContext().getResources().getDisplayMetrics().density);
            float scale = (height - verticalPadding * 2 + 0.0f) / borderHeight;
            borderWidth = (int) (borderWidth * scale);
            horizontalPadding = (getWidth() - borderWidth) / 2;
            borderHeight = height - verticalPadding * 2;
        } else {
            verticalPadding = (height - borderHeight) / 2;
        }
        // Set before notifying, so the listener sees final values and later draws skip the
        // computation.
        paddingComputed = true;
        if (listener != null) {
            listener.onComputePadding();
        }
    }


    public void setHorizontalPadding(int mHorizontalPadding) {
        this.horizontalPadding = mHorizontalPadding;
    }


    public int getmHorizontalPadding() {
        return horizontalPadding;
    }

    public int getmVerticalPadding() {
        return verticalPadding;
    }

    public void setmVerticalPadding(int mVerticalPadding) {
        this.verticalPadding = mVerticalPadding;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    public OnComputePaddingListener getOnComputePaddingListener() {
        return listener;
    }

    public void setOnComputePaddingListener(OnComputePaddingListener listener) {
        this.listener = listener;
    }

    public interface OnComputePaddingListener {
        void onComputePadding();
    }
}
