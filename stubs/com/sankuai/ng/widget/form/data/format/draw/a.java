/*
 * Stand-in for the in-house form-table library: how a content cell is sized and drawn.
 */
package com.sankuai.ng.widget.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sankuai.ng.widget.form.data.column.b;

public interface a {
    /** The column's width in pixels. */
    int a(b column);

    /** The height of a cell holding text, drawn with paint. */
    int a(b column, String text, Paint paint);

    /** Draws text in rect; paint carries the font and the column's alignment. */
    void a(Canvas canvas, String text, Rect rect, Paint paint);
}
