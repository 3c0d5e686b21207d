/*
 * Stand-in for the metrics SDK's logger: debug lines go to the Android log.
 */
package com.meituan.android.common.metricx.utils;

import android.util.Log;

import java.util.Arrays;

public final class Logger {

    private static final Logger METRICS = new Logger("metrics");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getMetricsLogger() {
        return METRICS;
    }

    public void d(String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : message + " " + Arrays.toString(args));
    }
}
