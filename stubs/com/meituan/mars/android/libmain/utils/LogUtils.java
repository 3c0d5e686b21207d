/*
 * Stand-in for the location SDK's debug log: lines go to the Android log.
 */
package com.meituan.mars.android.libmain.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("LibMain", message);
    }

    public static void log(Class<?> source, Throwable e) {
        Log.w("LibMain", source.getSimpleName(), e);
    }
}
