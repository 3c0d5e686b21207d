/*
 * Stand-in for the MSI SDK's metrics reporter. No metrics service is here: each metric goes to
 * the Android log.
 */
package com.meituan.msi.util;

import android.util.Log;

import com.meituan.msi.bean.MsiCallback;

import org.json.JSONArray;

public final class MetricsReporter {

    private MetricsReporter() {
    }

    public static void report(JSONArray metrics, MsiCallback callback) {
        if (metrics == null) {
            return;
        }
        for (int i = 0; i < metrics.length(); i++) {
            Log.i("MsiMetrics", String.valueOf(metrics.opt(i)));
        }
    }
}
