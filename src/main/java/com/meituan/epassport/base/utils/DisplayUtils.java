/*
 * Converts dp to pixels by screen density, rounding half up: 3dp at density 1.5 gives 4.5 + 0.5,
 * which is cast to 5.
 */
package com.meituan.epassport.base.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
