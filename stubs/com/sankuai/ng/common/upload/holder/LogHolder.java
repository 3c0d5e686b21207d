/* Stand-in for the upload SDK's log holder: logs through the system log. */
package com.sankuai.ng.common.upload.holder;

import android.util.Log;

public final class LogHolder {

    private LogHolder() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
