/*
 * Stand-in for the CIP storage SDK's migration helper (the SDK's own short names): a(store, mode,
 * name) moves the SharedPreferences file of that name into the store.
 */
package com.meituan.android.cipstorage;

public final class y {

    public static void a(CIPStorageCenter store, v mode, String sharedPreferencesName) {
        store.copyFrom(sharedPreferencesName);
    }
}
