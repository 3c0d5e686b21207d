package com.sankuai.ngboss.baselibrary.metrics;

import com.meituan.metrics.speedmeter.SpeedMeterTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Times page loads and named tasks: a task is created (or begun), records steps, and is reported
 * once, which ends it.
 */
public final class PerformanceTracker {
    private static final Map<String, SpeedMeterTask> TASKS = new HashMap<>();
    private static String resumedPage;

    private PerformanceTracker() {
    }

    public static SpeedMeterTask startPageLoad(String page) {
        return new SpeedMeterTask(page);
    }

    /**
     * A null task (the page already reported) is ignored.
     */
    public static void recordStep(SpeedMeterTask task, String step) {
        if (task != null) {
            task.recordStep(step);
        }
    }

    public static void reportPageLoad(SpeedMeterTask task) {
        if (task != null) {
            task.report();
        }
    }

    public static synchronized SpeedMeterTask createTask(String name) {
        SpeedMeterTask task = new SpeedMeterTask(name);
        TASKS.put(name, task);
        return task;
    }

    public static SpeedMeterTask begin(String name) {
        return createTask(name);
    }

    /**
     * Records a step of the named task; an unknown name starts a task of that name first.
     */
    public static synchronized SpeedMeterTask track(String name) {
        SpeedMeterTask task = TASKS.get(name);
        return task == null ? createTask(name) : task;
    }

    public static synchronized void recordTask(String name, String step) {
        SpeedMeterTask task = TASKS.get(name);
        if (task != null) {
            task.recordStep(step);
        }
    }

    public static void recordStep(String name, String step) {
        recordTask(name, step);
    }

    public static synchronized void reportTask(String name) {
        SpeedMeterTask task = TASKS.remove(name);
        if (task != null) {
            task.report();
        }
    }

    public static void finish(String name) {
        reportTask(name);
    }

    public static synchronized void onPageResume(String page) {
        resumedPage = page;
    }

    public static synchronized void onPagePause(String page) {
        if (page != null && page.equals(resumedPage)) {
            resumedPage = null;
        }
    }
}
