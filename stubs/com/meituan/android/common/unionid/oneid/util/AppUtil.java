/*
 * Stand-in for the device-id SDK's hardware identifiers. The app reads no IMEI or MAC address
 * here (nor can a current Android give them to an app), so both are empty.
 */
package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;

public final class AppUtil {

    public static String getIMEI1(Context context) {
        return "";
    }

    public static String getWifiMac(Context context) {
        return "";
    }
}
