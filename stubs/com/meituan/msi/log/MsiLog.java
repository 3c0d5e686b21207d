/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): its log, written to the
 * system log.
 */
package com.meituan.msi.log;

import android.util.Log;

public final class MsiLog {

    private MsiLog() {
    }

    public static void log(String message) {
        Log.i("MSI", message);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
