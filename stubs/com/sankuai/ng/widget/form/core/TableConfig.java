/*
 * Stand-in for the in-house form-table library: the settings a SmartTable draws with (paddings in
 * pixels, font styles, background formats). Row and column sequence numbers are not drawn.
 */
package com.sankuai.ng.widget.form.core;

import com.sankuai.ng.widget.form.data.format.bg.b;
import com.sankuai.ng.widget.form.data.style.a;

public class TableConfig {
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int verticalPadding = 10;
    int horizontalPadding = 10;
    int columnTitleVerticalPadding = 10;
    int columnTitleHorizontalPadding = 10;
    a columnTitleStyle = new a();
    a tableTitleStyle = new a();
    a contentStyle = new a();
    com.sankuai.ng.widget.form.data.format.draw.c columnTitleGap;
    com.sankuai.ng.widget.form.data.format.grid.c grid;
    b<com.sankuai.ng.widget.form.data.c> contentBackground;
    b<com.sankuai.ng.widget.form.data.column.b> columnTitleBackground;

    public TableConfig f(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public TableConfig d(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    public TableConfig e(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig e(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TableConfig b(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public TableConfig c(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
        return this;
    }

    public TableConfig a(int columnTitleHorizontalPadding) {
        this.columnTitleHorizontalPadding = columnTitleHorizontalPadding;
        return this;
    }

    public TableConfig c(a columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig e(a tableTitleStyle) {
        this.tableTitleStyle = tableTitleStyle;
        return this;
    }

    public TableConfig a(a contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig b(com.sankuai.ng.widget.form.data.format.draw.c columnTitleGap) {
        this.columnTitleGap = columnTitleGap;
        return this;
    }

    public TableConfig a(com.sankuai.ng.widget.form.data.format.grid.c grid) {
        this.grid = grid;
        return this;
    }

    public TableConfig a(b<com.sankuai.ng.widget.form.data.c> contentBackground) {
        this.contentBackground = contentBackground;
        return this;
    }

    public TableConfig b(b<com.sankuai.ng.widget.form.data.column.b> columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }
}
