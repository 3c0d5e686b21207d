/*
 * Stand-in for the maker's metrics SDK speed meter (not served by any registry): a named timer
 * that records the time of each step since it was created and writes them to the log on report.
 */
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpeedMeterTask {
    private final String name;
    private final long start = SystemClock.elapsedRealtime();
    private final Map<String, Long> steps = new LinkedHashMap<>();

    public SpeedMeterTask(String name) {
        this.name = name;
    }

    public SpeedMeterTask recordStep(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - start);
        return this;
    }

    public void report() {
        Log.i("SpeedMeter", name + " " + steps);
    }
}
