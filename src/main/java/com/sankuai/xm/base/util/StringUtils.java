package com.sankuai.xm.base.util;

/**
 * String checks of the IM SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
