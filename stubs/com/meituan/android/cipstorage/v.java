package com.meituan.android.cipstorage;

/**
 * Stand-in for the CIP storage library's migration modes (obfuscated name as the code calls it).
 * e: copy the old SharedPreferences file's entries into the store.
 */
public final class v {

    public static final v e = new v();

    private v() {
    }
}
