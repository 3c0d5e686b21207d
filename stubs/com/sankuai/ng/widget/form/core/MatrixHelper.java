/*
 * Stand-in for the in-house form-table library: the table's zoom switch. The stand-in keeps the
 * setting; it draws at scale 1.
 */
package com.sankuai.ng.widget.form.core;

public class MatrixHelper {
    private boolean canZoom;

    public void a(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public boolean a() {
        return canZoom;
    }
}
