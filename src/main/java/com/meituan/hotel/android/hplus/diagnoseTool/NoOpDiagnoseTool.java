/*
 * A lazily created single instance of a DiagnoseTool subclass whose record, mark and log methods
 * all do nothing. The two report methods return fixed values: getReport gives null and
 * toReportString gives an empty string, so callers get no report data either way.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public class NoOpDiagnoseTool extends DiagnoseTool {
    private static NoOpDiagnoseTool instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * cached object.
     */
    public static synchronized NoOpDiagnoseTool getInstance() {
        if (instance == null) {
            instance = new NoOpDiagnoseTool();
        }
        return instance;
    }

    public String getReport(Context context) {
        return null;
    }

    public String toReportString(JSONObject json, String name) {
        return "";
    }

    @Deprecated
    public void markViewState(View rootView, int state) {
    }

    public void recordStage(String tag) {
    }

    public void recordStatus(String tag, boolean state) {
    }

    public void recordFlag(String tag, boolean state) {
    }

    public void recordMetric(String tag, double value) {
    }

    public void recordFlagged(String tag, double value, boolean state, int binSize) {
    }

    public void recordRange(String tag, double value, double threshold, String valueTag) {
    }

    public void recordPair(String tag, String pairTag, double v1, double v2) {
    }

    public void recordPairExtra(String name, String tag, double v1, double v2, String info) {
    }

    public void recordLatency(long monotonic) {
    }

    public void recordTime(long timepoint) {
    }

    public void logValue(Object value, String tag) {
    }
}
