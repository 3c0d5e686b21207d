/*
 * Stand-in for the common push SDK's environment (com.sankuai.ng.common.push.PushEnvironment): it
 * keeps the push connection of the app with the app's push config. The push server can't be had
 * here, so a connect attempt (made only when push is enabled and a user is signed in) finds no
 * server and the connection stays down.
 */
package com.sankuai.ng.common.push;

import android.content.Context;

import com.sankuai.ng.common.push.config.PushConfig;

public final class PushEnvironment {

    private static final PushEnvironment INSTANCE = new PushEnvironment();

    private Context context;
    private PushConfig config;
    private boolean connected;

    private PushEnvironment() {
    }

    public static PushEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, PushConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
        PushLogger.setPrinter(config == null ? null : config.getLogger());
    }

    public synchronized PushConfig getConfig() {
        return config;
    }

    public PushInfo getPushInfo() {
        return new PushInfo();
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    /** Opens the push connection; with no push server here it stays down. */
    public synchronized void connect() {
        if (!isInitialized() || config == null || !config.isPushEnabled() || !config.getLoginChecker().a()) {
            return;
        }
        connected = false;
        PushLogger.logInfo("PushEnvironment", "connect: no push server in this build");
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        connected = false;
    }
}
