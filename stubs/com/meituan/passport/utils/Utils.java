/*
 * Stand-in for the passport sign-in SDK's view helpers: dp to pixels, a colour resource's value.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class Utils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
