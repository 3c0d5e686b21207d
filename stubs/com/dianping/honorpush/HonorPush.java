/*
 * Stand-in for the Honor push channel. Honor's push service is not on this machine: starting it
 * only logs that it is unavailable.
 */
package com.dianping.honorpush;

import android.content.Context;
import android.util.Log;

public final class HonorPush {

    private HonorPush() {
    }

    public static void startPushService(Context context) {
        Log.i("HonorPush", "Honor push service not available");
    }
}
