/*
 * Stand-in for the in-house form-table library: gives the background color of a cell or of a
 * column title (0 draws none).
 */
package com.sankuai.ng.widget.form.data.format.bg;

public interface b<T> {
    int a(T t);
}
