/*
 * Stand-in for the maker's common log library (not served by any registry): writes to the
 * Android log.
 */
package com.sankuai.ng.common.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
