/*
 * Stand-in for the location SDK's settings: the channel the requests are made for.
 */
package com.meituan.android.common.locate.util;

public final class LocationUtils {

    public enum CHANNEL {
        MEITUAN
    }

    private static volatile CHANNEL channel = CHANNEL.MEITUAN;

    private LocationUtils() {
    }

    public static void setChannel(CHANNEL value) {
        channel = value;
    }
}
