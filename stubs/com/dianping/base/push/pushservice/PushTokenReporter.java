/*
 * Stand-in for the push SDK's token reporter. No push service runs here: a report is logged with
 * the channel and token it would send.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;
import android.util.Log;

public final class PushTokenReporter {

    private PushTokenReporter() {
    }

    public static void report(Context context, int channel, String token) {
        Log.i("PushTokenReporter", "report channel " + channel + " token " + token);
    }
}
