/*
 * Stand-in for the maker's common utils library: reading a number from text, with a fallback
 * for text that is no number.
 */
package com.sankuai.common.utils;

public class NumberUtils {

    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
