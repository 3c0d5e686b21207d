/*
 * Static pass-throughs from fragment code to PerformanceTracker, so fragments and activities feed
 * the same tasks and the same resumed-page state. It adds no logic of its own.
 */
package com.sankuai.ngboss.baselibrary.metrics;

import com.meituan.metrics.speedmeter.SpeedMeterTask;

/**
 * The fragment side of page timing; the same tracker as the activities use.
 */
public final class MetricsHelper {
    private MetricsHelper() {
    }

    /**
     * Returns a new task on every call. The caller keeps it and passes it to recordStep and
     * reportSpeedMeter later.
     */
    public static SpeedMeterTask createSpeedMeterTask(String page) {
        return PerformanceTracker.startPageLoad(page);
    }

    public static void recordStep(SpeedMeterTask task, String step) {
        PerformanceTracker.recordStep(task, step);
    }

    public static void reportSpeedMeter(SpeedMeterTask task) {
        PerformanceTracker.reportPageLoad(task);
    }

    public static void onPageResume(String page) {
        PerformanceTracker.onPageResume(page);
    }

    public static void onPagePause(String page) {
        PerformanceTracker.onPagePause(page);
    }
}
