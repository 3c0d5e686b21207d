/*
 * Reads the screen's pixel width and height from the given Context's display metrics.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils {

    /**
     * 获取手机屏幕像素宽信息
     *
     * @param context context
     * @return 当前手机像素宽
     */
    @Deprecated
    public static int getScreenWidth(Context context) {
        // Values are raw pixels for the Context's current configuration, so width and height swap
        // on rotation.
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        return display.widthPixels;
    }

    /**
     * 获取手机屏幕像素高信息
     *
     * @param context context
     * @return 当前手机像素高
     */
    @Deprecated
    public static int getScreenHeight(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        return display.heightPixels;
    }

}
