/*
 * Stand-in for the wallet SDK's hybrid-entrance registry (not served by any registry): keeps the
 * config the app registers, which the entrance fragments read.
 */
package com.meituan.android.mwallet.hybridentrance;

public final class b {
    private static a config;

    private b() {
    }

    public static void a(a entranceConfig) {
        config = entranceConfig;
    }

    public static a a() {
        return config;
    }
}
