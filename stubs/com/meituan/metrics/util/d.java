/*
 * Stand-in for the metrics SDK's device grading (obfuscated as util.d): a() grades the device by
 * its memory class as the system reports it.
 */
package com.meituan.metrics.util;

import android.app.ActivityManager;
import android.content.Context;

public final class d {

    public enum b {
        HIGH, MIDDLE, LOW
    }

    public static b a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = manager == null ? 0 : manager.getMemoryClass();
        if (memoryClass >= 256) {
            return b.HIGH;
        }
        return memoryClass >= 128 ? b.MIDDLE : b.LOW;
    }
}
