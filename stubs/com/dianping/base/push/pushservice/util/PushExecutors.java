/*
 * Stand-in for the push SDK's executors: one background thread for push work.
 */
package com.dianping.base.push.pushservice.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushExecutors {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private PushExecutors() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
