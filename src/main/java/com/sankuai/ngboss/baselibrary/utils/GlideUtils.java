package com.sankuai.ngboss.baselibrary.utils;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide requests tied to an activity; gives null once the activity is finishing or destroyed, when
 * Glide would refuse the request.
 */
public class GlideUtils {

    public static RequestManager with(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return Glide.with(activity);
    }
}
