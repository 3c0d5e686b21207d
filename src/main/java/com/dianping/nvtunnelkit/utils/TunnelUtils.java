/*
 * Static helpers for timing, a recursive Fibonacci value, host address text, a polynomial string
 * hash and a small JSON payload.
 */
package com.dianping.nvtunnelkit.utils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class TunnelUtils {

    public static long getMonotonicMillis() {
        // Based on nanoTime, so only differences between readings are meaningful; it is not
        // wall-clock time.
        return System.nanoTime() / 1000 / 1000;
    }

    public static int fibonacci(int n) {
        if (n <= 0) {
            return 0;
        } else if (n == 1) {
            return 1;
        } else if (n == 2) {
            return 1;
        } else {
            return fibonacci(n - 1) + fibonacci(n - 2);
        }
    }

    public static String getHostAddress(SocketAddress socketAddress) {
        if (socketAddress instanceof InetSocketAddress) {
            InetAddress address = ((InetSocketAddress) socketAddress).getAddress();
            // Unresolved addresses have no InetAddress, so they and non-inet addresses yield an
            // empty string.
            return address != null ? address.getHostAddress() : "";
        }

        return "";
    }

    public static int stringHash(String s) {
        if (StringUtils.isEmpty(s)) {
            return 1000;
        }

        long h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Base-131 polynomial in a long; e.g. "ab" gives 97*131+98 = 12805, and masking the
            // sign bit keeps the int result non-negative.
            h = h * 131 + s.charAt(i);
        }

        return (int) (h & 0x7FFFFFFF);

    }

    public static String buildJsonPayload(String key, String data) {
        if (StringUtils.isEmpty(key)) {
            return "";
        }

        Map<String, String> map = new LinkedHashMap<>();

        map.put("f", "ab");
        map.put("d", data);

        return new JSONObject(map).toString();
    }


}
