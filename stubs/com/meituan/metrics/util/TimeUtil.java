/*
 * Stand-in for the metrics SDK's clock helper: the SDK corrects the device clock by SNTP; with no
 * time server this answers the device's own wall clock.
 */
package com.meituan.metrics.util;

public final class TimeUtil {

    private TimeUtil() {
    }

    public static long currentTimeMillisSNTP() {
        return System.currentTimeMillis();
    }
}
