/*
 * Adapts TableCellFormat to the title format interface a: every override hands its arguments
 * unchanged to one TableCellFormat built from the same column width and line limit. The title row
 * therefore follows whatever rules the cells follow.
 */
package com.sankuai.ngboss.mainfeature.smart.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sankuai.ng.widget.form.data.column.b;
import com.sankuai.ng.widget.form.data.format.title.a;

/**
 * 描述 表头格式: column titles take the same width and wrapping as the cells (TableCellFormat).
 */
public class TableTitleFormat implements a {
    private final TableCellFormat format;

    /**
     * Both arguments go straight to the cell format; nothing is checked here.
     */
    public TableTitleFormat(int columnWidth, int maxLines) {
        this.format = new TableCellFormat(columnWidth, maxLines);
    }

    @Override
    public int a(b column) {
        return format.a(column);
    }

    @Override
    public int a(b column, String text, Paint paint) {
        return format.a(column, text, paint);
    }

    @Override
    public void a(Canvas canvas, String text, Rect rect, Paint paint) {
        format.a(canvas, text, rect, paint);
    }
}
