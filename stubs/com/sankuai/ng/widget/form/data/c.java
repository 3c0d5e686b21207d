/*
 * Stand-in for the in-house form-table library (a SmartTable fork): the cell a background format
 * is asked about.
 */
package com.sankuai.ng.widget.form.data;

import com.sankuai.ng.widget.form.data.column.b;

public class c {
    /** The cell's column. */
    public final b a;
    /** The cell's row, from 0. */
    public final int b;
    /** The cell's text. */
    public final String c;

    public c(b column, int row, String text) {
        this.a = column;
        this.b = row;
        this.c = text;
    }
}
