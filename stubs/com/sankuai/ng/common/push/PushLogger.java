/*
 * Stand-in for the common push SDK's logger (com.sankuai.ng.common.push.PushLogger): lines go to
 * the printer that the app's push config gives, else to android.util.Log.
 */
package com.sankuai.ng.common.push;

import android.util.Log;

public final class PushLogger {

    /** Prints one line: priority 0 verbose, 1 info, 2 debug, 3 warn, 4 error, 5 wtf. */
    public interface Printer {
        void print(int priority, String tag, String message, Throwable tr);
    }

    private static volatile Printer printer;

    private PushLogger() {
    }

    public static void setPrinter(Printer value) {
        printer = value;
    }

    public static void logInfo(String tag, String message) {
        print(1, tag, message, null);
    }

    public static void logError(String tag, String message, Throwable tr) {
        print(4, tag, message, tr);
    }

    public static void logException(String tag, Throwable tr) {
        print(4, tag, tr == null ? "" : String.valueOf(tr.getMessage()), tr);
    }

    private static void print(int priority, String tag, String message, Throwable tr) {
        Printer current = printer;
        if (current != null) {
            current.print(priority, tag, message, tr);
        } else if (priority >= 4) {
            Log.e(tag, message, tr);
        } else {
            Log.i(tag, message, tr);
        }
    }
}
