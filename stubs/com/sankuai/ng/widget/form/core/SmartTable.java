/*
 * Stand-in for the in-house form-table library's table view: draws the table title, the column
 * titles and the rows of a table.b with the TableConfig's paddings, styles and backgrounds.
 */
package com.sankuai.ng.widget.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.ng.widget.form.data.column.b;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final MatrixHelper matrixHelper = new MatrixHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint();
    private com.sankuai.ng.widget.form.data.table.b tableData;

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TableConfig getConfig() {
        return config;
    }

    public MatrixHelper getMatrixHelper() {
        return matrixHelper;
    }

    public void setTableData(com.sankuai.ng.widget.form.data.table.b tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    public com.sankuai.ng.widget.form.data.table.b getTableData() {
        return tableData;
    }

    private int columnWidth(b column) {
        if (tableData.f() != null) {
            return tableData.f().a(column);
        }
        config.contentStyle.a(paint, column.e());
        float width = paint.measureText(column.a() == null ? "" : column.a());
        for (String value : column.b()) {
            width = Math.max(width, paint.measureText(value == null ? "" : value));
        }
        return (int) width + 2 * config.horizontalPadding;
    }

    private int tableTitleHeight() {
        if (!config.showTableTitle || tableData.b() == null) {
            return 0;
        }
        config.tableTitleStyle.a(paint, null);
        return (int) (paint.descent() - paint.ascent()) + 2 * config.verticalPadding;
    }

    private int columnTitleHeight() {
        int height = 0;
        for (b column : tableData.c()) {
            config.columnTitleStyle.a(paint, column.d());
            int textHeight = tableData.e() != null ? tableData.e().a(column, column.a(), paint)
                    : (int) (paint.descent() - paint.ascent());
            height = Math.max(height, textHeight + 2 * config.columnTitleVerticalPadding);
        }
        return height + (config.columnTitleGap == null ? 0 : config.columnTitleGap.a);
    }

    private int rowHeight(int row) {
        int height = 0;
        for (b column : tableData.c()) {
            String text = row < column.b().size() ? column.b().get(row) : "";
            config.contentStyle.a(paint, column.e());
            int textHeight = tableData.f() != null ? tableData.f().a(column, text, paint)
                    : (int) (paint.descent() - paint.ascent());
            height = Math.max(height, textHeight + 2 * config.verticalPadding);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tableData == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = 0;
        for (b column : tableData.c()) {
            width += columnWidth(column);
        }
        int height = tableTitleHeight() + columnTitleHeight();
        for (int row = 0; row < tableData.d(); row++) {
            height += rowHeight(row);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<b> columns = tableData.c();
        int top = 0;
        int titleHeight = tableTitleHeight();
        if (titleHeight > 0) {
            config.tableTitleStyle.a(paint, null);
            drawText(canvas, tableData.b(), new Rect(0, 0, getWidth(), titleHeight), paint, 0, null);
            top = titleHeight;
        }
        int columnTitleHeight = columnTitleHeight();
        int left = 0;
        for (b column : columns) {
            int width = columnWidth(column);
            Rect rect = new Rect(left, top, left + width, top + columnTitleHeight);
            int background = config.columnTitleBackground == null ? 0 : config.columnTitleBackground.a(column);
            config.columnTitleStyle.a(paint, column.d());
            drawText(canvas, column.a(), rect, paint, background, tableData.e());
            left += width;
        }
        top += columnTitleHeight;
        for (int row = 0; row < tableData.d(); row++) {
            int height = rowHeight(row);
            left = 0;
            for (b column : columns) {
                int width = columnWidth(column);
                String text = row < column.b().size() ? column.b().get(row) : "";
                Rect rect = new Rect(left, top, left + width, top + height);
                int background = config.contentBackground == null ? 0
                        : config.contentBackground.a(new com.sankuai.ng.widget.form.data.c(column, row, text));
                config.contentStyle.a(paint, column.e());
                drawText(canvas, text, rect, paint, background, tableData.f());
                if (config.grid != null) {
                    config.grid.a(canvas, rect);
                }
                left += width;
            }
            top += height;
        }
    }

    private void drawText(Canvas canvas, String text, Rect rect, Paint textPaint, int background, Object format) {
        if (background != 0) {
            fill.setColor(background);
            canvas.drawRect(rect, fill);
        }
        Rect inner = new Rect(rect.left + config.horizontalPadding, rect.top, rect.right - config.horizontalPadding, rect.bottom);
        if (format instanceof com.sankuai.ng.widget.form.data.format.draw.a) {
            ((com.sankuai.ng.widget.form.data.format.draw.a) format).a(canvas, text, inner, textPaint);
        } else if (format instanceof com.sankuai.ng.widget.form.data.format.title.a) {
            ((com.sankuai.ng.widget.form.data.format.title.a) format).a(canvas, text, inner, textPaint);
        } else {
            float x = textPaint.getTextAlign() == Paint.Align.LEFT ? inner.left
                    : textPaint.getTextAlign() == Paint.Align.RIGHT ? inner.right : inner.centerX();
            float y = inner.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text == null ? "" : text, x, y, textPaint);
        }
    }
}
