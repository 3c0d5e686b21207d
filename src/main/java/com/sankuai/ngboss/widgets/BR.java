package com.sankuai.ngboss.widgets;

/**
 * The widgets module's ids of the bound variables, as the data-binding compiler numbers them: 0
 * for all properties, then by name.
 */
public class BR {
    public static final int _all = 0;
    public static final int layout = 1;
    public static final int calculatorView = 2;
}
