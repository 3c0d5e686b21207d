/*
 * Stand-in for the in-house form-table library: a column, its title and its cell texts.
 */
package com.sankuai.ng.widget.form.data.column;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final String name;
    private final List<String> values;
    private boolean fixed;
    private Paint.Align titleAlign;
    private Paint.Align textAlign;

    public b(String name, List<String> values) {
        this.name = name;
        this.values = values == null ? new ArrayList<>() : values;
    }

    public String a() {
        return name;
    }

    public List<String> b() {
        return values;
    }

    /** A fixed column stays at the left edge when the table scrolls sideways. */
    public void b(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean c() {
        return fixed;
    }

    /** The title's alignment. */
    public void b(Paint.Align align) {
        this.titleAlign = align;
    }

    /** The cells' alignment. */
    public void a(Paint.Align align) {
        this.textAlign = align;
    }

    public Paint.Align d() {
        return titleAlign;
    }

    public Paint.Align e() {
        return textAlign;
    }
}
