/*
 * Stand-in for the push SDK's environment. No push service can be reached here, and nothing
 * initializes the SDK, so it reports itself uninitialized and the app never connects.
 */
package com.sankuai.ng.common.push;

public class PushEnvironment {

    private static final PushEnvironment INSTANCE = new PushEnvironment();

    private volatile boolean initialized;
    private volatile boolean connected;

    public static PushEnvironment getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Connects only once the SDK is initialized.
     */
    public void connect() {
        connected = initialized;
    }
}
