/*
 * Stand-in for the React Native container's instance (one JS runtime running a bundle).
 */
package com.meituan.android.mrn.engine;

import com.facebook.react.ReactInstanceManager;

public class MRNInstance {

    private final ReactInstanceManager reactInstanceManager = new ReactInstanceManager();

    /** The instance's React instance manager. */
    public ReactInstanceManager m() {
        return reactInstanceManager;
    }
}
