/*
 * Stand-in for the tunnel SDK's logger: writes to the Android log.
 */
package com.dianping.nvtunnelkit.logger;

import android.util.Log;

public final class TunnelLogger {

    private TunnelLogger() {
    }

    public static void logException(Throwable e) {
        Log.w("TunnelLogger", e);
    }
}
