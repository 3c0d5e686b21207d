/*
 * Stand-in for the React Native container's bundle preloader. No bundles or JS engine exist
 * here, so every preload fails with BUNDLE_NOT_AVAILABLE.
 */
package com.meituan.android.mrn.engine;

import android.content.Context;

import com.meituan.android.mrn.config.MRNErrorType;

public final class MRNPreloader {

    private MRNPreloader() {
    }

    public static void preload(Context context, String bundleName, MRNPreloadListener.Callback callback) {
        if (callback != null) {
            callback.onFailure(MRNErrorType.BUNDLE_NOT_AVAILABLE);
        }
    }
}
