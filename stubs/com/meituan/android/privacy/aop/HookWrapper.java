/*
 * Stand-in for the privacy SDK's API-call monitor: it records whether monitoring is on; no system
 * calls are hooked here.
 */
package com.meituan.android.privacy.aop;

public final class HookWrapper {

    private static volatile boolean monitoring;

    private HookWrapper() {
    }

    public static void startMonitor() {
        monitoring = true;
    }

    public static void endMonitor() {
        monitoring = false;
    }
}
