/*
 * Stand-in for the React Native container SDK's context holder (not served by any registry):
 * keeps the application context that BossApplication hands it.
 */
package com.meituan.android.mrn.common;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
