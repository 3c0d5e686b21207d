package com.meituan.epassport.base.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a screen can still be shown to: a missing, finishing or destroyed activity cannot.
 */
public class ActivityUtils {

    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isInvalid(activity);
    }

    /**
     * A context that is not an activity (the application) counts as valid.
     */
    public static boolean isActivityInvalid(Context context) {
        if (context == null) {
            return true;
        }
        return context instanceof Activity && isInvalid((Activity) context);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isFinishing(Activity activity) {
        return isInvalid(activity);
    }
}
