/*
 * Stand-in for the privacy-compliance SDK's app-state hook, which the app tells when it comes to
 * the foreground or goes to the background so that the SDK can audit background use; nothing is
 * audited here.
 */
package com.meituan.android.privacy.impl;

public final class AppStateNotifier {

    private AppStateNotifier() {
    }

    public static void onForeground() {
    }

    public static void onBackground() {
    }
}
