/*
 * Tracks the current Activity through a weak reference so it is not kept alive, treating a
 * finishing Activity as absent; getContext falls back to the ContextHolder Context when no live
 * Activity is held.
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * activity获取上下文用,谨慎使用
 */
public final class CurrentActivity {

    private static WeakReference<Activity> activityRef;

    public static void setCurrent(Activity activity) {
        // A finishing Activity clears the reference instead of being stored.
        if (activity != null && !activity.isFinishing()) {
            activityRef = new WeakReference<>(activity);
        } else {
            activityRef = null;
        }
    }

    public static Activity getCurrent() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }

        return null;
    }

    public static Context getContext() {
        Context context = getCurrent();
        return context == null ? ContextHolder.getContext() : context;
    }

}
