/*
 * Stand-in for the maker's common utils' screen helper: the one measure the code calls.
 */
package com.dianping.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
