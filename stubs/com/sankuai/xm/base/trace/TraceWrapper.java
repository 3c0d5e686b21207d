/* Stand-in for the IM SDK's trace wrapper, which would carry the caller's trace into a task; no trace is kept here, so the task runs as given. */
package com.sankuai.xm.base.trace;

public final class TraceWrapper {

    private TraceWrapper() {
    }

    public static Runnable wrap(Runnable task) {
        return task;
    }
}
