package com.sankuai.xm.base.util;

/**
 * String comparison of the IM SDK.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Equal texts, two nulls included. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
