/*
 * Stand-in for the in-house form-table library: the space under the column titles, with its
 * height and color (0 draws none).
 */
package com.sankuai.ng.widget.form.data.format.draw;

public class c {
    public final int a;
    public final int b;

    public c(int height, int color) {
        this.a = height;
        this.b = color;
    }
}
