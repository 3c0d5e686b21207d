/*
 * Thin wrappers over EventTracker that append two trailing arguments to each call: the account id
 * and the find category read from ChangePhoneViewModel for the activity. trackView and
 * trackPageView both reach EventTracker.trackPageView.
 */
package com.meituan.epassport.manage.customerv2;

import android.app.Activity;

import com.meituan.epassport.base.track.EventTracker;

/**
 * Tracking of the find-account pages: each event goes to EventTracker with the account and
 * verification way of the page's activity.
 */
public final class CustomerTracker {

    private CustomerTracker() {
    }

    /**
     * Copies the caller's args first, then the two context values; e.g. args ("click", 3) become
     * ("click", 3, accountId, category). A null activity puts null in both slots.
     */
    private static Object[] withContext(Activity activity, Object... args) {
        Object[] all = new Object[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = activity == null ? null : com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel.getAccountId(activity);
        all[args.length + 1] = activity == null ? null : com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel.getFindCategory(activity);
        return all;
    }

    public static void track(Activity activity, Object... args) {
        EventTracker.track(withContext(activity, args));
    }

    public static void trackEvent(Activity activity, Object... args) {
        EventTracker.trackEvent(withContext(activity, args));
    }

    public static void trackClick(Activity activity, Object... args) {
        EventTracker.trackClick(withContext(activity, args));
    }

    public static void trackView(Activity activity, Object... args) {
        EventTracker.trackPageView(withContext(activity, args));
    }

    public static void trackPageView(Activity activity, Object... args) {
        EventTracker.trackPageView(withContext(activity, args));
    }
}
