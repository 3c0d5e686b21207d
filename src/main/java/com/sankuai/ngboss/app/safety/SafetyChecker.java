package com.sankuai.ngboss.app.safety;

import android.content.Context;

/**
 * Tells whether the running package is the app as it was built: a copy repackaged under another
 * application id is not safe, and SplashActivity then shows SignWarningDialog and stops.
 */
public class SafetyChecker {

    private static final String APPLICATION_ID = "com.sankuai.ngboss";

    public static boolean isSafe(Context context) {
        return APPLICATION_ID.equals(context.getPackageName());
    }
}
