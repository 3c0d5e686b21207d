/*
 * Stand-in for the common push SDK's environment (com.sankuai.ng.common.push.PushEnvironment): it
 * keeps the push connection of the app. The push server can't be had here, so a connect attempt
 * finds no server and the connection stays down.
 */
package com.sankuai.ng.common.push;

import android.content.Context;
import android.util.Log;

public final class PushEnvironment {

    private static final PushEnvironment INSTANCE = new PushEnvironment();

    private Context context;
    private boolean connected;

    private PushEnvironment() {
    }

    public static PushEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    /** Opens the push connection; with no push server here it stays down. */
    public synchronized void connect() {
        if (!isInitialized()) {
            return;
        }
        connected = false;
        Log.i("PushEnvironment", "connect: no push server in this build");
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        connected = false;
    }
}
