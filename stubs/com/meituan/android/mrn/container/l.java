/*
 * Stand-in for the React Native container view's delegate (com.meituan.android.mrn.container.l),
 * which loads the view's bundle. No JS engine runs here, so a load shows the loading view and then
 * fails to the error view.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;

public class l {

    private final MRNBaseView view;
    private final Activity activity;

    public l(MRNBaseView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Loads (or reloads) the bundle. */
    public void G() {
        view.showLoading();
        view.showError();
    }
}
