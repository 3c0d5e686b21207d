/*
 * Stand-in for the IM SDK's log: errors go to the system log.
 */
package com.sankuai.xm.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void error(Throwable throwable, String message) {
        Log.e("IMSDK", message, throwable);
    }
}
