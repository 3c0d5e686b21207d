/*
 * Stand-in for the in-house form-table library: the data of one table, its title and columns, and
 * how titles and cells are sized and drawn.
 */
package com.sankuai.ng.widget.form.data.table;

import java.util.List;

public class b {
    private final String title;
    private final List<com.sankuai.ng.widget.form.data.column.b> columns;
    private com.sankuai.ng.widget.form.data.format.title.a titleFormat;
    private com.sankuai.ng.widget.form.data.format.draw.a cellFormat;

    public b(String title, List<com.sankuai.ng.widget.form.data.column.b> columns) {
        this.title = title;
        this.columns = columns;
    }

    public String b() {
        return title;
    }

    public List<com.sankuai.ng.widget.form.data.column.b> c() {
        return columns;
    }

    /** The number of rows: the longest column's. */
    public int d() {
        int rows = 0;
        for (com.sankuai.ng.widget.form.data.column.b column : columns) {
            rows = Math.max(rows, column.b().size());
        }
        return rows;
    }

    public void a(com.sankuai.ng.widget.form.data.format.title.a format) {
        this.titleFormat = format;
    }

    public void a(com.sankuai.ng.widget.form.data.format.draw.a format) {
        this.cellFormat = format;
    }

    public com.sankuai.ng.widget.form.data.format.title.a e() {
        return titleFormat;
    }

    public com.sankuai.ng.widget.form.data.format.draw.a f() {
        return cellFormat;
    }
}
