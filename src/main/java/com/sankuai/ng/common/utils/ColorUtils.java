package com.sankuai.ng.common.utils;

import android.graphics.Color;

/**
 * Colours from resources and from text.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ResourceUtils.getColor2(colorRes);
    }

    /**
     * The colour "#RRGGBB" or "#AARRGGBB" names, or the fallback when the text is not a colour.
     */
    public static int getColor2(int colorRes) {
        return getColor(colorRes);
    }

    public static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
