/*
 * Stand-in for the maker's business-monitor SDK's reporter (obfuscated as monitor.c): the real
 * one uploads business-chain records to the maker's monitoring service, which can't be had. This
 * one keeps the records in memory and writes them to the log.
 */
package com.sankuai.ng.business.common.monitor;

import android.util.Log;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private static final c INSTANCE = new c();

    private final List<CommonBusinessInfo> reported = new ArrayList<>();

    public static c a() {
        return INSTANCE;
    }

    /** Reports a record. */
    public void b(CommonBusinessInfo info) {
        record(info, "report");
    }

    /** Reports a record and writes it to the local log as well. */
    public void a(CommonBusinessInfo info, boolean log) {
        record(info, log ? "report+log" : "report");
    }

    /** Reports a record at once instead of with the next batch. */
    public void b(CommonBusinessInfo info, boolean immediate) {
        record(info, immediate ? "report now" : "report");
    }

    private com.sankuai.ng.business.common.monitor.config.e env;

    /** Starts the monitor with the host's settings and the environment each record is tagged with. */
    public synchronized void a(com.sankuai.ng.business.common.monitor.config.a config,
                               com.sankuai.ng.business.common.monitor.config.e env) {
        this.env = env;
    }

    public synchronized List<CommonBusinessInfo> getReported() {
        return new ArrayList<>(reported);
    }

    private synchronized void record(CommonBusinessInfo info, String how) {
        reported.add(info);
        Log.i("BusinessMonitor", how + (env == null ? "" : " merchant=" + env.a() + " poi=" + env.b()) + ": " + info);
    }
}
