/*
 * Stand-in for the maker's app-start framework's activity lifecycle callbacks: an
 * Application.ActivityLifecycleCallbacks whose every step does nothing unless overridden.
 */
package com.meituan.android.aurora;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivitySwitchCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
