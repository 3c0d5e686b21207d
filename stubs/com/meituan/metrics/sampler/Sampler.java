/*
 * Stand-in for the metrics SDK's sampler base: one page's samples, reported as metrics with the
 * shared tags.
 */
package com.meituan.metrics.sampler;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;

public abstract class Sampler {

    protected final DecimalFormat bigDecimal = new DecimalFormat("0.00");

    protected JSONObject tags = new JSONObject();

    public abstract String getPageName();

    public abstract double getAvgCpu();

    public abstract boolean hasSamples();

    public abstract void appendMetrics(JSONObject metricsData) throws JSONException;

    public abstract String getMetricName();
}
