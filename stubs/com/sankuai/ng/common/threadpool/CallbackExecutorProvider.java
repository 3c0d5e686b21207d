/* Stand-in for the maker's thread-pool library (com.sankuai.ng.common.threadpool): the executor that network callbacks run on. */
package com.sankuai.ng.common.threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CallbackExecutorProvider {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private CallbackExecutorProvider() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
