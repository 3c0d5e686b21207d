/*
 * Wraps Toast with guards. show and showToastLong drop a null context or a null or empty message,
 * while showAnchoredToast drops only a null context or a null message. showToast is an alias of
 * show.
 */
package com.meituan.epassport.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToastLong(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A toast shown near the given view (under it when there is room).
     */
    public static void showAnchoredToast(Context context, String message, android.view.View anchor) {
        // Unlike show, an empty message still produces a toast here.
        if (context == null || message == null) {
            return;
        }
        android.widget.Toast toast = android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT);
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The y offset is the anchor's top on screen plus its height, so the toast's top meets
            // the anchor's bottom edge: a top of 400 and a height of 48 give 448.
            toast.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL, 0, location[1] + anchor.getHeight());
        }
        toast.show();
    }
}
