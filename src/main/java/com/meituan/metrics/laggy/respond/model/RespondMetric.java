/*
 * Records how long a page took to respond, along with its page name and tech stack, and serializes
 * those three values under a "metrics" key for reporting; it counts as valid only once a positive
 * response time is set.
 */
package com.meituan.metrics.laggy.respond.model;

import com.meituan.metrics.model.MetricModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RespondMetric extends MetricModel {

    public String pageName;
    /**
     * The constructor leaves this at zero, so the metric stays invalid until a caller assigns a
     * duration.
     */
    public long responseTime;
    public boolean reported = false;
    public long startTime;
    public String techStack;

    public RespondMetric(long startTime, String pageName, String techStack) {

        this.startTime = startTime;
        this.pageName = pageName;
        this.techStack = techStack;
    }

    @Override
    protected void fillJson(JSONObject json) throws JSONException {
        JSONObject metricJson = new JSONObject();
        metricJson.put("pageName", pageName);
        metricJson.put("techStack", techStack);
        metricJson.put("responseTime", responseTime);

        json.put("metrics", metricJson);
    }

    @Override
    public boolean isValid() {
        return responseTime > 0;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public double getValue() {
        return responseTime;
    }

    @Override
    public String getMetricName() {
        return "metricx.response.duration";
    }
}
