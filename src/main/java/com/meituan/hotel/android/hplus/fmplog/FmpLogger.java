/*
 * Logging hooks with no effect: isEnabled always returns false, and init and logEvent do nothing.
 */
package com.meituan.hotel.android.hplus.fmplog;

import android.content.Context;

import java.util.HashMap;

public class FmpLogger {
    public static boolean isEnabled() {
        return false;
    }

    public static void init(Context context) {

    }

    public static void logEvent(String method, float rate, long fmpTime, HashMap<String, Object> map) {

    }
}
