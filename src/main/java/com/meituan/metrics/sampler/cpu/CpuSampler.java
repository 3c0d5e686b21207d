/*
 * Accumulates CPU readings for one page as a running mean and a peak, then writes both as tagged
 * metric entries into a JSON object.
 */
package com.meituan.metrics.sampler.cpu;

import com.meituan.android.common.metricx.utils.Logger;
import com.meituan.metrics.sampler.Sampler;
import com.meituan.metrics.util.MetricBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpuSampler extends Sampler {

    private String pageName;

    private double avgCpu;

    private double maxCpu;

    private int sampleCount;

    CpuSampler() {
    }

    CpuSampler(String pageName) {
        this.pageName = pageName;
    }

    // Updates the running average and the maximum with one new sample.
    void addSample(double value) {
        // The mean is updated incrementally without storing past samples: an average of 10 over 2
        // samples plus a new value of 40 gives (20 + 40) / 3 = 20.
        avgCpu = (avgCpu * sampleCount + value) / (sampleCount + 1);
        if (maxCpu < value) maxCpu = value;
        sampleCount++;
        Logger.getMetricsLogger().d("CpuEvent ", toString());
    }

    public double getMaxCpu() {
        return maxCpu;
    }

    @Override
    public String getPageName() {
        return pageName;
    }


    @Override
    public double getAvgCpu() {
        return avgCpu;
    }

    @Override
    public boolean hasSamples() {
        // Because this checks the average rather than sampleCount, samples that are all zero still
        // report no samples.
        return avgCpu > 0;
    }

    @Override
    public void appendMetrics(JSONObject metricsData) throws JSONException {
        JSONArray metrics = new JSONArray();
        JSONObject aTags = new JSONObject();
        // The page-name tag is built per call, so average and maximum share the same tags.
        aTags.put("pageName", pageName);
        metrics.put(MetricBuilder.build("mobile.cpu.avg", bigDecimal.format(avgCpu), aTags, tags));
        metrics.put(MetricBuilder.build("mobile.cpu.max", bigDecimal.format(maxCpu), aTags, tags));
        // Overwrites any existing "metrics" entry in metricsData.
        metricsData.put("metrics", metrics);
    }

    @Override
    public String getMetricName() {
        return "mobile.cpu.v2";
    }


}
