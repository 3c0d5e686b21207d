package com.meituan.epassport.base.utils;

import android.util.Log;

/**
 * The passport SDK's log, under the tag "EPassport".
 */
public class LogUtils3 {

    private static final String TAG = "EPassport";

    public static void log(String where, String message) {
        Log.d(TAG, where + ": " + message);
    }

    public static void info(String where, String message) {
        Log.i(TAG, where + ": " + message);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logException(String where, Throwable e) {
        Log.e(TAG, where, e);
    }
}
