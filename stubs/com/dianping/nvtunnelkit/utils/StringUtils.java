/*
 * Stand-in for the tunnel SDK's string helper that TunnelUtils calls.
 */
package com.dianping.nvtunnelkit.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
