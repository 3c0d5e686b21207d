/*
 * Stand-in for the maker's common utils library: reading a colour from text, with a fallback
 * for text that is no colour.
 */
package com.sankuai.common.utils;

import android.graphics.Color;

public class ColorUtils {

    public static int parseColor(String text, int defaultColor) {
        if (text == null) {
            return defaultColor;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
