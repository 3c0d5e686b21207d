/*
 * Converts dp and sp to whole pixels, rounding to the nearest pixel. Most methods use the system's
 * display metrics; dip2px uses the given context's own metrics instead.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and sp to pixels, by the system's display metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // With a density of 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so sp values grow with it where dp
        // values do not.
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }
}
