/*
 * Stand-in for the push SDK's ROM check: tells a Huawei (EMUI) device by its build manufacturer.
 */
package com.dianping.base.push.pushservice.util;

import android.os.Build;

public final class ROMUtils {

    private ROMUtils() {
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
