/*
 * Stand-in for the location SDK's log switch.
 */
package com.meituan.android.common.locate.util;

public final class LogUtils {

    private static volatile boolean logEnabled;

    private LogUtils() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
