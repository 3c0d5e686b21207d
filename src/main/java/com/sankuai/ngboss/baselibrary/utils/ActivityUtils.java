package com.sankuai.ngboss.baselibrary.utils;

import android.app.Activity;

/**
 * Whether an activity can still be used for UI work.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * True for null, finishing or destroyed activities.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }
}
