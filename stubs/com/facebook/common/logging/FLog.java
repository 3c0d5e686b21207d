/*
 * Stand-in for React Native's logging helper (under the names the code calls): a(tag, format,
 * args) logs a formatted line, b(tag, message) a line, c(tag, message, error) an error with its
 * stack; all go to the system log.
 */
package com.facebook.common.logging;

import android.util.Log;

public class FLog {

    public static void a(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
