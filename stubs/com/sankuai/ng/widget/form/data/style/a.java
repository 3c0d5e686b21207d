/*
 * Stand-in for the in-house form-table library: a font style (alignment, size in pixels, color).
 */
package com.sankuai.ng.widget.form.data.style;

import android.graphics.Paint;

public class a {
    private Paint.Align align = Paint.Align.LEFT;
    private int textSize = 24;
    private int color = 0xFF333333;

    public a a(Paint.Align align) {
        this.align = align;
        return this;
    }

    public a a(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public a b(int color) {
        this.color = color;
        return this;
    }

    /** Sets paint to this style; the column's own alignment, when given, wins. */
    public void a(Paint paint, Paint.Align columnAlign) {
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTextAlign(columnAlign != null ? columnAlign : align);
    }
}
