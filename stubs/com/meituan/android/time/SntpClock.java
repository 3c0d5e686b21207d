/*
 * Stand-in for the time SDK's network-synchronised clock. No time server is asked here, so the
 * time is the device clock's.
 */
package com.meituan.android.time;

public final class SntpClock {

    private SntpClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
