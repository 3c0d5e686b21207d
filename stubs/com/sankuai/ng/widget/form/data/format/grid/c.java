/*
 * Stand-in for the in-house form-table library: the table's grid lines; with none set, the table
 * draws no grid.
 */
package com.sankuai.ng.widget.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface c {
    void a(Canvas canvas, Rect cell);
}
