package com.sankuai.ngboss.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadHelper {
    private static final ThreadHelper INSTANCE = new ThreadHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static ThreadHelper instance() {
        return INSTANCE;
    }

    /**
     * At once when called on the main thread, else posted to it.
     */
    public void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
