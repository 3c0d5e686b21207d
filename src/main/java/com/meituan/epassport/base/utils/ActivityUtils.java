package com.meituan.epassport.base.utils;

import android.app.Activity;

/**
 * Whether an activity can still show anything.
 */
public class ActivityUtils {

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isInvalid(Activity activity) {
        return isActivityFinishing(activity);
    }
}
