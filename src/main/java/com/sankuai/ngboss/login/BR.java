package com.sankuai.ngboss.login;

/**
 * The login module's ids of the bound variables, the same numbers as com.sankuai.ngboss.BR (the
 * app's bindings and the module's share one numbering).
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 3;
    public static final int handler = 48;
    public static final int item = 50;
    public static final int merchant = 57;
    public static final int presenter = 68;
    public static final int viewModel = 100;
}
