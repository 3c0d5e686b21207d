/*
 * Wraps text into cells of one fixed width and draws it. The width method returns columnWidth. The
 * height method returns the line height times the number of wrapped lines at that width. The draw
 * method wraps at the rect's width and centers the block vertically. lines does all the wrapping,
 * so height and drawing agree when the rect is columnWidth wide.
 */
package com.sankuai.ngboss.mainfeature.smart.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sankuai.ng.widget.form.data.column.b;
import com.sankuai.ng.widget.form.data.format.draw.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 表格内容格式: every column gets the same width, and a text wraps to at most maxLines lines
 * inside it; the last line ends in "…" when the text is longer.
 */
public class TableCellFormat implements a {
    /**
     * Used for width and height; drawing uses the rect's own width.
     */
    private final int columnWidth;
    /**
     * A value of 0 or less makes lines return nothing, so the height is 0 and nothing is drawn.
     */
    private final int maxLines;

    public TableCellFormat(int columnWidth, int maxLines) {
        this.columnWidth = columnWidth;
        this.maxLines = maxLines;
    }

    @Override
    public int a(b column) {
        return columnWidth;
    }

    @Override
    public int a(b column, String text, Paint paint) {
        // Rounded up so fractional heights are not cut: 3 lines of 13.3 pixels give 39.9, which
        // becomes 40.
        return (int) Math.ceil((paint.descent() - paint.ascent()) * lines(text, paint, columnWidth).size());
    }

    @Override
    public void a(Canvas canvas, String text, Rect rect, Paint paint) {
        List<String> lines = lines(text, paint, rect.width());
        float lineHeight = paint.descent() - paint.ascent();
        // drawText anchors at x according to the paint's alignment, so x is the left edge, the
        // right edge or the center to match.
        float x = paint.getTextAlign() == Paint.Align.LEFT ? rect.left
                : paint.getTextAlign() == Paint.Align.RIGHT ? rect.right : rect.centerX();
        // The block's top is the center minus half its height, and subtracting the negative ascent
        // moves to the first baseline. For example, a center of 50 with 2 lines of 20 puts the top
        // at 30.
        float y = rect.centerY() - lineHeight * lines.size() / 2 - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
    }

    /**
     * The text broken into lines that fit width, at most maxLines of them.
     */
    List<String> lines(String text, Paint paint, int width) {
        List<String> lines = new ArrayList<>();
        String rest = text == null ? "" : text;
        while (lines.size() < maxLines) {
            // At least one character is taken, so a character wider than the width still advances.
            // The width is kept at least 1. Empty text yields one empty line.
            int count = rest.isEmpty() ? 0 : Math.max(1, paint.breakText(rest, true, Math.max(width, 1), null));
            // On the last allowed line, if text remains past what fits, the line is cut. For
            // example, with 2 lines of 10 characters, 25 characters give a first line of 10, then
            // the cut.
            if (lines.size() == maxLines - 1 && count < rest.length()) {
                // Fits what leaves room for the ellipsis; when nothing fits, the line is the
                // ellipsis alone.
                int keep = Math.max(0, paint.breakText(rest, true, Math.max(width - paint.measureText("…"), 1), null));
                lines.add(rest.substring(0, keep) + "…");
                return lines;
            }
            lines.add(rest.substring(0, count));
            rest = rest.substring(count);
            // Stops once the text is used up, so short text yields fewer than maxLines lines.
            if (rest.isEmpty()) {
                break;
            }
        }
        return lines;
    }
}
