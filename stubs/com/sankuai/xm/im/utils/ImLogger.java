/* Stand-in for the IM SDK's logger: hands the formatted line on to Android's log. */
package com.sankuai.xm.im.utils;

import android.util.Log;

public final class ImLogger {

    private ImLogger() {
    }

    public static void error(String tag, String method, String format, Object... args) {
        Log.e(tag, method + ": " + String.format(format, args));
    }

    public static void info(String tag, String method, String format, Object... args) {
        Log.i(tag, method + ": " + String.format(format, args));
    }
}
