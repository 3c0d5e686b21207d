package com.meituan.android.yoda.monitor.log;

import android.util.Log;

/**
 * Stand-in (see YodaConfirm): Yoda's monitoring log, written to the system log.
 */
public final class MonitorLog {

    private MonitorLog() {
    }

    public static void log(String tag, String message, boolean upload) {
        Log.i(tag, message);
    }
}
