/*
 * Stand-in for the React Native container's scene delegate: it keeps the activity whose intent
 * (with the extras the page put on it) would start the bundle.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;

public class ReactSceneCompatDelegate {

    private final Activity activity;

    public ReactSceneCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
