/*
 * Stand-in for the React Native container's bundle store ("v"). No bundles can be installed here
 * (see MRNPreloader), so no name finds one.
 */
package com.meituan.android.mrn.engine;

public final class v {

    private static final v INSTANCE = new v();

    public static v a() {
        return INSTANCE;
    }

    /** The installed bundle of that name, or null. */
    public MRNBundle a(String bundleName) {
        return null;
    }
}
