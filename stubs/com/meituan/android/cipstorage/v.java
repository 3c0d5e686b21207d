/*
 * Stand-in for the CIP storage SDK's migration modes (the SDK's own short names): e copies the
 * values of an old SharedPreferences file into a store.
 */
package com.meituan.android.cipstorage;

public final class v {

    public static final v e = new v();

    private v() {
    }
}
