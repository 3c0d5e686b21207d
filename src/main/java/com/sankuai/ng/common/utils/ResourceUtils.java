/*
 * Reads strings, colors, dimensions and drawables from the Resources of the Context in
 * ContextHolder, so ContextHolder must hold a Context before any call or a NullPointerException
 * follows.
 */
package com.sankuai.ng.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 通过{@link com.sankuai.ng.common.utils.ContextHolder#getContext()}获取Resources
 */
public class ResourceUtils {

    public static Resources getResources2() {
        return ContextHolder.getContext().getResources();
    }

    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getResources2().getString(resId, formatArgs);
    }

    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Casts getDimension, truncating toward zero: a 10.7 px dimension gives 10, not the
        // rounded 11 that Resources.getDimensionPixelSize returns.
        return (int) getResources2().getDimension(resId);
    }

    /**
     * getDimensionPixelOffset also truncates, so for positive values it matches
     * getDimensionPixelSize above.
     */
    public static int getDimenPixelOffset(int resId) {
        return getResources2().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable2(int resId) {
        return getResources2().getDrawable(resId);
    }

}
