/*
 * Writes tracking calls to Android's debug log under one tag, each line prefixed by a kind: event,
 * click, pageView, pageCreate or pageDisappear. The public methods are aliases of one another.
 * Each one only picks the kind and forwards its arguments unchanged to log, so nothing is sent
 * anywhere else and no argument is checked.
 */
package com.meituan.epassport.base.track;

import android.util.Log;

import java.util.Arrays;

/**
 * The SDK's page and click tracking. Each call names the channel, page (cid), event (bid) and
 * its values; they are written to the log.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    private static void log(String kind, Object... args) {
        // deepToString also prints nested arrays and null elements, so track("c1", "b1") logs
        // "event [c1, b1]".
        Log.d(TAG, kind + " " + Arrays.deepToString(args));
    }

    public static void track(Object... args) {
        log("event", args);
    }

    public static void trackEvent(Object... args) {
        log("event", args);
    }

    public static void trackClick(Object... args) {
        log("click", args);
    }

    public static void click(Object... args) {
        log("click", args);
    }

    public static void trackPageView(Object... args) {
        log("pageView", args);
    }

    public static void pageView(Object... args) {
        log("pageView", args);
    }

    public static void trackPageShow(Object... args) {
        log("pageView", args);
    }

    public static void trackPageCreate(Object... args) {
        log("pageCreate", args);
    }

    public static void pageCreate(Object... args) {
        log("pageCreate", args);
    }

    public static void trackPageHide(Object... args) {
        log("pageDisappear", args);
    }

    public static void pageDisappear(Object... args) {
        log("pageDisappear", args);
    }
}
