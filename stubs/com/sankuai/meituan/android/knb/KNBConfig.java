/*
 * Stand-in for the web-container SDK's remote switches. No remote configuration is fetched here,
 * so every switch has its default.
 */
package com.sankuai.meituan.android.knb;

public final class KNBConfig {

    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return defaultValue;
    }
}
