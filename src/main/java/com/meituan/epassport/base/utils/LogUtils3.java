/*
 * Sends messages to the Android log under the single tag epassport and folds the caller's tag into
 * the message text.
 */
package com.meituan.epassport.base.utils;

import android.util.Log;

/**
 * The SDK's log, under the tag "epassport".
 */
public class LogUtils3 {

    public static void log(String tag, String message) {
        Log.i("epassport", tag + ": " + message);
    }

    /**
     * The caller's tag becomes the message here, and the throwable is logged with its stack trace
     * at warning level.
     */
    public static void logException(String tag, Throwable e) {
        Log.w("epassport", tag, e);
    }

    public static void logError(String tag, Exception e) {
        logException(tag, e);
    }
}
