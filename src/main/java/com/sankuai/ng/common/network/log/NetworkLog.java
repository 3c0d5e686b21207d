/*
 * Collects a request's log lines in a per-thread buffer and writes them as one debug entry. start
 * resets the buffer, append adds a line, and end clears the buffer and logs it, either inline or
 * on a new thread when async is set.
 */
package com.sankuai.ng.common.network.log;

import com.sankuai.ng.common.log.LogHelper;

/**
 * 网络日志：一次请求的各段（请求体、响应体、耗时）先按线程收集，end() 时整条交给 LogHelper
 */
public final class NetworkLog {

    private static final ThreadLocal<StringBuilder> RECORD = new ThreadLocal<>();
    private static volatile boolean async;

    private NetworkLog() {
    }

    public static void setAsync(boolean async) {
        NetworkLog.async = async;
    }

    public static void start() {
        RECORD.set(new StringBuilder());
    }

    public static void append(Object... parts) {
        StringBuilder record = RECORD.get();
        // append without a prior start still creates a buffer, so those lines are logged at the
        // next end on this thread.
        if (record == null) {
            record = new StringBuilder();
            RECORD.set(record);
        }
        for (Object part : parts) {
            record.append(part);
        }
        record.append('\n');
    }

    public static void end() {
        StringBuilder record = RECORD.get();
        // The buffer is removed before logging, so a pooled thread's next request starts empty and
        // never repeats old lines.
        RECORD.remove();
        // If nothing was appended, nothing is logged.
        if (record == null || record.length() == 0) {
            return;
        }
        final String text = record.toString();
        if (async) {
            new Thread(() -> LogHelper.debug("NetworkLog", text), "NetworkLog").start();
        } else {
            LogHelper.debug("NetworkLog", text);
        }
    }
}
