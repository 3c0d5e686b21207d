package com.sankuai.ngboss.ui.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within the interval of the last accepted one is "fast".
 */
public final class ClickUtils {
    private static final int DEFAULT_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL_MS);
    }

    public static synchronized boolean isFastClick(int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
