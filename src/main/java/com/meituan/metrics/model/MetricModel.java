/*
 * Base type for reportable metrics: subclasses supply the page name, metric name, value and their
 * own JSON body, while the base keeps name, index, category, timestamp, extras and priority.
 * Serialization goes through toJsonObject, which lets the subclass fill a fresh object, and
 * toString returns that JSON text.
 */
package com.meituan.metrics.model;

import com.meituan.metrics.util.TimeUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MetricModel {

    private String name;
    private int index = -1;
    public String category;
    /**
     * Taken once at construction from the SNTP-adjusted clock, not at report time.
     */
    public long timestamp = TimeUtil.currentTimeMillisSNTP();
    public Map<String, Object> extras;
    public int priority = 2;

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    protected abstract void fillJson(JSONObject jsonObject) throws JSONException;

    public abstract String getPageName();

    public abstract String getMetricName();

    public abstract double getValue();

    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            fillJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }

    public boolean isValid() {
        return true;
    }
}
