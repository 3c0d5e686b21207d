/*
 * Writes a debug log line under the caller's tag; a null message is logged as "null".
 */
package com.meituan.epassport.base.utils;

import android.util.Log;

public class LogUtils2 {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
