/*
 * Stand-in for the maker's Logan log SDK (not served by any registry): writes to the Android log
 * instead of an uploaded log file.
 */
package com.dianping.networklog;

import android.util.Log;

public final class Logan {
    private Logan() {
    }

    public static void w(String log, int type) {
        Log.w("Logan", type + " " + log);
    }

    /** A line of the given type under the given tags. */
    public static void w(String log, int type, String[] tags) {
        Log.w("Logan", type + " " + java.util.Arrays.toString(tags) + " " + log);
    }

    /** Asks for the logs of the given days ("yyyy-MM-dd") to be uploaded; logged here. */
    public static void s(String[] dates, String unionId, String bizName) {
        Log.i("Logan", "upload " + java.util.Arrays.toString(dates) + " " + unionId + " " + bizName);
    }
}
