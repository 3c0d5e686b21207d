/*
 * Stand-in for the maker's push SDK's notification-channel helper (its obfuscated name kept, as
 * the app calls it), which builds the channel a pushed message asks for from the push and message
 * configs. The configs' channel fields are the push server's, which can't be had: no channel is
 * built here, and the app falls back to its own default channel.
 */
package com.dianping.base.push.pushservice.util;

import android.app.NotificationChannel;

import org.json.JSONObject;

public final class e {

    private e() {
    }

    public static NotificationChannel a(JSONObject pushConfig, JSONObject msgConfig) {
        return null;
    }
}
