/*
 * Process-wide byte totals; updates are synchronized so concurrent increments are not lost, and
 * zero or negative counts are ignored.
 */
package com.dianping.nvtunnelkit.utils;

public class TrafficCounter {
    private static volatile long sentBytes = 0L;
    private static volatile long receivedBytes = 0L;

    public static long getReceivedBytes() {
        return receivedBytes;
    }

    public static synchronized void addSentBytes(int bytes) {
        if (bytes > 0) sentBytes += bytes;
    }

    public static synchronized void addReceivedBytes(int bytes) {
        if (bytes > 0) receivedBytes += bytes;
    }
}
